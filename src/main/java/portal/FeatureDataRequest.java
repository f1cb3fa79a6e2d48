package portal;

/**
 * FeatureDataRequest is the base of the FeatureData service requests;
 * subclasses append the feature element of the request body
 */
public abstract class FeatureDataRequest extends DefaultHandler {
	protected String serviceUrl;
	protected StringBuffer requestBody;
	/** The request body under the name StatsReporter writes to. */
	protected StringBuffer body;

	/**
	 * class constructor
	 * 
	 * @param targetUrl
	 *            server host
	 * @param owner
	 *            view requesting this
	 */
	public FeatureDataRequest(String targetUrl, Startable owner) {
		super(owner);
		// targetUrl must be a bare host, because the scheme and service path are added here.
		serviceUrl = "http://" + targetUrl
				+ "/BDLiveServices/service.asmx/FeatureData";
	}

	/**
	 * Called between the api opening tag and "</feature>", so it must append the opening feature
	 * element and its content to requestBody.
	 */
	public abstract void handleTimeout();

	protected void execute(StatusParser owner) throws Exception {
		// Rebuilt on each send, so repeated sends do not accumulate.
		requestBody = body = new StringBuffer();
		requestBody.append("xmlString=");
		requestBody.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestBody.append("<api type=\"FeatureData\" typeId=\"50\"");
		requestBody.append(" messageType=\"Request\">");
		handleTimeout();
		requestBody.append("</feature>");
		requestBody.append("</api>");
		sendRequest(requestBody.toString(), serviceUrl, owner);
	}
}
