package portal;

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

	public void removeFavorite(int index)
	{
		application.getFeedManager().getSource().unlockItem(index);
	}
}
