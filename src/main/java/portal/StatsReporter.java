package portal;

/**
 * Builds a ReportStats feature request body from the MediaInfo held in report.
 */
public class StatsReporter extends FeatureDataRequest {

    private MediaInfo report;

    private int errorCode;

    private String errorMessage;

    public StatsReporter(String statsURL, Startable controller) {
        super(statsURL, controller);

    }

    public void reportStats(MediaInfo report, boolean forced) throws Exception {
        // An error code of -1 means no error: handleTimeout then writes aborted="false" and leaves
        // out the error elements.
        reportStats(report, forced, -1, "");

    }

    public void reportStats(MediaInfo report, boolean forced, int errorCode, String errorMessage) throws Exception {

		// If reporting is turned off in the configuration, the method returns before storing
		// anything, so the fields keep the previous report.
		PortalConfig config = PortalConfig.ensureLoaded();

		if(!config.isReportStats()){
			Log.logAt("stats reporting blocked via streaming properties.", 400);
			return;
		}

         // The fields are stored before the segment check below, so a report skipped by that check
         // still replaces the one held here.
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

         // The fields set above are what handleTimeout reads when it builds the body.
         execute(new StatusParser());
     }

    public void handleTimeout() {

        // A non-null ad info sets the feed type to AdRotation and adds the ad elements further
        // down.
        StreamInfo2 adInfo = this.report.getType();

        settings.addHeader("Studio-Cookie", this.report.getTitle());

        this.requestBody.append("<feature type=\"MediaFeed\" typeId=\"28\" " +
                "action=\"ReportStats\">");
       this.requestBody.append("<mfeed id=\""+this.report.getCodec()+"\" ");

       if (adInfo != null) {
           this.requestBody.append("type=\"AdRotation\">");
       } else {
           this.requestBody.append("type=\"BDLCTrailers2\">");
       }

       this.requestBody.append("<metrics>");
       this.requestBody.append("<readRate>"+this.report.getSize()+"</readRate>");
       this.requestBody.append("<writeRate>"+this.report.getDuration()+"</writeRate>");
       this.requestBody.append("</metrics>");

       // The guide element is written in pieces. Each append starts by closing the quote of the
       // attribute before it, so an attribute added here must keep that pattern, and the aborted
       // append must stay last, since it closes the element.
       this.requestBody.append("<guide version=\""+this.report.getProfile()+"\"");
       this.requestBody.append(" trailerPosition=\"1\"");


       this.requestBody.append(" guideOffset=\""+this.report.getHeight());
       this.requestBody.append("\" streamOffset=\""+this.report.getBitrate());
       this.requestBody.append("\" percentViewed=\""+this.report.getFrameRate());
       this.requestBody.append("\" secondsViewed=\""+this.report.getTimestamp());
       this.requestBody.append("\" source=\"streamed");
       this.requestBody.append("\" resumed=\""+this.report.isLive());
       this.requestBody.append("\" audioLanguage=\""+this.report.getAudioLanguage());

       // subtitleLanguage is written only when the label is non-null and non-empty.
       if (this.report.getLabel() != null && this.report.getLabel().length() > 0) {
           this.requestBody.append("\" subtitleLanguage=\""+this.report.getLabel());
       }

       String endedType = (this.errorCode != -1 ? "true" : "false");
       this.requestBody.append("\" aborted=\""+endedType

               +"\"/>");
       this.requestBody.append("<dataStarvedEventCount>"+this.report.getChannels()+""
               + "</dataStarvedEventCount>");

       if (this.errorCode != -1) {
           this.requestBody.append("<errorCode>"+this.errorCode+"</errorCode>");
           this.requestBody.append("<errorMessage>"+this.errorMessage+"</errorMessage>");
       }

       this.requestBody.append("<sceneSelectionCount>"+this.report.getSampleRate()
               +"</sceneSelectionCount>");
       this.requestBody.append("<chapterSkipCount>"+this.report.getDepth()
               +"</chapterSkipCount>");
       this.requestBody.append("<timeBarShownCount>"+this.report.getIndex()
               +"</timeBarShownCount>");

       if (adInfo != null) {
           this.requestBody.append("<adSlotId>"+adInfo.getResolution()+"</adSlotId>");
           this.requestBody.append("<parentContent ")
                      .append("feedId=\""+adInfo.getContentId()+"\" ")
                      .append("guideVersion=\""+adInfo.getLocation()+"\" ")
                      .append("guideOffset=\""+adInfo.getOrder()+"\"/>");
           this.requestBody.append("<adInsertionPointLocation>"+adInfo.getUserOps()
                   +"</adInsertionPointLocation>");
           this.requestBody.append("<adSequenceWithinAdInsertionPoint>"
                                          + this.report.getWidth()
                                          + "</adSequenceWithinAdInsertionPoint>");

       }

       // playerApp is written only when the language is non-null.
       if (this.report.getLanguage() != null) {
           this.requestBody.append("<playerApp>"+this.report.getLanguage()
                   +"</playerApp>");

       }

       this.requestBody.append("</mfeed>");

    }

}
