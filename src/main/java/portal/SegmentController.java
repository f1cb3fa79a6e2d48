/*
 * Drives a row of menu items. Each item's place and size come from a PresentationFactory, and a
 * subset of them, kept as slots in activeIndices, is in use. setActiveCount must run before the
 * show, hide and animate methods, since all of them read activeIndices. The show hooks enable
 * items and the left and right buttons. The animate methods run scale tables on the active items
 * and the focus item. They then rotate activeIndices one step and copy the focus item's text into
 * the item that moved to its slot. Items are cast to MenuScreen, InfoMenuScreen, OffscreenBuffer
 * or Drawable as each call needs.
 */
package portal;

public class SegmentController extends ScreenComponent {

    /**
     * Set by setActiveCount. With two active items it picks item 4 instead of item 1, and table 24
     * instead of 21.
     */
    protected boolean swapped = false;

    /**
     * Indices into primaryItems in slot order, where slot 0 is the front item. The animate methods
     * rotate it, and release clears it.
     */
    protected int activeIndices[];

    protected PresentationFactory factory;
    /**
     * Two values per item, passed to setRange by layoutControls, and sized to primaryItems.length
     * by the factory.
     */
    protected int positions[][];
    /**
     * Per-item factor applied to baseWidth and baseHeight in layoutControls.
     */
    protected float scales[];
    protected int zOrder[];
    protected OffscreenBuffer focusItem;
    protected int baseWidth;
    protected int baseHeight;
    protected FrameAnimation leftButton;
    protected FrameAnimation rightButton;
    protected BatchStyler bufferRo;
    protected BatchStyler sliderRo;

    public SegmentController(PortalController v, MenuEntry bufferArray[], MenuEntry focus, PositionedImage imageArray[], FrameAnimation leftNav, FrameAnimation rightNav, int bw, int bh, PresentationFactory r)
    {
        super(v);

        factory = r;

        this.primaryItems = bufferArray;
        this.secondaryItems = imageArray;

        positions = r.createPositions(primaryItems.length);
        scales = r.createScales(primaryItems.length);
        baseWidth = bw;
        baseHeight = bh;
        // Must come after positions, scales and the base size are set, because it reads all of
        // them.
        layoutControls();
        // The focus argument must be an InfoMenuScreen, or this cast throws ClassCastException.
        focusItem = (InfoMenuScreen)focus;
        rightButton = rightNav;
        leftButton = leftNav;
        bufferRo = new BatchStyler(v, 6);
        sliderRo = new BatchStyler(v, 15);
        // Fifteen values, matching the 15 given to this styler's constructor.
        sliderRo.setRotations(new int[] {
            7, 13, 20, 27, 33, 40, 47, 53, 60, 67, 
            73, 80, 87, 93, 100
        });
        sliderRo.setItems(new Drawable[] {
            leftNav, rightNav
        });
    }

    // item 0 is drawn on top, the others are stacked by their distance from it
    protected void computeZOrder()
    {
        // With no items, zOrder keeps its previous value.
        if(primaryItems.length > 0)
        {
            int arraySize = primaryItems.length;
            // For five items, zIndex is 3 and item 0 gets 6. The first loop gives items 1 and 2
            // the values 2 and 0, and the second gives items 3 and 4 the values 2 and 4, so the
            // result is [6,2,0,2,4].
            int zIndex = arraySize / 2 + 1;
            int backIndex = 1;
            zOrder = new int[arraySize];
            zOrder[0] = zIndex * 2;
            for(int j = 1; j <= arraySize / 2; j++)
                zOrder[j] = 2 * ((int)(arraySize / 2) - j);

            for(int k = zIndex; k < arraySize; k++)
                zOrder[k] = 2 * backIndex++;

            for(int l = 0; l < arraySize; l++)
                ((OffscreenBuffer)primaryItems[l]).setZOrder(zOrder[l]);

        }
    }

    /**
     * Counts 1, 2, 3 and 5 build new index arrays. Any other count keeps the previous array, and
     * if none exists yet the loop below throws NullPointerException. Index 4 is used for a swapped
     * count of 2, for 3 and for 5, so those need at least five items.
     */
    public void setActiveCount(int count, boolean swap)
    {
        swapped = swap;
        switch(count)
        {
        case 1:
            activeIndices = new int[1];
            activeIndices[0] = 0;
            break;

        case 2:
            activeIndices = new int[2];
            activeIndices[0] = 0;
            if(swapped)
                activeIndices[1] = 4;
            else
                activeIndices[1] = 1;
            break;

        case 3:
            activeIndices = new int[3];
            activeIndices[0] = 0;
            activeIndices[1] = 1;
            activeIndices[2] = 4;
            break;

        case 5:
            activeIndices = new int[5];
            for(int i = 0; i < 5; i++)
                activeIndices[i] = i;

            break;

        default:
            break;
        }
        // Every active item's subtitle label gets the same icon.
        for(int k = 0; k < activeIndices.length; k++)
            ((MenuScreen)primaryItems[activeIndices[k]]).getSubtitleLabel().setIcon(ImageAnimator.icon188);

    }

    public void onBeforeShow(int duration)
    {
        for(int i = 0; i < activeIndices.length; i++)
            primaryItems[activeIndices[i]].setEnabled(true);

        // With three or more active items both buttons are on. With exactly two, the pair [0,1]
        // enables only the right button and any other pair enables only the left. With one, the
        // buttons are left as they were.
        if(activeIndices.length > 2)
        {
            leftButton.setEnabled(true);
            rightButton.setEnabled(true);
        }
        else
        if(activeIndices.length == 2)
            if(activeIndices[0] == 0 && activeIndices[1] != 4)
            {
                leftButton.setEnabled(false);
                rightButton.setEnabled(true);
            }
            else
            {
                rightButton.setEnabled(false);
                leftButton.setEnabled(true);
            }
        // Delay 0 while showing; onAfterShow raises it to 100.
        leftButton.setDelay(0);
        rightButton.setDelay(0);
    }

    protected void onEnter(int duration)
    {
        TaskGroup sg = new TaskGroup(host);
        int activeItemCount = activeIndices.length;
        ScaleTableSet r = factory.createTableSet();
        BatchStyler ts[] = new BatchStyler[activeIndices.length];
        // Table numbers are picked per slot. Before any rotation each one equals 20 plus the
        // item's index, for example [0,1,4] gets tables 20, 21 and 24. The default branch fills
        // five tables, so it fits only the five-item case.
        switch(activeItemCount)
        {
        case 1:
            ts[0] = r.getTable(20);
            break;

        case 2:
            ts[0] = r.getTable(20);
            if(swapped)
                ts[1] = r.getTable(24);
            else
                ts[1] = r.getTable(21);
            break;

        case 3:
            ts[0] = r.getTable(20);
            ts[1] = r.getTable(21);
            ts[2] = r.getTable(24);
            break;

        default:
            ts[0] = r.getTable(20);
            ts[1] = r.getTable(21);
            ts[2] = r.getTable(22);
            ts[3] = r.getTable(23);
            ts[4] = r.getTable(24);
            break;
        }
        // Each table is bound to the item in the same slot and added to one group, which
        // host.moveToFront then runs.
        for(int i = 0; i < ts.length; i++)
        {
            ts[i].setItem((Drawable)primaryItems[activeIndices[i]]);
            sg.addTask(ts[i], 0);
        }

        host.moveToFront(sg);
    }

    public void onAfterShow(int duration)
    {
        leftButton.setDelay(100);
        rightButton.setDelay(100);
    }

    public void onBeforeHide(int duration)
    {
        for(int i = 0; i < activeIndices.length; i++)
            primaryItems[activeIndices[i]].setEnabled(false);

        // The focus item and both buttons are switched off along with the active items.
        focusItem.setEnabled(false);
        rightButton.setEnabled(false);
        leftButton.setEnabled(false);
        resetSelection();
    }

    /**
     * Clears the title and subtitle labels of every active item. It then re-runs layoutControls to
     * restore every item's original position, size and stacking.
     */
    protected void resetSelection()
    {
        for(int i = 0; i < activeIndices.length; i++)
        {
            ((MenuScreen)primaryItems[activeIndices[i]]).getSubtitleLabel().reset();
            ((MenuScreen)primaryItems[activeIndices[i]]).getTitleLabel().reset();
        }

        layoutControls();
    }

    protected void layoutControls()
    {
        for(int i = 0; i < primaryItems.length; i++)
        {
            primaryItems[i].setRange(positions[i][0], positions[i][1]);
            // The size is truncated to an int; for example, a baseWidth of 300 at scale 0.75 gives
            // 225.
            primaryItems[i].setRate((int)((float)baseWidth * scales[i]), (int)((float)baseHeight * scales[i]));
        }

        computeZOrder();
    }

    /**
     * index is a slot in activeIndices, not a position in primaryItems, so after a rotation the
     * same index reaches a different item.
     */
    public void setSubtitleAt(int index, String s)
    {
        ((MenuScreen)primaryItems[activeIndices[index]]).setSubtitle(s);
    }

    public void setTitleAt(int index, String s)
    {
        ((MenuScreen)primaryItems[activeIndices[index]]).setTitle(s);
    }

    public void setInfoAt(int index, String s)
    {
        ((MenuScreen)primaryItems[activeIndices[index]]).setInfo(s);
    }

    public void setEnabledAt(int index, boolean enable)
    {
        ((MenuScreen)primaryItems[activeIndices[index]]).setEnabled2(enable);
    }

    public void setFocusSubtitle(String s)
    {
        ((MenuScreen)focusItem).setSubtitle(s);
    }

    public void setFocusTitle(String s)
    {
        ((MenuScreen)focusItem).setTitle(s);
    }

    public void setFocusInfo(String s)
    {
        ((MenuScreen)focusItem).setInfo(s);
    }

    public void setDetailAt(int index, String s)
    {
        ((InfoMenuScreen)primaryItems[activeIndices[index]]).setDetail(s);
    }

    public void setFocusEnabled(boolean b)
    {
        ((MenuScreen)focusItem).setEnabled2(b);
    }

    public void setFocusSelected(boolean b)
    {
        ((InfoMenuScreen)focusItem).setSelected(b);
    }

    /**
     * Runs the left-button press, then plays tables on the active slots and the focus item. Slot 0
     * then gets the new title and info, the indices rotate right, and the focus item's text moves
     * into the item now in the middle-back slot. With two active items the focus item is not
     * animated and is only deselected.
     */
    public void animateSelectForward(String label, String text)
    {
        scrollForward();
        TaskGroup sg = new TaskGroup(host);
        int activeItemCount = activeIndices.length;
        ScaleTableSet r = factory.createTableSet();
        int backIndex = -1;
        BatchStyler ts[];
        switch(activeItemCount)
        {
        // Five items use tables 6 to 11, and the sixth table drives the focus item. backIndex is
        // the slot whose labels are cleared before rotation.
        default:
            ts = new BatchStyler[activeIndices.length + 1];
            ts[0] = r.getTable(6);
            ts[1] = r.getTable(7);
            ts[2] = r.getTable(8);
            ts[3] = r.getTable(9);
            ts[4] = r.getTable(10);
            ts[5] = r.getTable(11);
            backIndex = 2;
            break;

        case 3:
            ts = new BatchStyler[activeIndices.length + 1];
            ts[0] = r.getTable(16);
            ts[1] = r.getTable(17);
            ts[2] = r.getTable(18);
            ts[3] = r.getTable(19);
            backIndex = 1;
            break;

        case 2:
            ts = new BatchStyler[activeIndices.length];
            ts[0] = r.getTable(16);
            ts[1] = r.getTable(18);
            break;
        }
        // When there are more tables than active items, the last table is bound to the focus item
        // and that item is enabled so it draws during the move.
        if(activeItemCount != 2)
        {
            for(int i = 0; i < ts.length - 1; i++)
                ts[i].setItem((Drawable)primaryItems[activeIndices[i]]);

            ts[ts.length - 1].setItem(focusItem);
            focusItem.setEnabled(true);
        } else
        {
            for(int j = 0; j < ts.length; j++)
                ts[j].setItem((Drawable)primaryItems[activeIndices[j]]);

        }
        for(int i = 0; i < ts.length; i++)
            sg.addTask(ts[i], 0);

        host.moveToFront(sg);
        // Clears the labels of the item about to receive the focus text. backIndex is read before
        // the rotation.
        if(activeItemCount != 2)
        {
            MenuScreen target2 = (MenuScreen)primaryItems[activeIndices[backIndex]];
            target2.getTitleLabel().reset();
            target2.getSubtitleLabel().reset();
        }
        MenuScreen target = (MenuScreen)primaryItems[activeIndices[0]];
        target.setLevel(0);
        target.setTitle(label);
        target.setInfo(text);
        // rotate the active indices right by one
        int updatedIndices[] = new int[activeIndices.length];
        System.arraycopy(activeIndices, 0, updatedIndices, 1, activeIndices.length - 1);
        // For example, [0,1,2,3,4] becomes [4,0,1,2,3], and item 4 is raised to level 1 as the new
        // front item.
        updatedIndices[0] = activeIndices[activeIndices.length - 1];
        System.arraycopy(updatedIndices, 0, activeIndices, 0, updatedIndices.length);
        primaryItems[activeIndices[0]].setLevel(1);
        if(activeItemCount != 2)
        {
            InfoMenuScreen info = (InfoMenuScreen)focusItem;
            // For five slots this gives slot 3. After the right rotation, slot 3 holds the item
            // that was in slot backIndex 2, the one whose labels were just cleared. For three
            // slots it gives slot 2, which holds the old slot 1.
            int target3 = activeIndices.length / 2 + 1;
            // While the focus item is busy, this must be a DownloadCollection or the cast
            // throws. The copied label is blank and the focus is deselected.
            if(info.isBusy())
            {
                ((DownloadCollection)this).setDownloadState(activeIndices.length / 2 + 1);
                setSubtitleAt(target3, "");
                info.setSelected(false);
            } else
            {
                setSubtitleAt(target3, info.getSubtitle());
            }
            setTitleAt(target3, info.getTitle());
            setInfoAt(target3, info.getInfo());
            info.getTitleLabel().reset();
            info.getSubtitleLabel().reset();
            info.setEnabled(false);
        } else
        {
            ((InfoMenuScreen)focusItem).setSelected(false);
        }
    }

    /**
     * Mirror of animateSelectForward. It presses the right button, uses tables 0 to 5 for five
     * items or 12 to 15 for three, and rotates left, so the front item moves to the last slot.
     */
    public void animateSelectBackward(String label, String text)
    {
        scrollBackward();
        TaskGroup sg = new TaskGroup(host);
        int activeItemCount = activeIndices.length;
        ScaleTableSet r = factory.createTableSet();
        int backIndex = -1;
        BatchStyler ts[];
        switch(activeItemCount)
        {
        default:
            ts = new BatchStyler[activeIndices.length + 1];
            ts[0] = r.getTable(0);
            ts[1] = r.getTable(1);
            ts[2] = r.getTable(2);
            ts[3] = r.getTable(3);
            ts[4] = r.getTable(4);
            ts[5] = r.getTable(5);
            backIndex = 3;
            break;

        case 3:
            ts = new BatchStyler[activeIndices.length + 1];
            ts[0] = r.getTable(12);
            ts[1] = r.getTable(13);
            ts[2] = r.getTable(14);
            ts[3] = r.getTable(15);
            backIndex = 2;
            break;

        case 2:
            ts = new BatchStyler[activeIndices.length];
            ts[0] = r.getTable(12);
            ts[1] = r.getTable(13);
            break;
        }
        if(activeItemCount != 2)
        {
            for(int i = 0; i < ts.length - 1; i++)
                ts[i].setItem((Drawable)primaryItems[activeIndices[i]]);

            ts[ts.length - 1].setItem(focusItem);
            focusItem.setEnabled(true);
        } else
        {
            for(int j = 0; j < ts.length; j++)
                ts[j].setItem((Drawable)primaryItems[activeIndices[j]]);

        }
        for(int i = 0; i < ts.length; i++)
            sg.addTask(ts[i], 0);

        host.moveToFront(sg);
        // backIndex is 3 for five items and 2 for three, and is read before the left rotation.
        if(activeItemCount != 2)
        {
            MenuScreen target2 = (MenuScreen)primaryItems[activeIndices[backIndex]];
            target2.getTitleLabel().reset();
            target2.getSubtitleLabel().reset();
        }
        MenuScreen target = (MenuScreen)primaryItems[activeIndices[0]];
        target.setLevel(0);
        target.setTitle(label);
        target.setInfo(text);
        // rotate the active indices left by one
        int updatedIndices[] = new int[activeIndices.length];
        // For example, [0,1,2,3,4] becomes [1,2,3,4,0].
        for(int i = 0; i < activeIndices.length; i++)
            updatedIndices[i] = activeIndices[(i + 1) % activeIndices.length];

        updatedIndices[activeIndices.length - 1] = activeIndices[0];
        System.arraycopy(updatedIndices, 0, activeIndices, 0, updatedIndices.length);
        primaryItems[activeIndices[0]].setLevel(1);
        if(activeItemCount != 2)
        {
            InfoMenuScreen info = (InfoMenuScreen)focusItem;
            // For five slots this gives slot 2, which after a left rotation holds the old slot 3,
            // the item cleared above. For three slots it gives slot 1.
            int target3 = activeIndices.length / 2;
            if(info.isBusy())
            {
                ((DownloadCollection)this).setDownloadState(activeIndices.length / 2);
                setSubtitleAt(target3, "");
                info.setSelected(false);
            } else
            {
                setSubtitleAt(target3, info.getSubtitle());
            }
            setTitleAt(target3, info.getTitle());
            setInfoAt(target3, info.getInfo());
            info.getTitleLabel().reset();
            info.getSubtitleLabel().reset();
            info.setEnabled(false);
        } else
        {
            ((InfoMenuScreen)focusItem).setSelected(false);
        }
    }

    protected void scrollForward()
    {
        // Nothing happens while the button is hidden. Otherwise the button is raised to level 1,
        // handed to bufferRo, and set back to level 0.
        if(leftButton.isVisible())
        {
            leftButton.setLevel(1);
            bufferRo.setItem(leftButton);
            host.moveToFront(bufferRo);
            leftButton.setLevel(0);
            // With two active items, moving forward turns off the left button and turns on the
            // right.
            if(activeIndices.length == 2)
            {
                leftButton.setEnabled(false);
                rightButton.setEnabled(true);
            }
        }
    }

    protected void scrollBackward()
    {
        if(rightButton.isVisible())
        {
            rightButton.setLevel(1);
            bufferRo.setItem(rightButton);
            host.moveToFront(bufferRo);
            rightButton.setLevel(0);
            if(activeIndices.length == 2)
            {
                // With two active items, moving backward turns on the left button and turns off
                // the right.
                leftButton.setEnabled(true);
                rightButton.setEnabled(false);
            }
        }
    }

    public void selectFirst()
    {
        primaryItems[activeIndices[0]].setLevel(1);
    }

    public void deselectFirst()
    {
        primaryItems[activeIndices[0]].setLevel(0);
    }

    /**
     * deg is passed unchanged to setLevel on the item in the given slot.
     */
    public void setValueAt(int index, int deg)
    {
        primaryItems[activeIndices[index]].setLevel(deg);
    }

    /**
     * After release, setActiveCount must run again before any method that reads activeIndices.
     */
    public void release()
    {
        if(primaryItems != null)
        {
            for(int i = 0; i < primaryItems.length; i++)
                ((OffscreenBuffer)primaryItems[i]).release();

        }
        if(focusItem != null)
            focusItem.release();
        if(activeIndices != null)
            activeIndices = null;
    }

    public void resetFocus()
    {
        ((InfoMenuScreen)focusItem).getSubtitleLabel().setIcon(ImageAnimator.icon15);
        ((InfoMenuScreen)focusItem).setDetail("");
    }

}
