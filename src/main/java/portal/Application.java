package portal;

import java.awt.Image;
import java.awt.event.KeyEvent;

/**
 * The portal application: sets up the settings, logging, strings, display root and catalog in
 * onInit/onLoad, routes remote-control keys to the active screen and reports errors. A disc's
 * Xlet extends it and configures its settings in setupLiveExtras.
 */
public class Application extends PortalApplication implements ResultListener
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
	 * Creates the settings singleton and hands it to {@link #setupLiveExtras(AppSettings)}, binds
	 * the menu to the screen factory (ScreenBinder), then loads the app log's configuration, the
	 * streaming settings and the UI strings of the menu language, and binds the time and weather
	 * service.
	 */
	protected void onInit() throws InterruptedException
	{
		settings = new AppSettings(this);
		setupLiveExtras(settings);
		new ScreenBinder(settings, new ViewFactory()).bind();
		AppLog.loadConfig("log2.properties", "88888");
		Logger.showOnDisplay(settings.getPortalController());
		AppLog.flushPending();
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
	 * shows the loading screen until the catalog arrives; a player that is not a BD-Live player
	 * with its network up gets a message instead.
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
		// Only a BD-Live (profile 2) player with its network up shows the portal.
		if (ProfileChecks.isNotProfile2())
		{
			showMessage(null, "PROFILE_TWO_PLAYER_REQUIRED_MESSAGE", true);
		}
		else if (ProfileChecks.isNetworkDisconnected())
		{
			showMessage(null, "ERROR_NOT_CONNECTED", true);
		}
		else
		{
			load();
		}
	}

	/**
	 * Shows the loading screen and fetches the RSS ticker's providers and then the catalog on the
	 * task thread; the menu shows when the catalog has arrived.
	 */
	private void load()
	{
		loadingScreen.show(settings.getPortalController());
		PortalConfig config = PortalConfig.ensureLoaded();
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
					AppLog.log("Catalog loaded: " + names, 2);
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
						AppLog.log("Resumed at category " + feedManager.getChannelName(channel) + ", title " + title, 2);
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
	 * The media time (ns) where the user left the last stream before its end: its item's resume
	 * point (ScreenHolder.showPlayback asks whether to play on from there); 0 when there is none.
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

	/** Plays the stream from the media time (ns); during its ad, the item from there after it. */
	public void playAt(long time)
	{
		feedManager.resumeAt(time);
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
	 * stops the downloads, unbinds the services from IXC and stops the app log's outputs.
	 */
	protected void onShutdown()
	{
		if (resume != null)
		{
			TitleCardMenu titles = settings.getMenu().getCategoryView();
			resume.save(feedManager.getChannelId(((ChannelMenu) settings.getMenu().getHomeScreen()).index),
					titles.isFocused() ? feedManager.getTitleId(titles.selectedIndex) : "");
		}
		// The downloads stop with the portal; the next start goes on with them.
		if (feedManager != null)
		{
			feedManager.close();
		}
		Services.getInstance().unbind(this);
		AppLog.flush();
	}

	/**
	 * Another title has started (the player switched title): a stream being played is left as the
	 * playback screen's Return to Live Extras leaves it, and its stats are reported.
	 */
	public void onProgress(int title)
	{
		if (isPlaying())
		{
			feedManager.release();
		}
	}

	/** Whether a stream's playback screen, or the resume prompt over it, has the keys. */
	private boolean isPlaying()
	{
		LayoutListener active = settings.getScreenManager().getActiveScreen();
		return active instanceof PlaybackScreen || active instanceof ResumeScreen;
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
	 * The one-button message and the connection error (Try Again, Exit), made on first use.
	 */
	private BaseScreen errorMessage;
	private BaseScreen connectionError;

	/** The screen that had the keys before the error, and whether the message's button exits. */
	private LayoutListener errorOwner;
	private boolean exitOnClose;

	/**
	 * Reports an error that stops a job of this application: the loading screen goes, a stream
	 * that was playing gives way to the item's page, and a dialog shows the message the error's
	 * type implies.
	 * @param t
	 * 		The error.
	 */
	public void handleError(Throwable t)
	{
		Logger.log(1, "Application error", t);
		boolean playing = isPlaying();
		if (playing)
		{
			// The stream's item now owns the resume point (ScreenHolder.showPlayback): a stream
			// cut off leaves none, not the one of an item left earlier.
			resumeTime = 0L;
			settings.updatePlayback();
		}
		if (t instanceof GuideLookupError)
		{
			// The server answered with an error status, e.g. it has no stream for the item.
			showMessage(null, "LIVE_EXTRAS_UNAVAILABLE_ERROR_MESSAGE", false);
		}
		else if (t instanceof InsufficientStorageException)
		{
			showMessage("INSUFFICENT_DISC_SPACE_ERROR_TITLE", "INSUFFICENT_DISC_SPACE_ERROR_MESSAGE", false);
		}
		else if (t instanceof UpdateRequiredException)
		{
			// The player's bootloader version is not one the server takes.
			showMessage(null, "BDLIVE_UPDATE_REQUIRED", true);
		}
		else if (t instanceof NestedException && !playing)
		{
			// The catalog or a part of it could not be loaded.
			if (connectionError == null)
			{
				connectionError = settings.createDialog(null);
				connectionError.setListener(this);
				TranslationManager strings = TranslationManager.getInstance();
				connectionError.setTextPair(strings.getString("TRY_AGAIN_BUTTON"), strings.getString("EXIT_BUTTON"));
			}
			open(connectionError, "LIVE_EXTRAS_CONNECTION_ERROR_MESSAGE");
		}
		else
		{
			showMessage(null, "CONNECTION_LOST_ERROR_MESSAGE", false);
		}
	}

	/**
	 * Shows a message with a title (a strings key, or null for none) and one button: Exit ends the
	 * portal, Close gives the keys back.
	 */
	private void showMessage(String title, String message, boolean exit)
	{
		if (errorMessage == null)
		{
			errorMessage = settings.createMessageScreen(null);
			errorMessage.setListener(this);
			errorMessage.setState(1);
		}
		exitOnClose = exit;
		TranslationManager strings = TranslationManager.getInstance();
		errorMessage.setTextPair(strings.getString(exit ? "EXIT_BUTTON" : "CLOSE_BUTTON"), null);
		errorMessage.setTitle(title == null ? "" : strings.getString(title));
		open(errorMessage, message);
	}

	/** Shows the dialog with the message of the strings key in place of the loading screen. */
	private void open(BaseScreen dialog, String message)
	{
		hideLoadingScreen();
		// A second error over the first one gives the keys back to the same screen.
		LayoutListener active = settings.getScreenManager().getActiveScreen();
		if (active != errorMessage && active != connectionError)
		{
			errorOwner = active;
		}
		dialog.setText(TranslationManager.getInstance().getString(message));
		dialog.open();
		settings.getPortalController().update();
	}

	/**
	 * An error's button was pressed: Try Again loads the catalog again, Exit ends the portal, Close
	 * gives the keys back to the screen that had them.
	 */
	public void onEvent(BaseScreen dialog, int code)
	{
		if (dialog == connectionError ? code == 1 : exitOnClose)
		{
			exit();
		}
		else if (dialog == connectionError)
		{
			load();
		}
		else
		{
			settings.getScreenManager().setActiveScreen(errorOwner);
		}
	}

	/**
	 * A title of the disc has ended, and with it the player: a stream's playback screen gives way
	 * to the item's page as Return to Live Extras leaves it (onProgress released the stream), so
	 * the next stream is heard again.
	 */
	public void onFinish(int title)
	{
		if (isPlaying())
		{
			settings.updatePlayback();
		}
	}
}
