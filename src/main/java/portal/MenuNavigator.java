/*
 * Drives a track-selection menu from remote keys, moving a cursor over index slots on a
 * ControlPanel and repainting each slot's state as it moves. Mode 0 walks the track options and
 * wraps at both ends, mode 1 the two control slots, and mode 2 the back button. Left and right
 * move between modes, and mode 1 is skipped when the panel has no enabled button. Selecting an
 * option retitles the panel from labels, and selecting in mode 2 clears every slot and returns to
 * the parent screen. The option indexes are static, so constructing any navigator re-lays them for
 * all instances.
 */
package portal;

public class MenuNavigator extends ChainedStream
{
	/**
	 * These indexes are static and non-final, so initIndexes rewrites them for every instance;
	 * their starting values 0 to 4 are what fix controlIndex at 5, confirmIndex at 6 and backIndex
	 * at 7.
	 */
	protected static int firstIndex = 0;
    protected static int secondIndex = firstIndex + 1;
    protected static int thirdIndex = secondIndex + 1;
    protected static int fourthIndex = thirdIndex + 1;
    protected static int fifthIndex = fourthIndex + 1;
    protected static int[] stateOrder;
    public static final int controlIndex = fifthIndex + 1;
    public static final int confirmIndex = controlIndex + 1;
    public static final int backIndex = confirmIndex + 1;
    /**
     * 0xffffffff is -1, meaning no option is selected until show sets one.
     */
    private int lastSelectedIndex = 0xffffffff;
    /**
     * 0 means track options, 1 control slots and 2 the back button.
     */
    private int mode;
    private int cursor;
    private boolean hasSubtitleTracks;
    private boolean hasAudioTracks;
    private String[] labels;
    private int previousCursor;

    public MenuNavigator(AppSettings appSettings, ScreenComponent screenComponent, ScreenNode menuScreen, String[] labels, boolean hasAudioTracks, boolean hasSubtitleTracks)
    {
        super(appSettings, screenComponent, menuScreen);
        this.hasAudioTracks = hasAudioTracks;
        this.hasSubtitleTracks = hasSubtitleTracks;
        this.labels = labels;
        initIndexes();
    }

    /**
     * Numbers the options from 0 and lists them in stateOrder, dropping the audio or subtitle
     * entries when those tracks are absent; with audio only, stateOrder is {0, 1, 2, 3}. Each
     * entry equals its position, so cursor works both as a position in stateOrder and as the
     * option index.
     */
    public void initIndexes()
    {
        if(hasAudioTracks && hasSubtitleTracks)
        {
        	firstIndex = 0;
        	secondIndex = 1;
        	thirdIndex = 2;
        	fourthIndex = 3;
        	fifthIndex = 4;
            stateOrder = (new int[] {
                firstIndex, secondIndex, thirdIndex, fourthIndex, fifthIndex
            });
        } else
        if(hasAudioTracks)
        {
        	firstIndex = 0;
        	thirdIndex = 1;
        	fourthIndex = 2;
        	fifthIndex = 3;
            stateOrder = (new int[] {
                firstIndex, thirdIndex, fourthIndex, fifthIndex
            });
        } else
        if(hasSubtitleTracks)
        {
        	firstIndex = 0;
        	secondIndex = 1;
        	fourthIndex = 2;
        	fifthIndex = 3;
            stateOrder = (new int[] {
                firstIndex, secondIndex, fourthIndex, fifthIndex
            });
        } else
        {
        	firstIndex = 0;
        	fourthIndex = 1;
        	fifthIndex = 2;
            stateOrder = (new int[] {
                firstIndex, fourthIndex, fifthIndex
            });
        }
    }

    public void onMoveUp()
    {
        switch(mode)
        {
        case 0:
            SoundPlayer.getInstance().play(0);
            // Wraps to the last option: with four options, cursor 0 becomes -1 and then 3.
            cursor--;
            if(cursor < 0)
            {
                cursor += stateOrder.length;
            }
            break;

        case 1:
            // On the control slot, up steps the panel back and moves to confirmIndex when the
            // panel then reports hasNext; from confirmIndex it moves to the control slot only when
            // isPrevEnabled.
            if(cursor == controlIndex)
            {
                SoundPlayer.getInstance().play(0);
                flashSelection();
                ((ControlPanel)getNavigator()).selectPrevious();
                if(((ControlPanel)getNavigator()).hasNext())
                {
                    cursor = confirmIndex;
                }
            } else
            if(hasSecondChoice())
            {
                SoundPlayer.getInstance().play(0);
                cursor = controlIndex;
            }
            break;
        }
        showCursor(cursor);
    }

    public void onMoveDown()
    {
        switch(mode)
        {
        case 0:
            SoundPlayer.getInstance().play(0);
            // Wraps forward: with four options, cursor 3 becomes 0.
            cursor = (cursor + 1) % stateOrder.length;
            break;

        case 1:
            // From confirmIndex, down steps the panel forward and returns to the control slot when
            // hasPrevious; from the control slot it moves to confirmIndex only when isNextEnabled.
            if(cursor != controlIndex)
            {
                SoundPlayer.getInstance().play(0);
                flashSelection();
                ((ControlPanel)getNavigator()).selectNext();
                if(((ControlPanel)getNavigator()).hasPrevious())
                {
                    cursor = controlIndex;
                }
            } else
            if(hasThirdChoice())
            {
                SoundPlayer.getInstance().play(0);
                cursor = confirmIndex;
            }
            break;
        }
        showCursor(cursor);
    }

    /**
     * Left goes back one mode. From mode 1 it returns to the selected option. From the back button
     * it goes to the control slots when the panel has an enabled button, landing on the control
     * slot only if isPrevEnabled, and otherwise to the options. In mode 0 it only repaints the
     * cursor.
     */
    public void onMoveLeft()
    {
        switch(mode)
        {
        case 1:
            SoundPlayer.getInstance().play(0);
            mode = 0;
            cursor = lastSelectedIndex;
            break;

        case 2:
            SoundPlayer.getInstance().play(0);
            if(hasFirstChoice())
            {
                mode = 1;
                if(hasSecondChoice())
                {
                    cursor = controlIndex;
                } else
                {
                    cursor = confirmIndex;
                }
            } else
            {
                mode = 0;
                cursor = lastSelectedIndex;
            }
            break;
        }
        showCursor(cursor);
    }

    /**
     * Right goes forward one mode, and from the options it jumps straight to the back button when
     * the panel has no enabled button; in mode 2 it changes nothing.
     */
    public void onMoveRight()
    {
        switch(mode)
        {
        case 0:
            SoundPlayer.getInstance().play(0);
            if(hasFirstChoice())
            {
                mode = 1;
                if(hasSecondChoice())
                {
                    cursor = controlIndex;
                } else
                {
                    cursor = confirmIndex;
                }
            } else
            {
                mode = 2;
                cursor = backIndex;
            }
            break;

        case 1:
            SoundPlayer.getInstance().play(0);
            mode = 2;
            cursor = backIndex;
            break;
        }
        showCursor(cursor);
    }

    public void onSelect()
    {
        SoundPlayer.getInstance().play(1);
        // Choosing a different option first clears the old option's slot to state 0; the control
        // slots and the back button leave the old mark in place.
        if(cursor <= fifthIndex && cursor != lastSelectedIndex)
        {
            applyIndexState(lastSelectedIndex, 0);
        }
        flashSelection();
        switch(mode)
        {
        case 0:
            // Reselecting the current option does nothing beyond the flash; a new option retitles
            // the panel from labels and becomes lastSelectedIndex.
            if(cursor != lastSelectedIndex)
            {
                ((ControlPanel)navigator).setTitle(labels[cursor]);
                manager.getScene().repaint();
                ((ControlPanel)navigator).refreshButtons();
                lastSelectedIndex = cursor;
            }
            break;

        case 1:
            // Performs the same panel steps as up and down do in mode 1, without the sound.
            if(cursor == controlIndex)
            {
                ((ControlPanel)getNavigator()).selectPrevious();
                if(((ControlPanel)getNavigator()).hasNext())
                {
                    cursor = confirmIndex;
                }
            } else
            {
                ((ControlPanel)getNavigator()).selectNext();
                if(((ControlPanel)getNavigator()).hasPrevious())
                {
                    cursor = controlIndex;
                }
            }
            showCursor(cursor);
            break;

        case 2:
            startPlayback();
            break;
        }
    }

    /**
     * Clears every slot and hides this menu, then moves the parent's navigator down,
     * re-initializes the parent and makes it the active screen.
     */
    public void startPlayback()
    {
        resetState();
        hide();
        parent.getNavigator().onMoveDown();
        parent.onInitialize();
        manager.getScreenManager().setActiveScreen(parent);
    }
    
    public void onInitialize()
    {
    }

    public void resetState()
    {
        clearAllStates();
    }

    /**
     * Covers indexes 0 through backIndex (7), so options, control slots and the back button all
     * return to state 0.
     */
    public void clearAllStates()
    {
        for(int i = 0; i <= backIndex; i++)
        {
            applyIndexState(i, 0);
        }

    }

    /**
     * Restores the slot the cursor leaves, to state 2 if it is the selected option and 0
     * otherwise, then marks the new slot with state 1. Control slots are addressed relative to
     * controlIndex, so cursor 6 becomes slot 1 of type 1, while options and the back button use
     * their own index as the slot.
     */
    public void showCursor(int cursor)
    {
        ControlPanel panel = (ControlPanel)navigator;
        int idxType = indexType(previousCursor);
        int idxState = idxType != 1 ? previousCursor : previousCursor - controlIndex;
        if(previousCursor == lastSelectedIndex)
            panel.setSlotValue(idxState, idxType, 2);
        else
            panel.setSlotValue(idxState, idxType, 0);
        idxType = indexType(cursor);
        idxState = idxType != 1 ? cursor : cursor - controlIndex;
        panel.setSlotValue(idxState, idxType, 1);
        manager.getScene().repaint();
        previousCursor = cursor;
    }

    public void applyIndexState(int index, int state)
    {
        int idxType = indexType(index);
        int idxState = idxType != 1 ? index : index - controlIndex;
        ((ControlPanel)navigator).setSlotValue(idxState, idxType, state);
    }

    // 0 = track option, 1 = control slot, 2 = back button
    public int indexType(int index)
    {
        // fifthIndex changes with initIndexes: it is 4 with both track kinds and 2 with neither.
        if(index <= fifthIndex)
        {
            return 0;
        }
        return index != backIndex ? 1 : 2;
    }

    /**
     * Resets to mode 0 with the cursor and the selection both on the first option, so labels[0]
     * titles the panel, and previousCursor 0 makes the next showCursor restore a real slot.
     */
    public void show()
    {
        previousCursor = 0;
        mode = 0;
        cursor = stateOrder[0];
        lastSelectedIndex = stateOrder[0];
        ((ControlPanel)navigator).setTitle(labels[lastSelectedIndex]);
        super.show();
        manager.getScene().repaint();
        ((ControlPanel)navigator).refreshButtons();
    }

    /**
     * Shows state 2 for 250 ms and then state 1, blocking the calling thread during the pause; it
     * runs on every select and on each mode-1 step that moves the panel.
     */
    public void flashSelection()
    {
        applyIndexState(cursor, 2);
        manager.getScene().repaint();
        SceneGraphics.sleep(250L);
        applyIndexState(cursor, 1);
        manager.getScene().repaint();
    }

    public boolean hasFirstChoice()
    {
        return ((ControlPanel)getNavigator()).hasEnabledButton();
    }

    public boolean hasSecondChoice()
    {
        return ((ControlPanel)getNavigator()).isPrevEnabled();
    }

    public boolean hasThirdChoice()
    {
        return ((ControlPanel)getNavigator()).isNextEnabled();
    }

    protected void onRefresh()
    {
    }
}
