/*
 * Base for menu screens arranged as a tree, each tied to one ScreenComponent that draws it.
 * onLayout turns key codes into the abstract move and select handlers, recording a direction
 * first, and the screen manager's active screen follows show and hide, with hide handing focus
 * back to the parent. Focus is an index into the navigator's items, and refreshTree runs onRefresh
 * over the whole subtree, parent before children.
 */
package portal;

import java.util.ArrayList;

public abstract class ScreenNode implements LayoutListener {

    protected AppSettings manager;
    protected ScreenComponent navigator;
    protected int focusIndex;
    protected int previousIndex;
    protected ScreenNode parent;
    protected ArrayList children;
    protected boolean focused;
    protected int direction;

    public ScreenNode(AppSettings settings, ScreenComponent navigator, ScreenNode parent) {
        this.manager = settings;
        this.navigator = navigator;
        focusIndex = 0;
        focused = false;
        // The navigator is bound to this node before the parent link is set, and the node then
        // adds itself to its parent's children.
        this.navigator.setState(this);
        this.parent = parent;
        if (parent != null) {
            parent.addChild(this);
        }
    }

    public abstract void onInitialize();

    public abstract void onMoveUp();

    public abstract void onMoveDown();

    public abstract void onMoveLeft();

    public abstract void onMoveRight();

    public abstract void onSelect();

    protected abstract void onRefresh();

    public void onLayout(int keyCode) {
        // Codes 10 and 37 to 40 match java.awt.event.KeyEvent VK_ENTER, VK_LEFT, VK_UP, VK_RIGHT
        // and VK_DOWN. direction becomes 0 for left, 1 for right, 2 for up and 3 for down before
        // the handler runs, and codes not listed go to onUnhandledKey.
        switch (keyCode) {
            case 10:
                onSelect();
                break;
            case 37:
                direction = 0;
                onMoveLeft();
                break;
            case 38:
                direction = 2;
                onMoveUp();
                break;
            case 39:
                direction = 1;
                onMoveRight();
                break;
            case 40:
                direction = 3;
                onMoveDown();
                break;
            case 461:
                onBackPressed();
                break;
            default:
                onUnhandledKey(keyCode);
                break;
        }
    }

    public void onBackPressed() {
    }

    public void onUnhandledKey(int keyCode) {
    }

    public void show() {
        // Every show starts at the first item, since focus is reset before the navigator is
        // activated.
        resetFocus();
        navigator.activate(true);
        navigator.setFocused(focusIndex);
        manager.getScreenManager().setActiveScreen(this);
        focused = true;
    }

    public void hide() {
        navigator.deactivate(true);
        focused = false;
        if (parent != null) {
            manager.getScreenManager().setActiveScreen(parent);
            parent.restoreFocus();
        } else {
            manager.getScreenManager().setActiveScreen((ScreenNode) null);
        }
    }

    protected void addChild(ScreenNode child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    public int getPreviousIndex() {
        return previousIndex;
    }

    public ScreenComponent getNavigator() {
        return navigator;
    }

    public ScreenComponent getScreen() {
        return navigator;
    }

    public boolean isFocused() {
        return focused;
    }

    public void resetFocus() {
        focusIndex = 0;
    }

    public void focusNext() {
        // Wraps around: with 5 items, focus moves from 4 to 0 here and from 0 to 4 in
        // focusPrevious. With no items, focusPrevious gives -1.
        int nextIndex = (focusIndex < navigator.getItemCount() - 1) ? focusIndex + 1 : 0;
        setFocusIndex(nextIndex);
    }

    public void focusPrevious() {
        int prevIndex = (focusIndex > 0) ? focusIndex - 1 : navigator.getItemCount() - 1;
        setFocusIndex(prevIndex);
    }

    public void setFocusIndex(int index) {
        previousIndex = focusIndex;
        focusIndex = index;
        navigator.refresh();
    }

    public void setFocusIndexSilently(int index) {
        // Changes focus without recording previousIndex or refreshing the navigator.
        focusIndex = index;
    }

    public void restoreFocus() {
        navigator.setFocused(focusIndex);
        navigator.onInit();
    }

    public void refreshTree() {
        onRefresh();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                ScreenNode menu = (ScreenNode) children.get(i);
                menu.refreshTree();
            }
        }
    }
}
