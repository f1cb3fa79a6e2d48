/*
 * Sends playback statistics for one MediaInfo as a request. reportStats checks the portal config
 * and the forced flag, stores the report and error details in fields, and starts the request with
 * a StatusParser. handleTimeout reads those fields back to add a header and append the XML body.
 * It relies on a prior reportStats having stored a report.
 */
package portal;

public class StatsReporter extends FeatureDataRequest {

    private MediaInfo report;

    /**
     * The value -1 means no error. Any other value marks the report aborted and adds errorCode and
     * errorMessage elements.
     */
    private int errorCode;

    private String errorMessage;

    public StatsReporter(String statsURL, Startable controller) {
        super(statsURL, controller);

    }

    public void reportStats(MediaInfo report, boolean forced) throws Exception {
        // Delegates with error code -1 and an empty message, so the body gets aborted="false" and
        // no error elements.
        reportStats(report, forced, -1, "");

    }

    public void reportStats(MediaInfo report, boolean forced, int errorCode, String errorMessage) throws Exception {

		PortalConfig config = PortalConfig.ensureLoaded();

		// When the loaded config turns reporting off, the method returns before storing anything
		// or executing a request.
		if(!config.isReportStats()){
			Log.logAt("stats reporting blocked via streaming properties.", 400);
			return;
		}

         // The fields are stored before the forced check below, so a skipped call still replaces
         // the values handleTimeout would read.
         this.report = report;
         this.errorCode = errorCode;
         this.errorMessage = errorMessage;

         Log.logAt("Is Forced: " + forced, 400);
         Log.logAt("Error Code: " + errorCode, 400);
         Log.logAt("Is Segment: " + report.isEncrypted(), 400);
         Log.logAt("Is Last Segment: " + report.isDefault(), 400);

        // unforced reports are only sent for the last segment of segmented content
        if (!forced && report.isEncrypted() && !report.isDefault()) {
                Log.logAt("Not a forced report, and not in the "
                        + "last segment of segmented content. Returning.", 400);
                        return;
        }

         // Example: forced false, isEncrypted true and isDefault false returns early. Any forced
         // call, or one where isEncrypted is false or isDefault is true, reaches this point.
         execute(new StatusParser());
     }

    public void handleTimeout() {

        // A non-null ad slot selects the AdRotation feed type and later adds the ad elements. A
        // null slot selects the trailer type.
        AdSlot adInfo = this.report.getType();

        // The report title is sent as a request header rather than in the body.
        settings.addHeader("Studio-Cookie", this.report.getTitle());

        this.body.append("<feature type=\"MediaFeed\" typeId=\"28\" " +
                "action=\"ReportStats\">");
       this.body.append("<mfeed id=\""+this.report.getCodec()+"\" ");

       if (adInfo != null) {
           this.body.append("type=\"AdRotation\">");
       } else {
           this.body.append("type=\"BDLCTrailers2\">");
       }

       this.body.append("<metrics>");
       this.body.append("<readRate>"+this.report.getSize()+"</readRate>");
       this.body.append("<writeRate>"+this.report.getDuration()+"</writeRate>");
       this.body.append("</metrics>");

       this.body.append("<guide version=\""+this.report.getProfile()+"\"");
       this.body.append(" trailerPosition=\"1\"");


       // Each append starts with the closing quote of the previous attribute. The chain ends with
       // the aborted attribute's quote and the tag's slash.
       this.body.append(" guideOffset=\""+this.report.getHeight());
       this.body.append("\" streamOffset=\""+this.report.getBitrate());
       this.body.append("\" percentViewed=\""+this.report.getFrameRate());
       this.body.append("\" secondsViewed=\""+this.report.getTimestamp());
       this.body.append("\" source=\"streamed");
       this.body.append("\" resumed=\""+this.report.isLive());
       this.body.append("\" audioLanguage=\""+this.report.getAudioLanguage());

       // subtitleLanguage is written only for a non-null, non-empty label.
       if (this.report.getLabel() != null && this.report.getLabel().length() > 0) {
           this.body.append("\" subtitleLanguage=\""+this.report.getLabel());
       }

       String endedType = (this.errorCode != -1 ? "true" : "false");
       this.body.append("\" aborted=\""+endedType

               +"\"/>");
       this.body.append("<dataStarvedEventCount>"+this.report.getChannels()+""
               + "</dataStarvedEventCount>");

       if (this.errorCode != -1) {
           this.body.append("<errorCode>"+this.errorCode+"</errorCode>");
           this.body.append("<errorMessage>"+this.errorMessage+"</errorMessage>");
       }

       this.body.append("<sceneSelectionCount>"+this.report.getSampleRate()
               +"</sceneSelectionCount>");
       this.body.append("<chapterSkipCount>"+this.report.getDepth()
               +"</chapterSkipCount>");
       this.body.append("<timeBarShownCount>"+this.report.getIndex()
               +"</timeBarShownCount>");

       if (adInfo != null) {
           this.body.append("<adSlotId>"+adInfo.getId()+"</adSlotId>");
           this.body.append("<parentContent ")
                      .append("feedId=\""+adInfo.getFeedId()+"\" ")
                      .append("guideVersion=\""+adInfo.getGuideVersion()+"\" ")
                      .append("guideOffset=\""+adInfo.getGuideOffset()+"\"/>");
           this.body.append("<adInsertionPointLocation>"+adInfo.getInsertionPoint()
                   +"</adInsertionPointLocation>");
           this.body.append("<adSequenceWithinAdInsertionPoint>"
                                          + this.report.getWidth()
                                          + "</adSequenceWithinAdInsertionPoint>");

       }

       // playerApp is written only when getLanguage returns non-null.
       if (this.report.getLanguage() != null) {
           this.body.append("<playerApp>"+this.report.getLanguage()
                   +"</playerApp>");

       }

       this.body.append("</mfeed>");

    }

}
