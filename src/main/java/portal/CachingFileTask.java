/*
 * Extends ContentDownloader for use by a ContentBrowser. It always reports not ready and passes
 * content through unfiltered. It builds the owner's channel list once and loads guides with fixed
 * arguments.
 */
package portal;

import java.io.File;

class CachingFileTask extends ContentDownloader {

    private final ContentBrowser owner;


    CachingFileTask(ContentBrowser owner, PortalApplication app, String imageUrl, File cacheFile,
            String title, String image, String description, String url) throws Throwable {
        super(app, imageUrl, cacheFile, title, image, description, url);
        this.owner = owner;
    }


    public boolean isReady() {
        return false;
    }


    public EventRegistry filterContent(EventRegistry contents) {
        return contents;
    }


    /**
     * The list is cached on the owner. The first call creates it and fills it from the owner's
     * featured data, and every later call returns that same list, even if the featured data has
     * changed.
     */
    public ChannelList getAllChannels() throws Exception {

        if (ContentBrowser.getPlayer(owner) == null) {
            ContentBrowser.setPlayer(owner, new ChannelList());
            collectChannels(ContentBrowser.getPlayer(owner), ContentBrowser.getFeatured(owner));
        }

        return ContentBrowser.getPlayer(owner);
    }


    public int getBitrate() {
        // This fixed bitrate of 1 is what loadGuide passes to MediaFeedGuideRequest.
        return 1;
    }


    /**
     * Title, feed URL, base URL and locale all come from the inherited getters, so the request
     * matches this task's own settings.
     */
    public MediaFeedGuide loadGuide(String locator) throws UpdateRequiredException, ListItem,
            PortalException {
        return new MediaFeedGuideRequest(getTitle(), this).load(2, locator, getBitrate(), getFeedUrl(),
                getBaseUrl(), getLocale(), true, true);
    }
}
