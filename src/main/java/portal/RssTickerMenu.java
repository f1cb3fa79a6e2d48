package portal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Version of CarouselBase optimized for use with RSS feeds
 * 
 * 
 */

public class RssTickerMenu
	extends
	CarouselBase
	implements
	PauseToggle
{

    /**
     * Refresh callback, scheduled fifteen minutes (15 * 60 * 1000 = 900000 ms) ahead.
     */
    private ShutdownCallback refreshTrigger;
    private int feedIndex = 0;
    private boolean pendingFeedChange = false;
    /**
     * -1 means no feed is loaded, otherwise an index into the feed providers. index can differ
     * from it while the user browses providers.
     */
    private int curLoadedFeedIndex = -1;
    /**
     * True while hidden; the ticker advances to the next item only while this is false.
     */
    protected boolean stopRssAnimation = true;

    /**
     * Constructs a TickerMenu, requests the feed and schedules the periodic refresh.
     * 
     * @param app The app which includes the menu
     * @param helper The scene which performs the animations for the carousel elements
     * @param menuView The menu view passed to the CarouselBase
     */
    public RssTickerMenu(AppSettings app, ScreenComponent helper, ScreenNode menuView)
    {
        super(app, helper, menuView);
        refreshTrigger = new ShutdownCallback(this);
        requestFeed();
        ((PortalApplication) app.getApplication()).enqueueAt(15 * 60 * 1000L, refreshTrigger);
    }

    /**
     * A provider-selection focus exists only with two or more providers; with one, nothing
     * changes.
     */
    public void onInitialize()
    {
        // set the PROVIDER focused
        if(getCount() > 1)
        {
            // There are at least two RSS Feeds to show, so enable the PROVIDER Label
            showProviderName(false);
            ((TickerMenuGraphics) getNavigator()).setFocusLevel(getCount());
            pendingFeedChange = true;
        }

    }

    /**
     * true clears the label; false shows the value of the provider at the current index.
     */
    public void showProviderName(boolean showTextBox)
    {
        if(showTextBox)
        {
            ((TickerMenuGraphics) getNavigator()).setLabelText("");
        }
        else
        {
            ArrayList feeds = manager.getFeedProviders();
            ((TickerMenuGraphics) getNavigator()).setLabelText(((ConfigEntry) feeds.get(index)).getValue());
        }

    }

    /**
     * Focus returns to the ticker text and any browsing is discarded: index snaps back to the
     * loaded feed.
     */
    public void resumeTicker()
    {

        if(getCount() > 1)
        {
            // There are more than two feeds to chose from, so drop focus back to
            // the ticker text area
            showProviderName(true);
            ((TickerMenuGraphics) getNavigator()).loseFocus();
            index = curLoadedFeedIndex;
            pendingFeedChange = false;
        }

    }

    /**
     * Used to reset focus back to ticker text when moving up or down between sections
     */
    public void onMoveUp()
    {
        resetToLoaded();

        SoundPlayer.getInstance().play(0);

        UpperMenu menu;
        if(!manager.useAlternateUpperMenu())
        {
            menu = manager.getUpperMenu();
        }
        else
        {
            menu = manager.getAlternateUpperMenu();
        }
        resumeTicker();
        menu.onInitialize();
        manager.getFocusManager().setFocus(menu);
    }

    public void onMoveDown()
    {
        resetToLoaded();

        SoundPlayer.getInstance().play(0);
        LowerMenu menu = manager.getLowerMenu();
        resumeTicker();
        menu.onInitialize();
        manager.getFocusManager().setFocus(menu);
    }

    public void onMoveLeft()
    {
        // With exactly two providers the carousel does not wrap: left is blocked at index 0, right
        // at index 1.
        if(index == 0 && getCount() == 2)
        {
            return;
        }
        else if(getCount() > 1)
        {
            SoundPlayer.getInstance().play(0);
            scrollPrevious();
            // scrollPrevious has already moved index, so every window slot is refilled around the
            // new one.
            displayFeedAt(index);
            showProviderName(false);
        }

    }

    public void onMoveRight()
    {
        if(index == 1 && getCount() == 2)
        {
            return;
        }
        else if(getCount() > 1)
        {
            SoundPlayer.getInstance().play(0);
            scrollNext();
            displayFeedAt(index);
            showProviderName(false);
        }

    }

    /**
     * Selecting the feed already loaded only plays the animation. Otherwise feedRequested is
     * cleared so loadFeedUrl will issue a new load.
     */
    public void onSelect()
    {
        SoundPlayer.getInstance().play(1);
        playSwapAnimation();

        if(curLoadedFeedIndex != index)
        {
            curLoadedFeedIndex = index;
            feedRequested = false;

            // reschedule the refresh and ask for the new feed
            ((PortalApplication) manager.getApplication()).enqueue(refreshTrigger);
            ((PortalApplication) manager.getApplication()).enqueueAt(15 * 60 * 1000L, refreshTrigger);
            requestFeed();
        }

    }

    /**
     * Blocks the calling thread for 150 ms between the two container states.
     */
    protected void playSwapAnimation()
    {
        ((TickerMenuGraphics) navigator).setContainerState(1, 2);
        manager.getScene().repaint();
        SceneGraphics.sleep(150L);
        ((TickerMenuGraphics) navigator).setContainerState(1, 1);
        manager.getScene().repaint();
    }

    /**
     * shows the menu and updates the ticker via <code>updateTicker2()</code>.
     */
    public void show()
    {
        AppLog.log("RSSTickerMenu show starting", 1);
        // Cleared before updateTicker2 so the scheduled callbacks keep advancing the ticker.
        stopRssAnimation = false;
        AppLog.log("RSSTickerMenu show after setting stopRSSAnimation", 1);
        super.show();
        AppLog.log("RSSTickerMenu show, before updateTicker()", 1);
        updateTicker2();
    }

    /**
     * hides the menu and halts the ticker animation.
     */
    public void hide()
    {
        stopRssAnimation = true;
        ((TickerMenuGraphics) navigator).getAnimation().stop();
        super.hide();
    }

    /**
     * indicates the number of carousel elements that should be visible at a given time based on the count of elements.
     * 
     * @return 1 if the count is equal to 1 and 3 if the count is any other value.
     */
    protected int windowSize(int count)
    {
        // count 1 gives 1, any other count gives 3. With two providers the three slots repeat one
        // provider: index 0 gives [1, 0, 1].
        switch (count)
        {
        case 1:
            return 1;
        default:
            return 3;
        }
    }

    /**
     * asks for the feed data of the currently loaded feed, or of the first active feed if none is loaded.
     */
    public void requestFeed()
    {

        if(curLoadedFeedIndex > -1 && curLoadedFeedIndex < manager.getFeedProviderCount())
        {
            AppLog.log("getting RSS feed for feed: "
                + ((ConfigEntry) manager.getFeedProviders().get(curLoadedFeedIndex)).getValue(), 2);
        }

        loadFeedUrl(getCurrentFeedUrl());
    }

    private boolean feedRequested = false;
    private boolean firstRun = true;

    /**
     * At most one load is issued until feedRequested is cleared, which only onSelect does; a null
     * URL skips the load. The refresh is scheduled even when no load happens.
     */
    public void loadFeedUrl(String selectedFeedUrl)
    {
        if(!feedRequested && selectedFeedUrl != null)
        {
            manager.loadFeed(selectedFeedUrl);
            feedIndex = 0;
            feedRequested = true;
        }
        ((PortalApplication) manager.getApplication()).enqueueAt(15 * 60 * 1000L, refreshTrigger);
    }

    /**
     * Returns the provider's label as the URL, not its value. With nothing loaded it picks the
     * first enabled provider, records it as loaded and moves index there. Returns null when no
     * provider is enabled.
     */
    public String getCurrentFeedUrl()
    {
        // -1 indicates that no ticker is loaded
        if(curLoadedFeedIndex == -1 || curLoadedFeedIndex >= manager.getFeedProviderCount())
        {
            ArrayList items = manager.getFeedProviders();
            index = findActiveFeedIndex();

            if(index > -1)
            {
                curLoadedFeedIndex = index;
                String feedAtIndex = ((ConfigEntry) items.get(index)).getLabel();
                return feedAtIndex;
            }
            else
            {
                return null;
            }
        }
        else
        {
            ArrayList items = manager.getFeedProviders();
            if(items != null)
            {
                String currentFeedUrl = ((ConfigEntry) items.get(curLoadedFeedIndex)).getLabel();
                return currentFeedUrl;
            }
            else
            {
                return null;
            }
        }
    }

    public void onRefreshTimer()
    {
        updateTicker2();
    }

    boolean firstUpdate = true;

    /**
     * While the intro animates, this retries every 42 ms. Otherwise the next callback is scheduled
     * after the scroll's frames at 42 ms each, e.g. 240 frames give 10080 ms. A frame value of -1
     * falls back to the total frame count.
     */
    public void updateTicker2()
    {

        if(manager.getApplication().isIntroAnimating())
        {
            ((PortalApplication) manager.getApplication()).enqueueAt(42, this);
            return;
        }
        else
        {
            AppLog.log("updateTicker() not being delayed by introAnim", 1);
        }

        String text = getFeedText(feedIndex);
        AppLog.log("got feed text", 1);

        ((TickerMenuGraphics) getNavigator()).setScrollText(text);

        AppLog.log("set(ed)Text", 1);

        int numFrames = ((TickerMenuGraphics) getNavigator()).getAnimationFrame();

        AppLog.log("numFrames " + numFrames, 1);

        ((TickerMenuGraphics) getNavigator()).startScrolling();
        AppLog.log("done playing Animation", 1);

        if(numFrames == -1)
        {
            AppLog.log("numFrames == -1, setting timeout", 1);

            int tempNumFrames = ((TickerMenuGraphics) getNavigator()).getFrameCount();
            ((PortalApplication) manager.getApplication()).enqueueAt(tempNumFrames * 42, this);
        }
        else
        {
            AppLog.log("else setting timeout", 1);

            ((PortalApplication) manager.getApplication()).enqueueAt(numFrames * 42, this);
        }

        AppLog.log("started the RSS timeout! (new ticker text!)", 2);
    }

    /**
     * instantiates carousel elements into the carousel menu if required and begins the process of filling them with
     * data via <code>fillContainers()</code>.
     */
    public void startDisplay()
    {

        // The first call builds the containers; later calls only refill them.
        if(firstRun)
        {
            initialize();
            firstRun = false;
        }
        else
        {
            fillContainers();
        }
    }

    /**
     * Fills the <code>HashMap</code> item metadata of the carousel elements with data from a subset of the full data
     * set based on the current selection.
     */
    public void fillContainers()
    {

        int windowSize = windowSize(getCount());
        int[] window = computeWindow(getCount(), index);
        for(int i = 0; i < windowSize; i++)
        {
            // The same map is cleared and refilled for every slot, so each setItemMetadata call
            // sees only that slot's provider.
            fillContainer(containers, window[i]);
            ((ItemGrid) navigator).setItemMetadata(i, containers);
        }

    }

    /**
     * Instantiates carousel elements so that they can be shown and hidden as necessary via alpha transitioning.
     */
    protected void createContainers()
    {

        // Errors are logged and swallowed, so the menu keeps running without containers.
        try
        {
            int windowSize = windowSize(getCount());
            ((ItemGrid) navigator).releaseContainers(windowSize);
            ((ItemGrid) navigator).initItems(windowSize);

            if(curLoadedFeedIndex != -1)
            {
                displayFeedAt(curLoadedFeedIndex);
            }

        }
        catch(Exception ex)
        {
            AppLog.logWithException("Exception creating containers! ", ex, 4);
        }

    }

    /**
     * Streams in correctly aligned data into elements of the carousel based on the currently supplied <code>index</code>
     * for the currently most visible element.
     */
    public void displayFeedAt(int index)
    {

        int[] window = computeWindow(getCount(), index);
        for(int i = 0; i < window.length; i++)
        {
            fillContainer(containers, window[i]);
            ((ItemGrid) navigator).setItemMetadata(i, containers);
        }

        // With two providers one side slot duplicates the other, e.g. [0, 1, 0] at index 1. That
        // side's container and arrow are hidden: the right side at index 1, the left side at index
        // 0.
        if(index == 1 && getCount() == 2)
        {
            ((TickerMenuGraphics) navigator).setArrowAlpha(0, 100);
            ((TickerMenuGraphics) navigator).setArrowAlpha(1, 0);

            ((TickerMenuGraphics) navigator).setContainerAlpha(0, 100);
            ((TickerMenuGraphics) navigator).setContainerAlpha(2, 0);
        }
        else if(index == 0 && getCount() == 2)
        {
            ((TickerMenuGraphics) navigator).setArrowAlpha(0, 0);
            ((TickerMenuGraphics) navigator).setArrowAlpha(1, 100);

            ((TickerMenuGraphics) navigator).setContainerAlpha(2, 100);
            ((TickerMenuGraphics) navigator).setContainerAlpha(0, 0);
        }
    }

    /**
     * computes the full windows of valid indices based on the current count, active index and visible count.
     * 
     * @return the array of indices in the window
     */
    protected int[] computeWindow(int count, int currentIndex)
    {
        int[] window = new int[windowSize(count)];
        // Adding getCount keeps the modulo non-negative. Example: count 5, index 0 gives (0 - 1 +
        // 5) % 5 = 4, so the window is [4, 0, 1]. getCount must be at least 1 or the modulo
        // throws.
        int firstIndex = (currentIndex - window.length / 2 + getCount()) % getCount();
        for(int i = 0; i < window.length; i++)
        {
            window[i] = (firstIndex + i) % getCount();
        }
        return window;
    }

    /**
     * Supplies simple text to be used in the ticker text section based on the current feed item. If the feed is not
     * ready a default is returned.
     * 
     * @return the current feed item or a string indicating that a valid item is not available
     */
    public String getFeedText(int index)
    {
        AppLog.log("starting getFeedText (include black box)", 1);

        if(!manager.isFeedReady())
        {

            AppLog.log("feed is not ready, returning loading string", 1);
            return "Ticker loading...";
        }

        AppLog.log("feed is ready", 1);

        // Wraps to the first item after the last one has been shown.
        if(feedIndex >= manager.getFeedItemCount())
        {
            AppLog.log("current feed item is greater than number of items--loop back to 0", 1);
            feedIndex = 0;
        }

        ArrayList items = manager.getFeedItems();
        AppLog.log("got the arrayList, hopefully with some items in it", 1);

        // A null or empty item list yields the placeholder text instead of an item.
        if(items == null || items.size() <= 0)
        {
            AppLog.log("Found a null feed item.", 2);
            return "No Feeds for This Provider.";
        }
        else
        {
            AppLog.log("valid number of items, not null AL, returning feed", 1);
            return (String) items.get(feedIndex);
        }

    }

    /**
     * First enabled provider; -1 when none is enabled or the list is null.
     */
    public int findActiveFeedIndex()
    {
        ArrayList items = manager.getFeedProviders();

        if(items != null)
        {
            for(int i = 0; i < items.size(); i++)
            {
                ConfigEntry curItem = (ConfigEntry) items.get(i);
                if(curItem.isEnabled())
                {

                    return i;
                }
            }
            return -1;
        }
        else
        {
            return -1;
        }

    }

    public int getCount()
    {
        return manager.getFeedProviderCount();
    }

    /**
     * adjusts the index so that it is one greater than the current index, wrapping around to 0 after the last element.
     * Fills the containers with the appropriate data and initiates the scroll animation of the carousel.
     */
    public void scrollNext()
    {
        ((ItemGrid) navigator).onReset();
        int prevIndex = index;
        // Wraps after the last provider, e.g. count 4, index 3 becomes 0.
        if(index < getCount() - 1)
        {
            index++;
        }
        else
        {
            index = 0;
        }
        currentSlot = nextIndex(prevIndex, getCount(), 1);
        fillContainer(containers, currentSlot);
        ((ItemGrid) navigator).applyMetadata(containers);
        navigator.onMoveDown();
        selectCurrentFeedSlot();

        navigator.setFocusIndex(1);

    }

    /**
     * adjusts the index so that it is one less than the current index, wrapping around to the count of elements - 1
     * when the current index is 0. Fills the containers with the appropriate data and initiates the scroll animation
     * of the carousel.
     */
    public void scrollPrevious()
    {
        ((ItemGrid) navigator).cleanup();
        int prevIndex = index;
        if(index > 0)
        {
            index--;
        }
        else
        {
            // Wraps before the first provider, e.g. count 4, index 0 becomes 3.
            index = getCount() - 1;
        }
        currentSlot = nextIndex(prevIndex, getCount(), 0);
        fillContainer(containers, currentSlot);
        ((ItemGrid) navigator).loadMetadata(containers);
        navigator.onMoveDown();
        selectCurrentFeedSlot();

        navigator.setFocusIndex(1);
    }

    /**
     * Marks the window slot holding the loaded feed without notifying anyone; nothing changes if
     * that feed is outside the window.
     */
    public void selectCurrentFeedSlot()
    {
        int[] window = computeWindow(getCount(), index);
        for(int i = 0; i < window.length; i++)
        {
            if(window[i] == curLoadedFeedIndex)
            {
                navigator.setFocusIndexSilently(i);
                return;
            }
        }
    }

    /**
     * Fill the <code>HashMap</code> metadata of a container with data relative to the current <code>dataIndex</code> if
     * a <code>Map</code> is available. The only property in the <code>Map</code> is "providerImage".
     * 
     * @param containers The Map which contains the data for each of the containers
     * @param dataIndex The current index of the currently selected container
     */
    protected void fillContainer(HashMap containers, int dataIndex)
    {
        // A null map leaves everything unchanged. Both the header text and "providerImage" come
        // from the provider's key.
        if(containers == null)
        {
            return;
        }
        containers.clear();
        ArrayList items = manager.getFeedProviders();
        ((TickerMenuGraphics) navigator).setHeaderText(((ConfigEntry) items.get(dataIndex)).getKey());
        containers.put("providerImage", ((ConfigEntry) items.get(dataIndex)).getKey());
    }

    /**
     * Discards browsing and redisplays the window around the loaded feed.
     */
    public void resetToLoaded()
    {
        navigator.onMoveDown();
        index = curLoadedFeedIndex;
        displayFeedAt(index);

    }

    public boolean isAnimationRunning()
    {
        return !stopRssAnimation;
    }

    protected void onRefresh()
    {
    }

    /**
     * Retries every 42 ms during the intro, and starts the ticker on the first call only. When a
     * scroll has finished it advances to the next item, but only while shown. While still
     * scrolling it polls again in 250 ms.
     */
    public void togglePause()
    {
        if(manager.getApplication().isIntroAnimating())
        {
            ((PortalApplication) manager.getApplication()).enqueueAt(42, this);
            return;
        }
        else
        {
            if(firstUpdate)
            {
                firstUpdate = false;
                updateTicker2();
            }

            if(((TickerMenuGraphics) getNavigator()).isAnimationComplete())
            {
                if(!stopRssAnimation)
                {
                    feedIndex++;
                    updateTicker2();
                }
            }
            else
            {
                AppLog.log("ticker still animating. Waiting breifly...", 2);
                ((PortalApplication) manager.getApplication()).enqueueAt(250, this);
            }

        }
    }
}
