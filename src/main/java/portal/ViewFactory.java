/*
 * Builds each portal screen by fetching its graphics object from the presentation factory held in
 * the inherited handler field. It then constructs a screen-specific controller from the inherited
 * host, that object and the owning ScreenNode. createHandler chooses which factory class to build
 * from AppSettings. The create methods need handler to refer to a PresentationFactory, such as one
 * returned by createHandler, before they are called. Otherwise the cast throws ClassCastException,
 * or a null handler fails on the getter call.
 */
package portal;

/**
 * Create all of the different types of panels needed to represent each page.
 * <p>
 * Using the Abstract Factory pattern.
 */
public class ViewFactory extends ComponentBinding {

    /** Create the resume screen. */
    public ResumeScreen createResumeScreen(ScreenNode owner) {
        // Every create method casts handler to PresentationFactory, which BackgroundScreenFactory extends.
        ButtonGroupPanel first = ((PresentationFactory) handler)
                .getButtonGroupPanel();
        // Each create method follows the same two steps: fetch the graphics object from the
        // factory, then build the screen from host, that object and owner.
        ResumeScreen panel2 = new ResumeScreen(host, first,
                owner);
        return panel2;
    }

    /** Create the channel menu. */
    public ChannelMenu createChannelMenu(ScreenNode owner) {
        // The channel menu is built around the factory's ButtonMenu.
        ButtonMenu menu = ((PresentationFactory) handler).getButtonMenu();
        ChannelMenu panel2 = new ChannelMenu(host, menu, owner);
        return panel2;
    }

    /** Create the title card menu. */
    public TitleCardMenu createTitleCardMenu(ScreenNode owner) {
        // The title card menu is built around the factory's SegmentController.
        SegmentController roster = ((PresentationFactory) handler)
                .getSegmentController();
        TitleCardMenu panel2 = new TitleCardMenu(host, roster, owner);
        return panel2;
    }

    /** Create the download page. */
    public DownloadPage createDownloadPage(ScreenNode owner) {
        // The download page is built around the factory's DownloadCollection.
        DownloadCollection menu = ((PresentationFactory) handler)
                .getDownloadCollection();
        DownloadPage panel2 = new DownloadPage(host, menu, owner);
        return panel2;
    }

    /** Create the detail page. */
    public MenuController createDetailPage(ScreenNode owner) {
        // The branch passes host.isMyStuffEnabled() through as the flag, so getDetailPanel(true)
        // is requested only when MyStuff is on.
        DetailPanel panel = null;
        // produce one detail page or another
        // depending on whether MyStuff is enabled
        if (host.isMyStuffEnabled()) {
            panel = ((PresentationFactory) handler).getDetailPanel(true);
        }
        else {
            panel = ((PresentationFactory) handler).getDetailPanel(false);
        }
        // The detail panel is wrapped in a MenuController rather than a page class of its own.
        MenuController panel2 = new MenuController(host, panel, owner);
        return panel2;
    }

    /** Create the manage page. */
    public ManagePage createManagePage(ScreenNode owner) {
        // The manage page is built around the factory's meter panel.
        MeterDetailPanel menu = ((PresentationFactory) handler).getMeterPanel();
        ManagePage panel2 = new ManagePage(host, menu, owner);
        return panel2;
    }

    /** Create the first background panel. */
    public BaseScreen createFirstPanel(ScreenNode owner) {
        // The six background panel methods differ only in which TextPanel getter they call. Each
        // wraps its panel in a plain BaseScreen.
        TextPanel panel = ((PresentationFactory) handler).getFirstPanel();

        BaseScreen panel2 = new BaseScreen(host, panel, owner);
        return panel2;
    }

    /** Create the second background panel. */
    public BaseScreen createSecondPanel(ScreenNode owner) {
        TextPanel panel = ((PresentationFactory) handler).getSecondPanel();

        BaseScreen panel2 = new BaseScreen(host, panel, owner);
        return panel2;
    }

    /**
     * Create the third background panel.
     */
    public BaseScreen createThirdPanel(ScreenNode owner) {
        TextPanel panel = ((PresentationFactory) handler).getThirdPanel();

        BaseScreen panel2 = new BaseScreen(host, panel, owner);
        return panel2;
    }

    /**
     * Create the fourth background panel.
     */
    public BaseScreen createFourthPanel(ScreenNode owner) {
        TextPanel panel = ((PresentationFactory) handler).getFourthPanel();

        BaseScreen panel2 = new BaseScreen(host, panel, owner);
        return panel2;
    }

    /**
     * Create the fifth background panel.
     */
    public BaseScreen createFifthPanel(ScreenNode owner) {
        TextPanel panel = ((PresentationFactory) handler).getFifthPanel();

        BaseScreen panel2 = new BaseScreen(host, panel, owner);
        return panel2;
    }

    /**
     * Create the sixth background panel.
     */
    public BaseScreen createSixthPanel(ScreenNode owner) {
        TextPanel panel = ((PresentationFactory) handler).getSixthPanel();

        BaseScreen panel2 = new BaseScreen(host, panel, owner);
        return panel2;
    }

    /** Create the download list item. */
    public DownloadListItem createDownloadListItem(ScreenNode owner) {
        // The download list item is built around the factory's MenuScene.
        MenuScene menu = ((PresentationFactory) handler).getMenuScene();

        DownloadListItem panel2 = new DownloadListItem(host, menu, owner);
        return panel2;
    }

    /** Create the navigation handler. */
    public NavigationHandler createNavigationHandler(ScreenNode owner) {
        // The same hNeeded value goes both to the factory and to the NavigationHandler, so the two
        // are built with one setting.
        final boolean hNeeded = true;

        SwitchableMenuItem menu = ((PresentationFactory) handler)
                .getSwitchableMenuItem(hNeeded);

        NavigationHandler panel2 = new NavigationHandler(host, menu, owner,
                hNeeded);
        return panel2;
    }

    /**
     * Create the help page, with one help text per available section.
     */
    public MenuNavigator createHelpPage(ScreenNode owner) {
        // includes the RSS help section
        boolean manageExists = AppSettings.isRssEnabled();
        // includes the sort help section
        boolean includeSort = true;

        // The same two flags later reach MenuNavigator, so the panel and the urls array below are
        // derived from one pair of values.
        ControlPanel menu = ((PresentationFactory) handler).getControlPanel(
                manageExists, includeSort);

        String[] urls = null;
        // urls holds one translated help string per included section, in the order overview, sort
        // titles, RSS, downloading, storage management, with absent sections left out. With RSS
        // enabled it has five entries, with RSS at index 2.
        if (manageExists && includeSort) {
            urls = new String[] {
                    TranslationManager.getInstance().getString("OVERVIEW_HELP"),
                    TranslationManager.getInstance().getString(
                            "SORT_TITLES_HELP"),
                    TranslationManager.getInstance().getString("RSS_HELP"),
                    TranslationManager.getInstance().getString(
                            "DOWNLOADING_HELP"),
                    TranslationManager.getInstance().getString(
                            "STORAGE_MANAGEMENT_HELP") };
        }
        else if (manageExists) {
            // With RSS but without sort there are four entries, and RSS moves to index 1.
            urls = new String[] {
                    TranslationManager.getInstance().getString("OVERVIEW_HELP"),
                    TranslationManager.getInstance().getString("RSS_HELP"),
                    TranslationManager.getInstance().getString(
                            "DOWNLOADING_HELP"),
                    TranslationManager.getInstance().getString(
                            "STORAGE_MANAGEMENT_HELP") };
        }
        else if (includeSort) {
            // no RSS section
            urls = new String[] {
                    TranslationManager.getInstance().getString("OVERVIEW_HELP"),
                    TranslationManager.getInstance().getString(
                            "SORT_TITLES_HELP"),
                    TranslationManager.getInstance().getString(
                            "DOWNLOADING_HELP"),
                    TranslationManager.getInstance().getString(
                            "STORAGE_MANAGEMENT_HELP") };
        }
        else {
            // no RSS and no sort section
            urls = new String[] {
                    TranslationManager.getInstance().getString("OVERVIEW_HELP"),
                    TranslationManager.getInstance().getString(
                            "DOWNLOADING_HELP"),
                    TranslationManager.getInstance().getString(
                            "STORAGE_MANAGEMENT_HELP") };
        }

        // The flags are passed along with urls, so MenuNavigator receives both the section list
        // and the strings built for it.
        MenuNavigator panel2 = new MenuNavigator(host, menu, owner, urls,
                manageExists, includeSort);
        return panel2;
    }

    /**
     * Create the date and weather widget.
     */
    public DateWeatherWidget createDateWeatherWidget(ScreenNode owner) {
        // The widget is built around the factory's DateTimeDisplay.
        DateTimeDisplay menu = ((PresentationFactory) handler).getDateTimeDisplay();
        DateWeatherWidget panel2 = new DateWeatherWidget(host, menu, owner);
        return panel2;
    }

    /**
     * Create the playback screen.
     */
    public PlaybackScreen createPlaybackScreen(ScreenNode owner) {
        PlaybackOverlay info = ((PresentationFactory) handler).getPlaybackOverlay();
        PlaybackScreen panel2 = new PlaybackScreen(host, info, null);
        return panel2;
    }

    /** Create the sort titles page. */
    public SortTitlesTask createSortTitlesTask(ScreenNode owner) {
        // The sort titles task is built around the factory's SortOptionsMenu.
        SortOptionsMenu menu = ((PresentationFactory) handler).getSortOptionsMenu();

        SortTitlesTask panel2 = new SortTitlesTask(host, menu, owner);
        return panel2;
    }

    /**
     * Create the RSS ticker menu.
     */
    public RssTickerMenu createRssTickerMenu(ScreenNode owner) {
        // The RSS ticker menu is built around the factory's ticker graphics.
        TickerMenuGraphics menu = ((PresentationFactory) handler).getTickerGraphics();

        RssTickerMenu panel2 = new RssTickerMenu(host, menu, owner);
        return panel2;
    }

    /**
     * Choose a presentation factory depending on whether the base screen is
     * enabled in the settings.
     */
    public PlayerAware createHandler() {
        // Settings are read from the singleton. Both branches pass screen options 1 to 12 in the
        // same order, so the two factories get identical arguments and differ only in class.
        AppSettings settings = AppSettings.getInstance();
        if (settings.isBaseScreenEnabled()) {
            // When the base screen is enabled, a plain PresentationFactory is returned.
            PlayerAware pla = new PresentationFactory(settings.getScreenOption1(),
                    settings.getScreenOption2(), settings.getScreenOption3(),
                    settings.getScreenOption4(), settings.getScreenOption5(),
                    settings.getScreenOption6(), settings.getScreenOption7(),
                    settings.getScreenOption8(), settings.getScreenOption9(),
                    settings.getScreenOption10(), settings.getScreenOption11(),
                    settings.getScreenOption12());
            return pla;
        }

        // Otherwise a BackgroundScreenFactory is returned. Callers see either result only through
        // the PlayerAware type.
        PlayerAware pla = new BackgroundScreenFactory(settings
                .getScreenOption1(), settings.getScreenOption2(), settings
                .getScreenOption3(), settings.getScreenOption4(), settings
                .getScreenOption5(), settings.getScreenOption6(), settings
                .getScreenOption7(), settings.getScreenOption8(), settings
                .getScreenOption9(), settings.getScreenOption10(), settings
                .getScreenOption11(), settings.getScreenOption12());
        return pla;
    }

}
