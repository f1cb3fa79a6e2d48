package portal;

import java.util.ArrayList;

/**
 * The menu context that the screens and helpers share: the application, its configuration and
 * the parts of the portal that the screens reach through it. There is one, made by the
 * Application at start and returned by {@link #getInstance()}.
 */
public class AppSettings
{
	private static AppSettings instance;

	private final Application application;

	private final ScreenManager screenManager = new ScreenManager();

	/**
	 * The disc's own JAR folder, the base of the install, font and image paths.
	 */
	private String discFolder;

	private final PortalController portalController = new PortalController();

	private boolean playbackEnabled = true;

	private int outputMode;

	/**
	 * The pictures fetched by URL (thumbnails), kept up to 16 MB.
	 */
	private final ImageCache imageCache;

	AppSettings(Application application)
	{
		this.application = application;
		imageCache = new ImageCache(application, 16L * 1024 * 1024);
		instance = this;
	}

	public static AppSettings getInstance()
	{
		return instance;
	}

	/** The shared timer, made on first use: it refreshes its callbacks each second. */
	private CallbackGroup timer;

	public static CallbackGroup getTimer()
	{
		if (instance.timer == null)
		{
			instance.timer = new CallbackGroup(instance.application, 1000);
		}
		return instance.timer;
	}

	/**
	 * Sets the disc's JAR folder. No part of the portal reads the six numbers of the disc's
	 * configuration.
	 */
	public void configure(String discFolder, int option1, int option2, int option3, int option4, int option5, int option6)
	{
		this.discFolder = discFolder;
	}

	/**
	 * The disc's JAR folder, relative to the disc root (resolved by PathResolver.resolve).
	 */
	public String getInstallDir()
	{
		return "BDMV/JAR/" + discFolder;
	}

	/**
	 * The folder of the font files.
	 */
	public String getRootPath()
	{
		return getInstallDir();
	}

	/**
	 * The folder of the skin images.
	 */
	public String getImagePath()
	{
		return getInstallDir() + "/images";
	}

	/**
	 * The root of the element tree: the screen's painter and the animation host.
	 */
	public PortalController getPortalController()
	{
		return portalController;
	}

	/**
	 * The element tree the player screens draw in.
	 */
	public PortalController getPlayer()
	{
		return portalController;
	}

	/**
	 * Keeps the video output mode (2D/3D) the user chose.
	 */
	public void setOutputMode(int mode, boolean userChoice)
	{
		outputMode = mode;
	}

	/**
	 * Lets the player run again at normal rate, unless playback was disabled.
	 */
	public void play()
	{
		if (playbackEnabled)
		{
			PlaybackManager.play();
		}
	}

	public void pause()
	{
		PlaybackManager.pause();
	}

	/**
	 * Stops the player, telling its listener first.
	 */
	public void stop()
	{
		PlaybackManager.stopPlayer(true);
	}

	/**
	 * Disabling playback releases the player; play() is ignored until it is enabled again.
	 */
	public void setEnabled(boolean enabled)
	{
		playbackEnabled = enabled;
		if (!enabled)
		{
			PlaybackManager.destroyPlayerNotifying();
		}
	}

	/** The player's manager (its members are static). */
	private final PlaybackManager playbackManager = new PlaybackManager();

	public PlaybackManager getPlaybackManager()
	{
		return playbackManager;
	}

	/**
	 * Leaves playback: the player stops and the menu takes the keys again.
	 */
	public void updatePlayback()
	{
		stop();
		application.getFeedManager().getSource().setListener(application.getFeedManager());
		getMenu().closePlayback();
	}

	public ImageCache getImageCache()
	{
		return imageCache;
	}

	public Application getApplication()
	{
		return application;
	}

	public Application getController()
	{
		return application;
	}

	public ScreenManager getScreenManager()
	{
		return screenManager;
	}

	/**
	 * Whether the title at index of the current category is in My Stuff.
	 */
	public boolean isFavorite(int index)
	{
		return application.getFeedManager().getSource().isLocked(index);
	}

	public void addFavorite(int index)
	{
		application.getFeedManager().getSource().lockItem(index);
	}

	/** A title taken out of My Stuff while My Stuff is open leaves its title cards at once. */
	public void removeFavorite(int index)
	{
		application.getFeedManager().getSource().unlockItem(index);
		if (isPlaylistMode())
		{
			application.getFeedManager().loadTitleSafely(getMenu().channel);
		}
	}

	// The menu: its screens, the levels and the data they show.

	private ScreenHolder menu;

	/** The colours of the screens, as the presentation factory gets them. */
	private final TextResources colors = new ColorTheme();

	/** The portal's menu, which ScreenBinder registers at start. */
	public ScreenHolder getMenu()
	{
		return menu;
	}

	/** Keeps the menu, which makes its screens with the factory. */
	public void register(ComponentBinding factory, ScreenHolder holder)
	{
		menu = holder;
		holder.setFactory((ViewFactory) factory);
	}

	/** The title cards of the open category. */
	public TitleCardMenu getCategoryView()
	{
		return getMenu().getCategoryView();
	}

	/** The title cards stand over the video until the detail page takes their place. */
	public TitleCardMenu getOverlay()
	{
		return getMenu().getCategoryView();
	}

	/**
	 * My Stuff is the portal's playlist: while it is open its first entry, the downloads, leaves
	 * the detail page, and a title taken out of it leaves the page for its title cards.
	 */
	public boolean isPlaylistMode()
	{
		return isFavoritesEnabled() && getMenu().channel == application.getFeedManager().getSelectedIndex();
	}

	public TitleCardMenu getPlaylistView()
	{
		return getCategoryView();
	}

	public TitleCardMenu getPlaylistScreen()
	{
		return getCategoryView();
	}

	public void openPlaylist(int index)
	{
		openCategory(index);
	}

	/** Selects the title in the title cards, which the detail page goes back to. */
	public void openCategory(int index)
	{
		getCategoryView().setSelectedIndex(index);
	}

	/**
	 * Makes the title at index of the open category the current one; with load its items are
	 * loaded in the background, and onSegmentLoaded hears when they are in.
	 */
	public void select(int index, boolean load)
	{
		if (load)
		{
			application.getTaskQueue().enqueue(new SegmentLoadTask(index, application.getFeedManager().getSource(), this, load));
		}
	}

	/** The items of the title at index have loaded: the detail page shows them if it shows that title. */
	public void onSegmentLoaded(int index, boolean forced)
	{
		getMenu().detail.reloadAt(index);
	}

	public DownloadListItem getDownloadListItem()
	{
		return getMenu().getDownloadListItem();
	}

	public SortTitlesTask getOptionsDialog()
	{
		return getMenu().getOptionsDialog();
	}

	/** A two-button dialog (Cancel, Continue) over the screen. */
	public BaseScreen createDialog(ScreenNode owner)
	{
		BaseScreen dialog = getMenu().createDialog(owner);
		dialog.setState(2);
		TranslationManager strings = TranslationManager.getInstance();
		dialog.setTextPair(strings.getString("CANCEL_BUTTON"), strings.getString("CONTINUE_BUTTON"));
		return dialog;
	}

	/** A message dialog over the screen. */
	public BaseScreen createMessageScreen(ScreenNode owner)
	{
		return getMenu().createMessageScreen(owner);
	}

	/** Hears the results of dialogs that have no listener of their own. */
	public ResultListener getResultListener()
	{
		return getMenu();
	}

	public TextResources getTheme()
	{
		return colors;
	}

	/** Whether the catalog has My Stuff, so titles can be added to it. */
	public boolean isFavoritesEnabled()
	{
		return application.getFeedManager().getSelectedIndex() != -1;
	}

	public boolean isMyStuffEnabled()
	{
		return isFavoritesEnabled();
	}

	/** Titles not out yet ("coming soon") are passed over. */
	public boolean shouldSkip(int index)
	{
		return !application.getFeedManager().isPlayable(index);
	}

	/** The sort type in force; none counts as release date (0). */
	public int getSortingMode()
	{
		return Math.max(SortTitlesTask.currentSortState().getType(), 0);
	}

	public String getCategoryTitle(int index)
	{
		return application.getFeedManager().getTitleName(index);
	}

	public String getCategoryDescription(int index)
	{
		return application.getFeedManager().getTitleThumbnail(index);
	}

	public String getItemDescription(int index)
	{
		return application.getFeedManager().getContentDetail(index);
	}

	/** The URL of the item's picture. */
	public String getItemPreview(int index)
	{
		return application.getFeedManager().getContentImage(index);
	}

	public String getItemRuntime(int index)
	{
		return application.getFeedManager().getContentRuntime(index);
	}

	/** Whether the item is downloading. */
	public boolean isDownloaded(int index)
	{
		return application.getFeedManager().isDownloadInProgress(index);
	}

	public int getDownloadPercent(int index)
	{
		return application.getFeedManager().getDownloadState(index);
	}

	/** Whether the item is downloaded and can be played. */
	public boolean isPlayable(int index)
	{
		return application.getFeedManager().isDownloaded(index);
	}

	/** Calls the toggle back after the delay, on the app thread. */
	public void scheduleUpdate(long delay, PauseToggle toggle)
	{
		application.enqueueAt(delay, toggle);
	}

	/** Takes back the toggle's pending call. */
	public void registerListener(PauseToggle toggle)
	{
		application.enqueue(toggle);
	}

	// The RSS ticker: the feed providers and the items of the loaded feed, fetched on the task
	// queue from the BD-Live server.

	private ArrayList feedProviders;
	private ArrayList feedItems;
	private boolean feedReady;

	/** Whether the server named feed providers, so the menu has a ticker. */
	public static boolean isRssEnabled()
	{
		return instance.getFeedProviderCount() > 0;
	}

	/** The providers (ConfigEntry: id as label, name as value, picture URL as key), or null. */
	public ArrayList getFeedProviders()
	{
		return feedProviders;
	}

	public int getFeedProviderCount()
	{
		return feedProviders == null ? 0 : feedProviders.size();
	}

	public void setProviders(ArrayList providers)
	{
		feedProviders = providers;
	}

	public ArrayList getFeedItems()
	{
		return feedItems;
	}

	public int getFeedItemCount()
	{
		return feedItems == null ? 0 : feedItems.size();
	}

	public void setFeedItems(ArrayList items)
	{
		feedItems = items;
	}

	/** Whether the items of the feed asked for last have arrived. */
	public boolean isFeedReady()
	{
		return feedReady;
	}

	public void setLoading(boolean ready)
	{
		feedReady = ready;
	}

	/** The provider request's flag; nothing in the portal reads it. */
	public void setBusy(boolean busy)
	{
	}

	/** Fetches the items of the provider's feed from the BD-Live server, on the task queue. */
	public void loadFeed(String providerId)
	{
		FeedLoader loader = new FeedLoader(this);
		loader.configure(PortalConfig.ensureLoaded().getHostOverride(), providerId);
		application.getTaskQueue().enqueue(loader);
	}

	/** The strings of the menu language, which the feeds are asked for in. */
	public TranslationManager getContext()
	{
		return TranslationManager.getInstance();
	}

	public ScreenManager getFocusManager()
	{
		return screenManager;
	}

	public PortalController getScene()
	{
		return portalController;
	}

	/** Above the ticker: the categories. */
	public UpperMenu getUpperMenu()
	{
		return (UpperMenu) getMenu().getHomeScreen();
	}

	/** With a category open the ticker is reached from its title cards, so it goes back there. */
	public boolean useAlternateUpperMenu()
	{
		return getMenu().isCategoryOpen();
	}

	public UpperMenu getAlternateUpperMenu()
	{
		return getCategoryView();
	}

	/** Below the ticker: the bottom navigation. */
	public LowerMenu getLowerMenu()
	{
		return getMenu().getNavigation();
	}

	// The presentation factory's twelve options: button skins, the dialog layout, the colours
	// and the layouts of the detail page, sort panel, title cards, help page, news ticker,
	// bottom navigation, clock, popup and meters.

	public boolean isBaseScreenEnabled()
	{
		return true;
	}

	public PanelSource getScreenOption1()
	{
		return new ButtonSkins();
	}

	public LayoutSpec getScreenOption2()
	{
		return new ScreenPositions();
	}

	public TextResources getScreenOption3()
	{
		return colors;
	}

	public ScreenTheme getScreenOption4()
	{
		return new DetailPageLayout();
	}

	public MenuLayoutBase getScreenOption5()
	{
		return new MenuLayout();
	}

	/** The title card's size, as the card tables scale it: 788 by 563 at the middle. */
	public ScreenInfo getScreenOption6()
	{
		return new ScreenInfo(new ScreenInfo.Size(788, 563), 788, 563, 788, 563);
	}

	public PositionLayoutBase getScreenOption7()
	{
		return new HelpPageLayout();
	}

	public ScreenLayoutBase getScreenOption8()
	{
		return new ScreenLayout();
	}

	public IntMatrixProvider getScreenOption9()
	{
		return new PlayerLayout();
	}

	public ArraySource getScreenOption10()
	{
		return new ClockLayout();
	}

	public TableProvider getScreenOption11()
	{
		return new ButtonPositions();
	}

	public ScreenLayoutBase getScreenOption12()
	{
		return new PixelBuffers();
	}
}
