package portal;

import java.io.File;
import java.util.ArrayList;

import javax.tv.xlet.XletContext;

/**
 * Looks up items in a playlist to determine whether they should be visible.
 */
public abstract class GuideLoader implements Startable, PlayerEnvironment
{
	/**
	 * The <tt>PortalApplication</tt> that controls this <tt>GuideLoader</tt>.
	 */
	private PortalApplication app;
	
	/**
	 * The view name for this <tt>GuideLoader</tt>
	 */
	private String id;
	
	/**
	 * The <tt>File</tt> directory where guides are cached for this <tt>GuideLoader</tt>.
	 */
	private File storageDir;
	
	/**
	 * The <tt>String</tt> base URL for this <tt>GuideLoader</tt>.
	 */
	private String baseUrl;
	
	/**
	 * The <tt>String</tt> channels path for this <tt>GuideLoader</tt>.
	 */
	private String channelsPath;
    
    /**
     * The <tt>String</tt> playlist base path for this <tt>GuideLoader</tt>.
     */
    private String playlistBasePath;
    
    /**
     * The <tt>MetricsStore</tt> containing the state for this <tt>GuideLoader</tt>.
     */
    private MetricsStore stateStore;

	/**
	 * The <tt>PlaybackSource</tt> for this <tt>GuideLoader</tt>.
	 */
	private PlaybackSource feedSource;
	
	/**
	 * The <tt>EventHandler</tt> for this <tt>GuideLoader</tt>.
	 */
	private EventHandler playbackController;
	
	/**
	 * The <tt>StreamingController</tt> for this <tt>GuideLoader</tt>.
	 */
	private StreamingController player;
	
	/**
	 * The selected bitrate for this <tt>GuideLoader</tt>.
	 */
	private int selectedBitrate = -1;
	
	/**
	 * A cache of the user session information for this <tt>GuideLoader</tt>.
	 */
	private PlaybackTimers cachedInfo;
	
	/**
	 * The currently loaded guide.
	 */
	private MediaFeedGuide currentGuide;

	/**
	 * The playback listener for this <tt>GuideLoader</tt>.
	 */
	private StreamingPlaybackListener listener;
	
	/**
	 * Prepares the cache directory, assigns the passed values to the fields of this object
	 * and creates the state store, feed source, controller and player.
	 */
	public GuideLoader(PortalApplication app, String id,  File cacheDir, String selectedUrl, String baseUrl, String channelsPath) throws Throwable
	{
        // Configuration is loaded before the storage check and before any field is set.
        resetCache();
        // Throws when local storage is level zero. The result of mkdirs is ignored.
        ensureDirectory(cacheDir);
		this.app = app;
		this.id = id;
		this.storageDir = cacheDir;
		// The parameters land in differently named fields: selectedUrl feeds getFeedUrl(), baseUrl
		// feeds getBaseUrl(), and channelsPath feeds getLocale().
		this.baseUrl = selectedUrl;
		this.channelsPath = baseUrl;
		this.playlistBasePath = channelsPath;
        // These abstract factories run inside this constructor, before subclass field
        // initializers. Overrides must not rely on their own fields. Order matters: the player is
        // created last.
        this.stateStore = createStateStore(app.getContext());
		this.feedSource = createFeedSource(id);
		this.playbackController = createPlaybackController();
		this.player = createPlayer();
	}
	
	protected void resetCache()
	{
		PortalConfig.ensureLoaded().loadFile();
	}
	
	protected void ensureDirectory(File cacheDir) throws Exception
	{
    	if(BluRayEnvironment.isLocalStorageLevelZero())
    	{
    		throw new Exception("Player does not have a BUDA attached.");
    	}
		if(cacheDir.exists() == false)
		{
			cacheDir.getAbsoluteFile().mkdirs();
		}
	}
	
    public abstract MetricsStore createStateStore(XletContext context);
	public abstract PlaybackSource createFeedSource(String formattedId);
	public abstract EventHandler createPlaybackController();
	public abstract StreamingController createPlayer() throws Exception;
	public abstract MediaFeedGuide loadGuide(String guidePath) throws UpdateRequiredException, ListItem, PortalException;
	public abstract void storeGuide(MediaFeedGuide source) throws PortalException;
	public abstract boolean isReady();
	public abstract ArrayList loadItems(String parentId, String title);
	public abstract boolean consumeEvent(ScheduleItem source);

	/**
	 * Called when a guide request times out.
	 */
	public void start()
	{
		Logger.log("Connection timed out!", 400);
	}

	/**
	 * Called when the <tt>GuideLoader</tt> enters the ready state.
	 */
	public void onReady()
	{
	}
	
	public void loadDefaultGuide() throws UpdateRequiredException, ListItem, PortalException, ServiceException
	{
		loadFeed("");
	}
	
	public void loadFeed(String feedId) throws UpdateRequiredException, ListItem, PortalException, ServiceException
	{
		// Only one guide can be loaded per loader; a second load throws.
		if(currentGuide != null)
		{
			throw new ServiceException("Guide with feed id " + currentGuide.getName() + " already loaded.");
		}
		else
		{
			Logger.log("Loading Feed: " + feedId, 400);
			// currentGuide is assigned before storeGuide(). If storing fails, the guide still
			// counts as loaded.
			currentGuide = loadGuide(feedId);
			this.storeGuide(currentGuide);
		}
	}
		
	/**
	 * Checks whether a child item is allowed within its parent. If no item list is found
	 * for the parent, {@link #isReady()} decides.
	 * @param parent
	 * @param child
	 * @return true if the position of the child is in the item list of the parent.
	 */
	public boolean isAllowedFor(ScheduleItem parent, PlaybackSession child)
	{
		ArrayList searchResults = loadItems(parent.getId(), parent.getCategory());
		// No list lets isReady() decide. An empty list allows no child.
		if(searchResults == null)
		{
			return isReady();
		}
		for(int idx1=0, size1 = searchResults.size(); idx1<size1; idx1++)
		{
			// The list holds Integer positions matched against child.getPosition().
			Integer ints = (Integer)searchResults.get(idx1);
			if(child.getPosition() == ints.intValue())
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns a filtered list of ScheduleItems that can be viewed by a user based on the code for this
	 * class.
	 */
	public EventRegistry filterContent(EventRegistry sources)
	{
		// Any failure is logged and yields null, not an empty registry. Callers must handle null.
		try
		{
			EventRegistry allowed = new EventRegistry();
			for(int idx1=0, size1 = sources.size(); idx1<size1; idx1++)
			{
				ScheduleItem source = sources.get(idx1);
				if(consumeEvent(source))
				{
					allowed.add(source);
				}
			}
			return allowed;
		}
		catch(Throwable e)
		{
			Logger.logThrowable(e);
		}
		return null;
	}
	
	/**
	 * Returns a filtered list of child items that can be viewed by a user based on the code for this
	 * class.
	 */
	public ElementList filterItems(ScheduleItem source) throws Exception
	{
		ElementList children = source.getChildren();
		ElementList results = new ElementList();
		
		for(int idx1=0, size1 = children.size(); idx1<size1; idx1++)
		{
			ContentSource child = children.get(idx1);
			// Children that are neither schedule items nor content items are dropped.
			if(child.isScheduleItem())
			{
				ScheduleItem item = (ScheduleItem)child;
				if(this.consumeEvent(item))
				{
					results.add(item);
				}
			}
			else if(child.isContentItem())
			{
				PlaybackSession content = (PlaybackSession)child;
				if(isAllowedFor(source, content))
			{
					results.add(content);
				}
			}
		}
		return results;
	}
	
	/**
	 * Passes a <tt>PlaybackSession</tt> to the player to start playback.
	 * @param contents
	 * @param start
	 * @throws Exception
	 */
	public void play(PlaybackSession contents, long start) throws Exception
	{
		// A duration of -1 is passed when none is given.
		play(contents, start, -1);
	}
	
	/**
	 * Passes a <tt>PlaybackSession</tt> to the player to start playback.
	 * @param contents
	 * @param start
	 * @param duration
	 * @throws Exception
	 */
	public void play(PlaybackSession contents, long start, long duration) throws Exception
	{
		play(contents, PlaybackOptions.DEFAULT, start, duration);
	}
	
	/**
	 * Passes a <tt>PlaybackSession</tt> to the player to start playback.
	 * @param contents
	 * @param buttons
	 * @param start
	 * @param duration
	 * @throws Exception
	 */
	public void play(PlaybackSession contents, PlaybackOptions buttons, long start, long duration) throws Exception
	{
		// Null content is rejected before onBeforePlay() runs.
		if(contents == null)
		{
			throw new Exception("Content is null. Cannot be played.");
		}
		onBeforePlay();
		player.startPlayback(this.currentGuide, contents, buttons, start, duration);
		this.playbackController.handleStart();
		player.stopPlayback();
		}

	public StreamingPlaybackListener getPlayer()
    {
    	return this.listener;
	}
    
	public void setListener(StreamingPlaybackListener value)
    {
		this.listener = value;
    }

	public EventHandler getController()
    {
	    return playbackController;
    }

	public PlaybackSource getDisplay()
	{
		return this.feedSource;
	}
	
	public MediaFeedGuide getGuide()
	{
	    return currentGuide;
    }

    public PlaybackTimers getSession()
	{
		// Metrics are loaded once and then served from cache.
		if(this.cachedInfo == null)
		{
			this.cachedInfo = stateStore.loadMetrics();
		}
	    return this.cachedInfo;
	}
    
    public void setSession(PlaybackTimers value)
	{
        // Saving does not refresh cachedInfo, so getSession() keeps returning the earlier cached
        // value.
        stateStore.saveMetrics(value);
	}

	public void seek(long millis)
	{
		player.seekTo(millis);
	}
	
	public void stopPlayback()
	{
		player.onStopRequested();
	}
	
	/**
	 * The counts of the content being streamed, for its stats report.
	 */
	public PlaybackStats getStats()
	{
		return player.getStats();
	}
	
	public PortalApplication getMenu()
	{
		return this.app;
	}
	
	protected StreamingController getStreamingController()
	{
		return player;
	}
	
	public String getTitle()
	{
		return this.id;
	}
	
	public File getCacheDir()
	{
		return this.storageDir;
	}
	
	public int getBitrate()
	{
		// -1 marks an unresolved value. Once resolved to anything other than -1 it is cached for
		// later calls.
		if(this.selectedBitrate == -1)
		{
			// A configured override other than -1 wins over the properties file.
			if(PortalConfig.ensureLoaded().getBootloaderVersionOverride() != -1)
			{
				this.selectedBitrate = PortalConfig.ensureLoaded().getBootloaderVersionOverride();
			}
			else
			{
				PropertiesLoader remoteProps = new PropertiesLoader(PortalConfig.ensureLoaded().getBootloaderVersionFile());
				this.selectedBitrate = remoteProps.getInt(PortalConfig.ensureLoaded().getBootloaderVersionKey());
		}
		}
		return this.selectedBitrate;
	}
	
	public long getMinBandwidth()
	{
		return getSession().getFirstValue();
	}
	
	public long getMaxBandwidth()
	{
		return getSession().getSecondValue();
	}
	
	public String getFeedUrl()
	{
		return baseUrl;
	}
	
	public String getBaseUrl()
	{
		return channelsPath;
	}
	
	public String getLocale()
    {
	    return playlistBasePath;
    }
	
	/**
	 * Called immediately before the player is started for a piece of content.
	 */
	protected void onBeforePlay()
	{
	}
}
