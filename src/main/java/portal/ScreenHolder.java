package portal;

/**
 * The portal's menu. It keeps the menu's screens and moves between the levels: the categories
 * (the home screen), the titles of a category (the title cards) and the items of a title (the
 * detail page). ViewFactory is the intended maker of the screens; until it compiles, build()
 * makes the ones the menu uses itself, as its create methods would, and the RSS ticker when
 * AppSettings.isRssEnabled() (the flag ViewFactory's help page reads for its RSS section).
 */
public class ScreenHolder implements ResultListener
{
	protected AppSettings settings;
	protected BaseScreen2 views;
	protected ChannelMenu home;
	protected TitleCardMenu titles;
	protected MenuController detail;
	protected DownloadListItem actions;
	protected SortTitlesTask options;
	protected PlaybackScreen playback;
	protected DateWeatherWidget clock;
	protected RssTickerMenu ticker;

	/** The open category, or -1 before one is opened. */
	protected int channel = -1;

	public void attach(AppSettings settings)
	{
		this.settings = settings;
	}

	/**
	 * Makes the presentation factory with the settings' twelve options on the player's root,
	 * then the screens, the first time one is asked for: what ViewFactory's createHandler and
	 * create methods do.
	 */
	protected void build()
	{
		if (home == null)
		{
			views = new BaseScreen2(settings.getScreenOption1(), settings.getScreenOption2(), settings
					.getScreenOption3(), settings.getScreenOption4(), settings.getScreenOption5(), settings
					.getScreenOption6(), settings.getScreenOption7(), settings.getScreenOption8(), settings
					.getScreenOption9(), settings.getScreenOption10(), settings.getScreenOption11(), settings
					.getScreenOption12());
			views.setPlayer(settings.getPlayer());
			home = new ChannelMenu(settings, views.getButtonMenu(), null);
			titles = new TitleCardMenu(settings, views.getSegmentController(), home);
			detail = new MenuController(settings, views.getDetailPanel(settings.isMyStuffEnabled()), titles);
			actions = new DownloadListItem(settings, views.getMenuScene(), detail);
			options = new SortTitlesTask(settings, views.getButtonMenu2(), detail);
			// The date and weather stand over the menu from its start.
			clock = new DateWeatherWidget(settings, views.getDateTimeDisplay(), home);
			clock.show();
			// The RSS ticker at the menu's foot, when the server named feed providers.
			if (AppSettings.isRssEnabled())
			{
				ticker = new RssTickerMenu(settings, views.getTickerGraphics(), home);
				ticker.startDisplay();
				ticker.show();
			}
		}
	}

	/** Streamed playback has started: the menu goes and the playback screen takes the keys. */
	public void showPlayback()
	{
		build();
		if (playback == null)
		{
			playback = new PlaybackScreen(settings, views.getPlaybackOverlay(), null);
		}
		// The timeline runs over the item's running time, in the HD graphics set.
		playback.setEndLevel((int) settings.getApplication().getFeedManager().getSource().getRating(actions.itemIndex));
		playback.setStartLevel(1080);
		detail.getNavigator().deactivate(false);
		setActive(false);
		clock.hide();
		if (ticker != null)
		{
			ticker.hide();
		}
		playback.show();
		settings.getPortalController().update();
	}

	/** Playback has ended or was left: the detail page takes the keys again. */
	public void closePlayback()
	{
		if (playback != null)
		{
			playback.hide();
		}
		clock.show();
		if (ticker != null)
		{
			ticker.show();
		}
		detail.show();
		// The categories stand over the page again.
		home.getNavigator().activate(false);
		settings.getPortalController().update();
	}

	/** A dialog with two buttons over the owner. */
	public BaseScreen createDialog(MenuScreen2 owner)
	{
		build();
		return new BaseScreen(settings, views.getThirdPanel(), owner);
	}

	/** A message over the owner. */
	public BaseScreen createMessageScreen(MenuScreen2 owner)
	{
		build();
		return new BaseScreen(settings, views.getSecondPanel(), owner);
	}

	/** The categories, the menu's first screen. */
	public MenuScreen2 getHomeScreen()
	{
		build();
		return home;
	}

	/** The title cards of the open category. */
	public TitleCardMenu getCategoryView()
	{
		build();
		return titles;
	}

	public DownloadListItem getDownloadListItem()
	{
		build();
		return actions;
	}

	public SortTitlesTask getOptionsDialog()
	{
		build();
		return options;
	}

	/** The cards of the title cards screen. */
	public SegmentController getSegmentController()
	{
		return (SegmentController) getCategoryView().getNavigator();
	}

	/** Shows or takes away the categories and the title cards. */
	public void setActive(boolean active)
	{
		if (active)
		{
			getHomeScreen().show();
		}
		else
		{
			home.getNavigator().deactivate(false);
			titles.getNavigator().deactivate(false);
		}
	}

	/** Opens a category: its titles are loaded and their cards take the keys. */
	public void selectChannel(int index)
	{
		channel = index;
		settings.getApplication().getFeedManager().loadTitleSafely(index);
		getCategoryView().setSelectedIndex(0);
		titles.show();
	}

	/** Gives the keys to the open category's title cards. */
	public void showTitles()
	{
		if (channel != -1)
		{
			getCategoryView().show();
		}
	}

	/** The number of titles in the open category. */
	public int getTitleCount()
	{
		return settings.getApplication().getFeedManager().getTotalContentCount();
	}

	/** The picture of a title's card, by URL. */
	public String getLabel(int index)
	{
		return settings.getApplication().getFeedManager().getTitleInfo(index);
	}

	/** The title art of a title's card, by URL. */
	public String getTitleArt(int index)
	{
		return settings.getApplication().getFeedManager().getTitleDetail(index);
	}

	/** The number of downloaded items. */
	public int getDownloadCount()
	{
		return settings.getApplication().getFeedManager().getDownloadCount();
	}

	/** Opens a title: its items are loaded and shown on the detail page. */
	public void selectItem(int index)
	{
		settings.getApplication().getFeedManager().loadContentForTitle2(index);
		detail.setCurrentPosition(index);
		detail.show();
	}

	/** Opens the first entry of My Stuff, the downloads, as any other title. */
	public void selectDefault(int index)
	{
		selectItem(index);
	}

	/** The items of the open title: this menu answers for them. */
	public ScreenHolder getItems()
	{
		return this;
	}

	/** The name of an item of the open title. */
	public String getTitle(int index)
	{
		return settings.getApplication().getFeedManager().getContentName(index);
	}

	/** The number of items of the open title. */
	public int size()
	{
		return settings.getApplication().getFeedManager().getTotalItems();
	}

	/**
	 * A screen that had no listener of its own closed: the categories take the keys again.
	 */
	public void onEvent(BaseScreen screen, int code)
	{
		getHomeScreen().restoreFocus();
		settings.getScreenManager().setActiveScreen(home);
	}
}
