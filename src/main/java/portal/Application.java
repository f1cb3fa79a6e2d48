package portal;

import java.awt.Image;
import java.awt.event.KeyEvent;

/**
 * The portal application: sets up the settings, logging, strings, display root and catalog in
 * onInit/onLoad, routes remote-control keys to the active screen and reports errors. A disc's
 * Xlet extends it and configures its settings in setupLiveExtras.
 */
public class Application extends PortalApplication
{
	/**
	 * The settings of this application, made in onInit before anything reads AppSettings.
	 */
	protected AppSettings settings;

	/**
	 * Shown from onLoad until the catalog arrives.
	 */
	private LoadingScreen loadingScreen;

	/**
	 * The catalog of the BD-Live server, made in onLoad.
	 */
	private FeedManager feedManager;

	/**
	 * Runs the application's background tasks, such as loading the catalog.
	 */
	private TaskQueue tasks;

	/**
	 * The category and title of the last visit to this disc, made once the catalog has loaded.
	 */
	private ResumeStore resume;

	/**
	 * Lets the disc's Xlet configure its settings. Called once from onInit.
	 * @param settings
	 * 		The settings to configure.
	 */
	public void setupLiveExtras(AppSettings settings)
	{
	}

	/**
	 * Creates the settings singleton and hands it to {@link #setupLiveExtras(AppSettings)}, then
	 * loads the app log's configuration, the streaming settings and the UI strings of the menu
	 * language, and binds the time and weather service.
	 */
	protected void onInit() throws InterruptedException
	{
		settings = new AppSettings(this);
		setupLiveExtras(settings);
		Log2.loadConfig("log2.properties", "88888");
		Logger.showOnDisplay(settings.getPortalController());
		Log2.flushPending();
		PortalConfig config = PortalConfig.ensureLoaded();
		// The menu language is the player's PSR 18, three ISO 639-2 letters, or the disc's default.
		int menuLanguage = PsrReader.getPsr(18);
		TranslationManager.getInstance().loadLanguage(BdPaths.resolvePath("$VFS/BDMV/JAR/88888"), menuLanguage == 0
				? config.getDefaultMenuLanguage()
				: new String(new char[] { (char) (menuLanguage >> 16 & 0xFF), (char) (menuLanguage >> 8 & 0xFF), (char) (menuLanguage & 0xFF) }), null);
		// The local time and weather service, for other Xlets over IXC and for the date/weather widget.
		Services.getInstance().bind(this);
	}

	/**
	 * Makes the element tree's root the screen's painter, loads the fonts and the skin images, and
	 * shows the loading screen until the catalog arrives.
	 */
	protected void onLoad()
	{
		PortalController root = settings.getPortalController();
		SceneGraphics.setPainter(root);
		new FontLoader().initFonts();
		UiImageCache images = new UiImageCache();
		images.loadLoadingScreen();
		loadingScreen = new LoadingScreen();
		loadingScreen.show(root);
		root.update();
		Image[] sheets = new Image[images.getImageCount()];
		for (int i = 0; i < sheets.length; i++)
		{
			sheets[i] = images.getImage(i);
			images.setImageLoaded(i);
		}
		images.setImages(sheets);
		// The catalog comes from the BD-Live server named by stream.properties' host.override
		// and is kept in the disc's binding unit data area. It loads on the task thread; onDone
		// runs back on the app thread.
		PortalConfig config = PortalConfig.ensureLoaded();
		feedManager = new FeedManager(this, null, BdPaths.resolvePath("$BUDA/$DISC_ORG_ID/$DISC_ID"),
				config.getHostOverride(), config.getDefaultMenuLanguage(), "", "", "content.txt");
		tasks = new TaskQueue(this);
		tasks.start();
		// The RSS ticker's providers, from the same server; they arrive before the catalog.
		RssTask rss = new RssTask(settings);
		rss.setProviderUrl(config.getHostOverride());
		tasks.enqueue(rss);
		tasks.enqueue(new DefaultPriorityTask()
		{
			public Object call() throws Throwable
			{
				feedManager.loadTitles2();
				return null;
			}

			public void onDone(int state, Object result, Throwable error)
			{
				if (state == 1)
				{
					StringBuffer names = new StringBuffer();
					for (int i = 0; i < feedManager.getTitleCount(); i++)
					{
						names.append(i == 0 ? "" : ", ").append(feedManager.getChannelName(i));
					}
					Log2.log("Catalog loaded: " + names, 2);
					// Downloads left unfinished by an earlier run go on.
					feedManager.refresh();
					hideLoadingScreen();
					// The menu's first screen: the categories, at the category and title of the
					// last visit.
					resume = new ResumeStore(Application.this);
					resume.load();
					ChannelMenu home = (ChannelMenu) settings.getMenu().getHomeScreen();
					int channel = resume.findChannelIndex();
					int title = resume.findTitleIndex();
					if (channel != -1)
					{
						Log2.log("Resumed at category " + feedManager.getChannelName(channel) + ", title " + title, 2);
						home.setIndex(channel);
					}
					home.show();
					if (title != -1)
					{
						home.onSelect();
						// The cards are built again with the saved title in the middle.
						TitleCardMenu titles = settings.getMenu().getCategoryView();
						titles.getNavigator().deactivate(false);
						titles.setSelectedIndex(title);
						titles.show();
					}
				}
				else if (state == 3)
					handleError(error);
			}

			public void cancel()
			{
			}
		});
	}

	/**
	 * The catalog: its categories, titles and contents.
	 */
	public FeedManager getFeedManager()
	{
		return feedManager;
	}

	public FeedManager getCatalog()
	{
		return feedManager;
	}

	/**
	 * The media time (ns) to resume the stream at from the playback popup; 0 when there is none.
	 */
	public static long resumeTime;

	public static boolean hasResumePoint()
	{
		return resumeTime > 0;
	}

	/** Plays the stream again from its start. */
	public void playFromStart()
	{
		playAt(0L);
	}

	/** Plays the stream from the media time (ns). */
	public void playAt(long time)
	{
		feedManager.seek(time);
	}

	/**
	 * The queue of the application's background tasks.
	 */
	public TaskQueue getTaskQueue()
	{
		return tasks;
	}

	/**
	 * Whether an intro animation is playing; the portal plays none.
	 */
	public boolean isIntroAnimating()
	{
		return false;
	}

	/**
	 * Takes the loading screen away once the catalog has arrived.
	 */
	public void hideLoadingScreen()
	{
		loadingScreen.hide();
	}

	/**
	 * One frame: pending picture downloads start, the element tree's animations step, then what
	 * changed is painted.
	 */
	protected void onFrame()
	{
		settings.getImageCache().maintain();
		settings.getPortalController().onFrame();
	}

	/**
	 * Whether the player has paused the Xlet; screens then stay as they are.
	 */
	private static boolean suspended;

	public static boolean isSuspended()
	{
		return suspended;
	}

	public void onPaused()
	{
		suspended = true;
	}

	public void onRestarted()
	{
		suspended = false;
	}

	/**
	 * Keeps the menu's category, and its title while the titles are open, for the next start,
	 * unbinds the services from IXC and stops the app log's outputs.
	 */
	protected void onShutdown()
	{
		if (resume != null)
		{
			TitleCardMenu titles = settings.getMenu().getCategoryView();
			resume.save(feedManager.getChannelId(((ChannelMenu) settings.getMenu().getHomeScreen()).index),
					titles.isFocused() ? feedManager.getTitleId(titles.selectedIndex) : "");
		}
		Services.getInstance().unbind(this);
		Log2.flush();
	}

	/**
	 * Passes the key code of a remote-control key to the active screen.
	 */
	public void keyPressed(KeyEvent e)
	{
		LayoutListener screen = settings.getScreenManager().getActiveScreen();
		if (screen != null)
		{
			screen.onLayout(e.getKeyCode());
		}
	}

	/**
	 * Reports an error that stops a job of this application.
	 * @param t
	 * 		The error.
	 */
	public void handleError(Throwable t)
	{
		Logger.log(1, "Application error", t);
	}
}
