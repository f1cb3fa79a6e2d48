/*
 * GuideLoader that keeps one parsed EventRegistry. storeGuide parses a MediaFeedGuide's resource
 * data through CategoryLoader and filterContent and saves the result; until then getCategory,
 * getLoadedGuide and getAllChannels throw UpdateRequiredException. getAllChannels takes the
 * view-all category id from PortalConfig and walks its children recursively into a ChannelList.
 * consumeEvent and loadItems delegate to getGuide, choosing a call by whether the id is empty, and
 * the create methods return fixed helper types.
 */
package portal;

import java.io.File;
import java.util.ArrayList;

import javax.tv.xlet.XletContext;

public class DefaultGuideLoader extends GuideLoader
{
    /**
     * Null until storeGuide runs; every category lookup searches this registry.
     */
    private EventRegistry guide;

    public DefaultGuideLoader(PortalApplication rootCategory, String appRoot, File appData, String feedUrlPrefix, String idPrefix, String sslPrefix)
    throws Throwable
    {
        super(rootCategory, appRoot, appData, feedUrlPrefix, idPrefix, sslPrefix);
    }

    public ScheduleItem getViewAllCategory()
    throws UpdateRequiredException
    {
        PortalConfig config = PortalConfig.ensureLoaded();
        String viewAllGid = config.getViewAllCategoryId();
        // Any null from getCategory is passed through; getAllChannels turns it into an exception.
        return getCategory(viewAllGid);
    }

    public EventRegistry getLoadedGuide()
    throws UpdateRequiredException
    {
        if(guide == null)
            throw new UpdateRequiredException("Guide has not been loaded.");
        else
            return guide;
    }

    public ScheduleItem getCategory(String gid)
    throws UpdateRequiredException
    {
        if(guide == null)
        {
            throw new UpdateRequiredException("Guide has not been loaded.");
        } else
        {
            ScheduleItem viewAll = guide.getByKey(gid);
            return viewAll;
        }
    }

    public ChannelList getAllChannels()
    throws Exception
    {
        ScheduleItem viewAll = getViewAllCategory();
        if(viewAll == null)
            throw new Exception((new StringBuffer()).append("View All Category not found for feed id: ").append(getGuide().getName()).toString());
        ChannelList list = new ChannelList();
        // The ChannelList is filled in place by the recursive walk and returned even if no
        // channels were found.
        collectChannels(list, viewAll);
        return list;
    }

    protected void collectChannels(ChannelList destChannels, ScheduleItem src)
    throws Exception
    {
        // Depth-first in child order: content items are added as channels, category children are
        // expanded in place, and children that are neither are skipped.
        ElementList children = src.getChildren();
        for(int i = 0; i < children.size(); i++)
            if(children.get(i).isContentItem())
                destChannels.addChannel(children.getEntryAt(i));
            else
            if(children.get(i).isCategory())
                collectChannels(destChannels, children.getEventAt(i));
    }

    public MetricsStore createStateStore(XletContext xletContext)
    {
        return new MetricsStore(xletContext, "metrics");
    }

    public PlaybackSource createFeedSource(String timeFormat)
    {
        return new MediaFactory(timeFormat);
    }

    public EventHandler createPlaybackController()
    {
        return new CancelFlag();
    }

    public StreamingController createPlayer()
    throws Exception
    {
        return new StreamingPlayer(this);
    }

    public MediaFeedGuide loadGuide(String gid)
    throws UpdateRequiredException, ListItem, PortalException
    {
        MediaFeedGuideRequest loader = new MediaFeedGuideRequest(getTitle(), this);
        // Loading does not set the guide field; only storeGuide does, so lookups fail until the
        // loaded guide is stored.
        return loader.load(gid, getBitrate(), getFeedUrl(), getBaseUrl(), getLocale());
    }

    public void storeGuide(MediaFeedGuide guide2)
    throws PortalException
    {
        guide = parseGuide(guide2);
    }

    public boolean consumeEvent(ScheduleItem event)
    {
        String id = event.getId();
        // A null or empty id only checks whether the guide has an entry for the name; otherwise
        // the name is stored under the id and that call's result returned.
        if(id == null || id.length() == 0)
            return getGuide().hasEntry(event.getName2());
        else
            return getGuide().setProperty(id, event.getName2());
    }

    public ArrayList loadItems(String gid, String prefs)
    {
        // A null or empty gid returns the tracks for prefs; otherwise the items of that gid.
        if(gid == null || gid.length() == 0)
            return getGuide().getTracks(prefs);
        else
            return getGuide().getItems(gid, prefs);
    }

    public boolean isReady()
    {
        // Always ready.
        return true;
    }

    protected EventRegistry parseGuide(MediaFeedGuide source)
    throws CategoryLoadingException
    {
        CategoryLoader loader = new CategoryLoader();
        loader.loadCategories(source.getResourceFile().getData());
        // Categories are filtered by the inherited filterContent before being kept.
        EventRegistry guideData = filterContent(loader.getCategories());
        return guideData;
    }
}
