package portal;

/**
 * Loads the guide of an ad slot's ads: the slot's id names its ad feed (the slot's content id is
 * the feed of the content it was requested for); the ad rotation requests name that guide's feed
 * id and version.
 */
public class AdGuideRequest extends MediaFeedGuideRequest implements LoaderFactory
{
	public AdGuideRequest(String host, Startable startable)
	{
		super(host, startable);
	}

	public MediaFeedGuide create(AdSlot adSlot) throws Exception
	{
		return load(adSlot.getId(), 1, PortalConfig.ensureLoaded().getDefaultMenuLanguage(),
				PortalConfig.ensureLoaded().getDefaultAudioLanguage(),
				PortalConfig.ensureLoaded().getDefaultSubtitleLanguage());
	}
}
