package portal;

/**
 * The portal's menu. It keeps the menu's screens and moves between the levels: the categories
 * (the home screen), the titles of a category (the title cards; My Stuff's are its downloads
 * page) and the items of a title (the detail page; the downloads' is the manage page). The
 * screens come from the factory's create methods, the RSS ticker when AppSettings.isRssEnabled()
 * (the flag ViewFactory's help page reads for its RSS section), then the bottom navigation
 * under it; the sort options and the help page that the navigation opens are made when first
 * opened.
 */
public class ScreenHolder implements ResultListener
{
	protected AppSettings settings;
	protected ViewFactory factory;
	protected ChannelMenu home;
	protected TitleCardMenu titles;
	protected DownloadPage downloads;
	protected MenuController detail;
	protected ManagePage manage;
	protected DownloadListItem actions;
	protected SortTitlesTask options;
	protected PlaybackScreen playback;
	protected DateWeatherWidget clock;
	protected RssTickerMenu ticker;
	protected ResumeScreen resume;

	/** The item playing or played last, which Application.resumeTime belongs to. */
	protected String resumeItem;
	protected NavigationHandler navigation;
	protected SortTitlesTask sorting;
	protected MenuNavigator help;

	/** The open category, or -1 before one is opened. */
	protected int channel = -1;

	public void attach(AppSettings settings)
	{
		this.settings = settings;
	}

	/** The factory the screens come from (AppSettings.register). */
	public void setFactory(ViewFactory factory)
	{
		this.factory = factory;
	}

	/**
	 * Makes the screens with the factory the first time one is asked for, each with the screen
	 * that takes the keys back when it closes.
	 */
	protected void build()
	{
		if (home == null)
		{
			home = factory.createChannelMenu(null);
			titles = factory.createTitleCardMenu(home);
			// My Stuff's cards take the title cards' parts when they show.
			downloads = factory.createDownloadPage(home);
			detail = factory.createDetailPage(titles);
			manage = factory.createManagePage(downloads);
			actions = factory.createDownloadListItem(detail);
			options = factory.createSortTitlesTask(detail);
			// The date and weather stand over the menu from its start.
			clock = factory.createDateWeatherWidget(home);
			clock.show();
			// The RSS ticker at the menu's foot, when the server named feed providers.
			if (AppSettings.isRssEnabled())
			{
				ticker = factory.createRssTickerMenu(home);
				ticker.startDisplay();
				ticker.show();
			}
			// The bottom navigation under the ticker, shown with the menu; it takes the keys from
			// the ticker.
			navigation = factory.createNavigationHandler(home);
			navigation.getNavigator().activate(false);
		}
	}

	/**
	 * The playback screen, made the first time; its spinner turns while the stream buffers.
	 */
	public PlaybackScreen getPlaybackScreen()
	{
		build();
		if (playback == null)
		{
			playback = factory.createPlaybackScreen(null);
			resume = factory.createResumeScreen(playback);
		}
		return playback;
	}

	/**
	 * Streamed playback has started: the menu goes and the playback screen takes the keys. An
	 * item the user left before its end asks first whether to play on from there.
	 */
	public void showPlayback()
	{
		getPlaybackScreen();
		// The timeline runs over the item's running time, in the HD graphics set.
		playback.setEndLevel((int) settings.getApplication().getFeedManager().getSource().getRating(actions.itemIndex));
		playback.setStartLevel(1080);
		// Actions opened again while the stream buffered go with the page.
		if (actions.isShowing())
		{
			actions.hide();
		}
		actions.owner.getNavigator().deactivate(false);
		setActive(false);
		clock.hide();
		navigation.getNavigator().deactivate(false);
		if (ticker != null)
		{
			ticker.hide();
		}
		playback.show();
		String item = getTitle(actions.itemIndex);
		if (Application.hasResumePoint() && item.equals(resumeItem))
		{
			resume.show();
		}
		resumeItem = item;
		settings.getPortalController().update();
	}

	/**
	 * Playback has ended or was left: the downloads, which streaming stopped, go on from their
	 * records, and the page the item was chosen on takes the keys again at the row that was played.
	 */
	public void closePlayback()
	{
		if (playback != null)
		{
			resume.getNavigator().deactivate(false);
			playback.hide();
		}
		settings.getApplication().getFeedManager().refreshContent();
		clock.show();
		if (ticker != null)
		{
			ticker.show();
		}
		navigation.getNavigator().activate(false);
		actions.owner.showAt(actions.itemIndex);
		// The categories stand over the page again.
		home.getNavigator().activate(false);
		settings.getPortalController().update();
	}

	/** A dialog with two buttons over the owner. */
	public BaseScreen createDialog(ScreenNode owner)
	{
		return factory.createThirdPanel(owner);
	}

	/** A message over the owner. */
	public BaseScreen createMessageScreen(ScreenNode owner)
	{
		return factory.createSecondPanel(owner);
	}

	/** The categories, the menu's first screen. */
	public ScreenNode getHomeScreen()
	{
		build();
		return home;
	}

	/** The title cards of the open category: My Stuff's are its downloads page. */
	public TitleCardMenu getCategoryView()
	{
		build();
		return channel != -1 && channel == settings.getApplication().getFeedManager().getSelectedIndex() ? downloads
				: titles;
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
		build();
		return (SegmentController) titles.getNavigator();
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
			getCategoryView().getNavigator().deactivate(false);
		}
	}

	/**
	 * Opens a category: its titles are loaded and their cards take the keys; the detail page goes
	 * back to them.
	 */
	public void selectChannel(int index)
	{
		channel = index;
		settings.getApplication().getFeedManager().loadTitleSafely(index);
		getCategoryView().setSelectedIndex(0);
		detail.parent = getCategoryView();
		getCategoryView().show();
	}

	/**
	 * Gives the keys to the open category's title cards; with none open, to the row under the
	 * menu.
	 */
	public void showTitles()
	{
		if (channel != -1)
		{
			getCategoryView().show();
		}
		else
		{
			focusBelow();
		}
	}

	/** Whether a category is open, so its title cards stand over the RSS ticker. */
	public boolean isCategoryOpen()
	{
		return channel != -1;
	}

	/**
	 * Gives the keys from the categories or the title cards to the row under them: the RSS
	 * ticker, or the bottom navigation when the menu has no ticker.
	 */
	public void focusBelow()
	{
		ScreenNode below = ticker != null ? (ScreenNode) ticker : navigation;
		below.onInitialize();
		settings.getFocusManager().setFocus(below);
		settings.getPortalController().update();
	}

	/** The RSS ticker, or null when the server named no feed providers. */
	public RssTickerMenu getTicker()
	{
		build();
		return ticker;
	}

	/** The bottom navigation. */
	public NavigationHandler getNavigation()
	{
		build();
		return navigation;
	}

	/** The sort options opened from the bottom navigation, which they give the keys back to. */
	public SortTitlesTask getSortPanel()
	{
		if (sorting == null)
		{
			sorting = factory.createSortTitlesTask(navigation);
		}
		return sorting;
	}

	/** The help page opened from the bottom navigation, which its Back gives the keys back to. */
	public MenuNavigator getHelpPage()
	{
		if (help == null)
		{
			help = factory.createHelpPage(navigation);
		}
		return help;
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

	/** Opens the first entry of My Stuff, the downloads: the manage page lists them. */
	public void selectDefault(int index)
	{
		settings.getApplication().getFeedManager().loadContentForTitle2(index);
		manage.setCurrentPosition(index);
		manage.show();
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
