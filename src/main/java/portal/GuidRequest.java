package portal;

/**
 * Asks the server for a new studio cookie, the GUID that identifies this player's sessions in
 * the stats and ad requests.
 */
public class GuidRequest extends FeatureDataRequest {

    public GuidRequest(String host, Startable owner) {
        super(host, owner);
    }

    /**
     * Sends action GetStudioCookie and returns the GUID of the reply's
     * &lt;studioCookie&gt;GUID&lt;/studioCookie&gt; element.
     */
    public String clearTimedOut() throws Exception {
        final StringBuffer guid = new StringBuffer();
        execute(new StatusParser() {
            public void setStatusText(String text) throws Exception {
                super.setStatusText(text);
                if (currentTag.equals("studioCookie")) {
                    guid.append(text.trim());
                }
            }
        });
        if (guid.length() == 0) {
            throw new Exception("No studio cookie in reply.");
        }
        return guid.toString();
    }

    public void handleTimeout() {
        requestBody.append("<feature type=\"MediaFeed\" typeId=\"28\" action=\"GetStudioCookie\">");
    }
}
