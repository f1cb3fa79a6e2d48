package portal;

import java.util.ArrayList;

/**
 * Retrieves RSS feed providers from the server.
 */
public class RssFeedRequest extends FeatureDataRequest
{
	private String language;
	
	/**
	 * Constructor for RssFeedRequest.
	 * @param baseUrl
	 * @param context
	 */
	public RssFeedRequest(String baseUrl, Startable context)
	{
		super(baseUrl, context);
	}
	
	/**
	 * Gets a list of the RSS feed providers from the server that are for the
	 * passed in language and returns them.
	 * @param language
	 * @return The list of feed providers.
	 */
	public ArrayList fetchProviders(String language) throws Exception
	{
		// The language must be set before execute(), because the request body is built from this
		// field.
		this.language = language;
		ProviderParser parser =  new ProviderParser();
		execute(parser);
		return parser.getProviders();
	}
	
	/**
	 * Appends the request data for the provider lookup and logs the request.
	 */
	public void handleTimeout()
	{
		requestBody.append("<feature type=\"WebAggregator\" typeId=\"33\" action=\"GetRSSFeedProviders\">");
		// The language is inserted as given inside the XML element.
		requestBody.append("<language>" + language + "</language>");
		
		AppLog.log("RssFeedProviderRequest after addRequestData: ", 1);
		AppLog.log(requestBody.toString(), 1);
		AppLog.log("RssFeedProviderRequest done printing request.", 1);
	}
}
