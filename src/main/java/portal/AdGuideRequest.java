package portal;

/**
 * Loads the guide an ad slot belongs to (the feed id the slot was requested for); the ad rotation
 * requests name that guide's feed id and version.
 */
public class AdGuideRequest extends MediaFeedGuideRequest implements LoaderFactory
{
	public AdGuideRequest(String host, Startable startable)
	{
		super(host, startable);
	}

	public ContentSource2 create(StreamInfo2 adSlot) throws Exception
	{
		return load(adSlot.getContentId(), 1, PortalConfig.ensureLoaded().getDefaultMenuLanguage(),
				PortalConfig.ensureLoaded().getDefaultAudioLanguage(),
				PortalConfig.ensureLoaded().getDefaultSubtitleLanguage());
	}
}
