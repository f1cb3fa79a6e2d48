/*
 * Requests a media feed's guide from the portal. The load overloads fill in the version, feed type
 * and parental level, and fetchGuide does the rest. fetchGuide stores every argument in fields,
 * sets the Version header, checks the bootloader version and runs execute with a
 * ContentMetadataParser, which it returns as the guide. handleTimeout writes the request XML from
 * those stored fields, so they have to be set before execute runs.
 */
package portal;

import org.bluray.system.RegisterAccess;

public class MediaFeedGuideRequest extends FeatureDataRequest
{
	/**
	 * The arguments of the last fetchGuide call, read by handleTimeout to build the request body.
	 */
	private String type;
	private String mediaId;
	private int bootloaderVersion;
	private int parentalLevel;
	private String language;
	private String audioLanguage;
	private String subtitleLanguage;
	private boolean validCategories;
	private boolean validOffsets;
	

	public MediaFeedGuideRequest(String deviceId, Startable startable)
	{
		super(deviceId, startable);
	}

	/**
	 * Requests the guide of the given feed with response version 1 and no category or offset
	 * validation.
	 */
	public MediaFeedGuide load(String mediaId, int bootloaderVersion, String language, String audioLanguage,
			String subtitleLanguage) throws UpdateRequiredException, ListItem, PortalException
	{
		return load(1, mediaId, bootloaderVersion, language, audioLanguage, subtitleLanguage, false, false);
	}

	/**
	 * Requests the guide of the given feed at the player's parental level (PSR 13).
	 */
	public MediaFeedGuide load(int responseVersion, String mediaId, int bootloaderVersion, String language,
			String audioLanguage, String subtitleLanguage, boolean validCategories, boolean validOffsets)
			throws UpdateRequiredException, ListItem, PortalException
	{
		// PSR 13 is read on every call, so the guide follows the player's current parental level.
		return fetchGuide(responseVersion, "BDLCTrailers2", mediaId, bootloaderVersion,
				RegisterAccess.getInstance().getPSR(13), language, audioLanguage, subtitleLanguage,
				validCategories, validOffsets);
	}

	public MediaFeedGuide fetchGuide(
			int responseVersion, 
			String type, 
			String mediaId, 
			int bootloaderVersion, 
			int parentalLevel, 
			String language,
			String audioLanguage,
			String subtitleLanguage,
			boolean validCategories,
			boolean validOffsets) throws UpdateRequiredException, ListItem, PortalException
	{

		// Versions of 1 or less remove the header, so a Version left by an earlier call on the
		// same request object is not sent again.
		if (responseVersion > 1)
		{
			settings.addHeader("Version", String.valueOf(responseVersion));
		}
		else
		{
			settings.removeHeader("Version");
		}

		this.type = type;
		this.mediaId = mediaId;
		this.bootloaderVersion = bootloaderVersion;
		this.parentalLevel = parentalLevel;
		this.language = language;
		this.audioLanguage = audioLanguage;
		this.subtitleLanguage = subtitleLanguage;
		this.validCategories = validCategories;
		this.validOffsets = validOffsets;
		
		// Thrown before the try block, so the caller gets it unchanged rather than wrapped in
		// PortalException.
		if (bootloaderVersion < 1)
		{
			throw new UpdateRequiredException("Invalid bootloader version specified: " + bootloaderVersion);
		}
		
		ContentMetadataParser guide;
		{
			// The parser is both the handler execute fills and the MediaFeedGuide handed back.
			guide = new ContentMetadataParser();
		}

		try
		{
			execute(guide);
		}
		catch(GuideLookupError ex)
		{
			// A failed lookup becomes a ListItem that keeps the error's code, detail and message.
			Log.logException(ex, true);
			Log.logAt("throwing GuideNotFoundException", 400);
			throw new ListItem(ex.getCode(), ex.getDetail(), ex.getMessage());
		}
		catch(Exception ex)
		{
			// Any other failure, runtime ones included, is wrapped in a PortalException that keeps
			// the cause.
			Log.logException(ex, true);
			Log.logAt("throwing GuideLoadingException", 400);
			throw new PortalException("Error loading guide: " + ex.getClass() + " " + ex.getMessage(), ex);
		}

		return guide;
	}

	public void handleTimeout()
	{
		requestBody.append("<feature type=\"MediaFeed\" typeId=\"28\" action=\"GetGuide\">");
		requestBody.append("<mfeed type=\"").append(type).append("\" ");
		// The id attribute is sent only for a non-empty mediaId; mediaId must not be null here, as
		// length() is called without a check.
		if (mediaId.length() > 0) {requestBody.append("id=\"").append(mediaId).append("\" "); };
		requestBody.append("bootloaderVersion=\"").append(bootloaderVersion).append("\" ");
		requestBody.append("language=\"").append(language).append("\" ");
		
		// Audio and subtitle languages are optional: the attribute is left out when the value is
		// null or empty.
		if(audioLanguage != null && audioLanguage.length()>0) {requestBody.append("audioLanguage=\"").append(audioLanguage).append("\" ");};
		if(subtitleLanguage != null && subtitleLanguage.length()>0) {requestBody.append("subtitleLanguage=\"").append(subtitleLanguage).append("\" ");};
		
		
		requestBody.append("parentalLevel=\"").append(parentalLevel).append("\" ");
		requestBody.append("validCategories=\"").append(validCategories).append("\" ");
		requestBody.append("validOffsets=\"").append(validOffsets).append("\"");		
		requestBody.append(" />");
	}
}
