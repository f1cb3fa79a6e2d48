/*
 * Fetches RSS feed items for one provider and language. sendRequest stores both in fields, runs
 * execute with a new RssFeedHandler and returns the items it collected. handleTimeout writes those
 * fields into requestBody as a feature element and logs the result.
 */
package portal;

import java.util.ArrayList;

public class RssFeedItemRequest extends FeatureDataRequest
{
	
	private String language;
	private String providerId;

	public RssFeedItemRequest(String deviceId, Startable startable)
	{
		super(deviceId, startable);
	}

	public ArrayList sendRequest(String language, String providerId) throws Exception
	{
		// Stored before execute because handleTimeout reads these fields, not arguments.
		this.language = language;
		this.providerId = providerId;

		RssFeedHandler handler = new RssFeedHandler();
		execute(handler);

		return handler.getItems();
	}

	public void handleTimeout()
	{
		
		requestBody.append("<feature type=\"WebAggregator\" typeId=\"33\" action=\"GetRSSFeedItems\">");

		requestBody.append("<providerId>").append(providerId).append("</providerId>");		

		requestBody.append("<language>").append(language).append("</language>");		
		
		AppLog.log("RssFeedItemRequest after addRequestData: ", 1);
		AppLog.log(requestBody.toString(), 1);
		AppLog.log("RssFeedItemRequest done printing request.", 1);
	}
}
