package portal;

import java.util.ArrayList;

/**
 * Base class for the item handling of a menu screen: focus levels of its items, hooks for showing and
 * hiding, and listeners to notify when it is hidden.
 */
public abstract class ScreenComponent {

    /**
     * The host controller.
     */
    protected PortalController host;

    /**
     * The primary menu items.
     */
    public MenuEntry[] primaryItems;

    /**
     * The secondary menu items.
     */
    public SceneElement[] secondaryItems;

    /**
     * The tertiary menu items.
     */
    public ClippingContainer[] tertiaryItems;

    /**
     * An additional item that follows the focus of the primary items.
     */
    public MenuEntry defaultItem;
    public ArrayList items;

    /**
     * The components that are notified when this screen is hidden.
     */
    public ArrayList listeners;

    /**
     * The menu state providing the focus indices.
     */
    protected ScreenNode stateSource;

    /**
     * Whether the screen is being shown now.
     */
    protected boolean active;

    /**
     * The columns for the default item per focus index.
     */
    protected int[] itemColumns;

    /**
     * The rows for the default item per focus index.
     */
    protected int[] itemRows;

    /**
     * Create the component for the given host.
     * 
     * @param host
     *            The host controller.
     */
    public ScreenComponent(PortalController host) {
        // stateSource stays null until setState is called; activate, deactivate and refresh need
        // it.
        this.host = host;
        this.active = false;
    }

    /**
     * Show this <code>ScreenComponent</code>, running the show hooks for the current focus.
     * 
     * @param animate
     *            Whether to run the enter hook as well.
     */
    public void activate(boolean animate) {
        // Hook order is onBeforeShow, then onEnter when animating, then onAfterShow. active
        // becomes true only afterwards, so every hook still sees it as false.
        int focus = stateSource.getFocusIndex();
        onBeforeShow(focus);
        if (animate) {
            onEnter(focus);
        }
        onAfterShow(focus);
        this.active = true;
    }

    /**
     * Hide this <code>ScreenComponent</code>, running the hide hooks for the current focus and notifying the
     * listeners.
     * 
     * @param animate
     *            Whether to run the exit hook as well.
     */
    public void deactivate(boolean animate) {
        // Listeners are stopped after all hide hooks, while active is still true.
        int focus = stateSource.getFocusIndex();
        onBeforeHide(focus);
        if (animate) {
            onExit(focus);
        }
        onAfterHide(focus);
        fireUpdates();
        this.active = false;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onInit() {
    }

    /**
     * Move the highlight from the previous focus to the current focus.
     */
    public void refresh() {
        // setNormal runs before setFocused, so when both indices are equal the item ends up at
        // level 1.
        int oldFocus = stateSource.getPreviousIndex();
        int newFocus = stateSource.getFocusIndex();
        setNormal(oldFocus);
        setFocused(newFocus);
    }

    /**
     * Hook called before showing.
     * 
     * @param focus
     *            The current focus.
     */
    protected void onBeforeShow(int focus) {
    }

    /**
     * Hook called after showing.
     * 
     * @param focus
     *            The current focus.
     */
    protected void onAfterShow(int focus) {
    }

    /**
     * Hook called before hiding.
     * 
     * @param focus
     *            The current focus.
     */
    protected void onBeforeHide(int focus) {
    }

    /**
     * Hook called after hiding.
     * 
     * @param focus
     *            The current focus.
     */
    protected void onAfterHide(int focus) {
    }

    /**
     * Hook called between {@link #onBeforeShow(int)} and {@link #onAfterShow(int)} when animating.
     * 
     * @param focus
     *            The current focus.
     */
    protected void onEnter(int focus) {
    }

    /**
     * Hook called between {@link #onBeforeHide(int)} and {@link #onAfterHide(int)} when animating.
     * 
     * @param focus
     *            The current focus.
     */
    protected void onExit(int focus) {
    }

    /**
     * Update the enable states of an array of buttons.
     * 
     * @param buttons
     *            The buttons to change.
     * @param enabled
     *            Whether to enable or disable them.
     */
    protected void setButtonsEnabled(Drawable[] buttons, boolean enabled) {
        // A null array is ignored, but null elements inside it are not allowed.
        if (buttons != null) {
            for (Drawable button : buttons) {
                button.setEnabled(enabled);
            }
        }
    }

    /**
     * Sets the state of all primary items.
     * 
     * @param visible
     *            The state to set.
     */
    protected void setItemsVisible(boolean visible) {
        // Unlike resetItems, this requires primaryItems to be non-null.
        for (int i = 0; i < primaryItems.length; i++) {
            primaryItems[i].setEnabled(visible);
        }
    }

    /**
     * Reset all primary items to level 0.
     */
    public void resetItems() {
        if (primaryItems != null) {
            int length = primaryItems.length;
            for (int i = 0; i < length; i++) {
                primaryItems[i].setLevel(0);
            }
        }
    }

    /**
     * Set the level of the element with a specific index and of the default item to 0.
     * 
     * @param i
     *            The index to change the level at.
     */
    public void setNormal(int i) {
        // i must be a valid index into primaryItems. The levels are 0 normal, 1 focused and 2
        // selected.
        if (primaryItems != null) {
            primaryItems[i].setLevel(0);
        }
        if (defaultItem != null) {
            defaultItem.setLevel(0);
        }
    }

    /**
     * Set the level of the element with a specific index and of the default item to 1, and move the default
     * item to that index's position.
     * 
     * @param i
     *            The item to highlight.
     */
    public void setFocused(int i) {
        if (primaryItems != null) {
            primaryItems[i].setLevel(1);
        }
        if (defaultItem != null) {
            defaultItem.setLevel(1);
            // Requires itemColumns and itemRows to have an entry for i whenever defaultItem is
            // set.
            applyItemPosition(i);
        }
    }

    /**
     * Set the level of the element with a specific index and of the default item to 2.
     * 
     * @param i
     *            The element to highlight.
     */
    public void setSelected(int i) {
        if (primaryItems != null) {
            primaryItems[i].setLevel(2);
        }
        if (defaultItem != null) {
            defaultItem.setLevel(2);
        }
    }

    /**
     * Notify all registered listeners.
     */
    public void fireUpdates() {
        if (listeners != null) {
            // Every listener must be Controllable; each one is stopped in list order.
            for (int i = 0; i < listeners.size(); i++) {
                ((Controllable) listeners.get(i)).stop();
            }
        }
    }

    public void setState(ScreenNode screenState) {
        this.stateSource = screenState;
    }
    
    public void applyItemPosition(int item) {
        defaultItem.setRange(itemColumns[item], itemRows[item]);
    }

    /**
     * Moves the focus of the screen this view shows (ScreenNode.setFocusIndex).
     */
    public void setFocusIndex(int i) {
        stateSource.setFocusIndex(i);
    }

    public void setFocusIndexSilently(int i) {
        stateSource.setFocusIndexSilently(i);
    }

    /**
     * Hook, called after a carousel refilled the view's slots; the views here show them at once.
     */
    public void onMoveDown() {
    }

    public int getItemCount() {
        return primaryItems.length;
    }

}
