/*
 * Builds and sends a MediaFeed GetNextAd request for ad rotation. The two StreamFactory entry
 * points differ only in the resend flag they pass to submit. submit stores its arguments in
 * fields, adds reg as a Studio-Cookie header and runs the inherited execute with a new StreamInfo.
 * handleTimeout reads those same fields to write the XML body, so it relies on submit having set
 * them first. Each submit replaces the values left by the previous call on the same instance.
 */
package portal;

/**
 * Handles MediaFeed request for Ad Rotation.
 */
public class AdRotationRequest extends FeatureDataRequest implements StreamFactory {
    private MediaFeedGuide guide;
    private StreamResponse offset;
    private GuideOffsetList history;
    /**
     * Written as the mfeed skip attribute; it starts false.
     */
    private boolean skip = false;
    private long readRate;
    private long writeRate;
    /**
     * Copied into the guide element's resend attribute.
     */
    private boolean resend;

    public AdRotationRequest(String url, Startable focusIndex) {
        super(url, focusIndex);
    }

    public StreamInfo createStream(String mRNHistory, MediaFeedGuide activeLine, long st, long ste,
                                   StreamResponse startingPTS, GuideOffsetList rn) throws Exception {
        // A fresh stream request: resend is sent as false.
        return submit(mRNHistory, activeLine, st, ste, startingPTS, rn, false);
    }

    public StreamInfo createCachedStream(String cusCode, MediaFeedGuide g, long rateToServe, long rateToSend,
                                         StreamResponse offset, GuideOffsetList history) throws Exception {
        // Same request as createStream, but with resend sent as true.
        return submit(cusCode, g, rateToServe, rateToSend, offset, history, true);
    }

    /**
     * Executes the feature request.
     */
    public StreamInfo submit(String reg,
                             MediaFeedGuide guide,
                             long readRate,
                             long writeRate,
                             StreamResponse offset,
                             GuideOffsetList history,
                             boolean resend) throws Exception {
        // These fields are the only input handleTimeout uses, so they must be set before the body
        // is built.
        this.guide = guide;
        this.readRate = readRate;
        this.writeRate = writeRate;
        this.offset = offset;
        this.history = history;
        this.resend = resend;
        // The header value is the reg argument exactly as passed.
        settings.addHeader("Studio-Cookie", reg);
        StreamInfo stream = new StreamInfo();
        execute(stream);
        return stream;
    }

    /**
     * Appends this request's data to the request body.
     */
    public void handleTimeout() {
        requestBody.append("<feature type=\"MediaFeed\" typeId=\"28\" action=\"GetNextAd\">");
        requestBody.append("<mfeed ");
        // guide must be non-null here, or building the body throws NullPointerException.
        requestBody.append("id=\"").append(guide.getName()).append("\" ");
        requestBody.append("type=\"").append("AdRotation").append("\" ");
        requestBody.append("resolution=\"").append("Res480i").append("\" ");
        requestBody.append("streamReturned=\"").append("false").append("\" ");
        requestBody.append("skip=\"").append(skip).append("\" ");
        requestBody.append(">");
        requestBody.append("<metrics>");
        requestBody.append("<readRate>").append(readRate).append("</readRate>");
        requestBody.append("<writeRate>").append(writeRate).append("</writeRate>");
        requestBody.append("</metrics>");
        requestBody.append("<guide ");
        requestBody.append("version=\"").append(guide.getUri()).append("\" ");
        // With a null offset both guideOffset and streamOffset are written as 0; otherwise they
        // are the offset's channel and size.
        requestBody.append("guideOffset=\"").append((offset != null) ? offset.getChannel() : 0)
                .append("\" ");
        requestBody.append("streamOffset=\"").append((offset != null) ? offset.getSize() : 0)
                .append("\" ");
        requestBody.append("resend=\"").append(resend).append("\" ");
        requestBody.append(">");
        // A null or empty history writes no previousGuide elements, leaving guide with only its
        // attributes.
        if (history != null && !history.isEmpty()) {
            // Walks from the last index down to 0, so three entries come out in the order 2, 1, 0.
            for (int i = history.size() - 1; i > -1; --i) {
                StreamResponse entry = history.get(i);
                requestBody.append("<previousGuide ");
                requestBody.append("guideOffset=\"").append(entry.getChannel()).append("\" ");
                requestBody.append("streamOffset=\"").append(entry.getSize()).append("\" ");
                requestBody.append("/>");
            }
        }
        requestBody.append("</guide>");
        requestBody.append("</mfeed>");
    }
}
