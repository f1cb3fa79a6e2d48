/*
 * Supplies a concrete request object for each kind of loader MediaSourceBase asks for. Each one is
 * built from a URL and the given Startable. Every call creates a new object. The XML URL is passed
 * straight up to the base class.
 */
package portal;

public class MediaFactory extends MediaSourceBase
{
    public MediaFactory(String xmlURL)
    {
        super(xmlURL);
    }

    public StreamOpener createFeed(String url, Startable channelSelect)
    {
        return new MediaFeedRequest(url, channelSelect);
    }

    public StreamFactory createStreamLoader(String url, Startable channelSelect)
    {
        return new AdRotationRequest(url, channelSelect);
    }

    public LoaderFactory createGuideLoader(String url, Startable channelSelect)
    {
        return new AdGuideRequest(url, channelSelect);
    }

    public ResponseFetcher createMetadataProvider(String url, Startable channelSelect)
    {
        return new AdSlotRequest(url, channelSelect);
    }
}
