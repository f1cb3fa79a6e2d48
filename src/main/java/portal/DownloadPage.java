/*
 * Title card menu page for downloads whose item list is treated as a DownloadCollection. show
 * copies state into that collection before the inherited show. clearLabels gives the model's label
 * 0 and the download state to each slot whose order value is 0 and blanks every other subtitle.
 * Selecting entry 0 with no downloads shows a warning on a message screen made by AppSettings;
 * otherwise the page animates, plays sound 2, exits, and then either reinitialises when the
 * application is suspended or hides and selects the model entry.
 */
package portal;

public class DownloadPage extends TitleCardMenu
    implements ResultListener
{

    public DownloadPage(AppSettings langArray, ScreenComponent screenObject, ScreenNode car)
    {
        super(langArray, screenObject, car);
        // Created once per page and reused for each warning.
        messageScreen = langArray.createMessageScreen(this);
    }
    
    public SegmentController getSegmentController()
    {
        return model.getSegmentController();
    }

    public void onEvent(BaseScreen bs, int result)
    {}
    
    public void show()
    {
        ((DownloadCollection) itemList).copyStateFrom();
        super.show();
    }
    
    protected void clearLabels()
    {
        int order[] = buildIndexOrder(getCount(), selectedIndex);
        for (int i = 0; i < order.length; i++)
        {
            if (order[i] == 0)
            {
                ((DownloadCollection) itemList).setSubtitleAt(i, model.getLabel(0));
                ((DownloadCollection) itemList).setDownloadState(i);
            }
            else
            {
                ((DownloadCollection) itemList).setSubtitleAt(i, "");
            }
        }
    }

    public void onSelect()
    {
        if (selectedIndex == 0 && model.getDownloadCount() == 0)
        {
            // The page registers itself as listener; its onEvent ignores the result, so closing
            // the warning changes nothing.
            messageScreen.setState(0);
            messageScreen.setText(TranslationManager.getInstance().getString("NO_DOWNLOADS_WARNING_MESSAGE"));
            messageScreen.setListener(this);
            messageScreen.show();
        }
        else
        {
            animateScroll();
            SoundPlayer.getInstance().play(2);
            onExit();
            if (Application.isSuspended())
            {
                // While the application is suspended the page reinitialises instead of hiding and
                // selecting.
                onInitialize();
            }
            else
            {
                hide();
                if (selectedIndex == 0)
                {
                    // Entry 0 goes through selectDefault; every other entry through selectItem.
                    model.selectDefault(selectedIndex);
                }
                else
                {
                    model.selectItem(selectedIndex);
                }
            }
        }
    }
    
    public void moveSelection(int direction)
    {
        // An empty list leaves the selection unchanged and avoids a modulo by zero.
        if (getCount() > 0)
        {
            if (direction > 0)
            { 
                // Wraps forward: with 4 items, index 3 becomes 0.
                selectedIndex = (selectedIndex+1) % getCount();
            }
            else if (direction < 0)
            {
                // Adding the count keeps the value non-negative: index 0 with 4 items gives (-1 +
                // 4) % 4 = 3.
                selectedIndex = (selectedIndex-1 + getCount()) % getCount();
            }        
        }        
    }    
    
    protected BaseScreen messageScreen;

}
