/*
 * Asks a FeatureData web service on the given host for the local time. The constructor fixes the
 * endpoint URL. handleTimeout sends an xmlString form field carrying a Utility ReceiveLocalTime
 * request, then returns the time that LocalTimeParser extracted from the reply.
 */
package portal;

public class LocalTimeRequest extends DefaultHandler {
    private String serviceUrl;

    public LocalTimeRequest(String ip, Startable component) {
        super(component);
        this.serviceUrl = new StringBuffer().append("http://").append(ip).append("/BDLiveServices/service.asmx/FeatureData").toString();
    }

    public String handleTimeout() throws Exception {
        LocalTimeParser xmlParser = new LocalTimeParser();
        StringBuffer sb = new StringBuffer();
        sb.append("xmlString=");
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<api type=\"FeatureData\" typeId=\"50\" messageType=\"Request\">");
        sb.append("<feature type=\"Utility\" typeId=\"14\" action=\"ReceiveLocalTime\"/>");
        sb.append("</api>");
        String xmlString = sb.toString();
        sendRequest(xmlString, this.serviceUrl, xmlParser);
        return xmlParser.getLocalTime();
    }
}
