package portal;

/**
 * Asks the server for the next ad of an ad guide. The history holds the ads already served.
 */
public interface StreamFactory {
    public StreamInfo createStream(String cookie, MediaFeedGuide guide, long readRate, long writeRate,
            StreamResponse current, GuideOffsetList history) throws Exception;

    /** The same request, sent again (resend). */
    public StreamInfo createCachedStream(String cookie, MediaFeedGuide guide, long readRate, long writeRate,
            StreamResponse current, GuideOffsetList history) throws Exception;
}
