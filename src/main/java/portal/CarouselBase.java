package portal;

import java.util.HashMap;

/**
 * CarouselBase implements the core scrolling logic of a carousel menu.
 */
public abstract class CarouselBase extends ScreenNode {
  /** Metadata filled for one carousel slot at a time. */
  protected HashMap containers;

  /** List index of the first visible item. */
  protected int index = 0;

  /** Offset index of selected item in current window. */
  protected int offset = 0;

  /** List index of the item last filled into a slot. */
  protected int currentSlot = 0;

  /** True while a scroll is in progress. */
  public boolean busy = false;

  /**
   * Constructs a CarouselBase.
   * @param manager The application settings for this ScreenNode.
   * @param navigator The top ScreenComponent for this ScreenNode.
   * @param previousScreen The previous screen.
   */
  public CarouselBase(AppSettings manager, ScreenComponent navigator, ScreenNode previousScreen) {
    super(manager, navigator, previousScreen);
    containers = new HashMap();
  }

  /**
   * Initialize the content.
   */
  public void initialize() {
    try {
      createContainers();
    } catch (Exception e) {
      AppLog.logException(getClass(), e, 4);
    }
  }

  /**
   * User pressed up.
   */
  public void onMoveUp() {
  }

  /**
   * User pressed down.
   */
  public void onMoveDown() {
  }

  /**
   * Sets the list index of the first visible item.
   * @param index The list index.
   */
  public void setIndex(int index) {
    // Only stores the value. Slots are not refilled until the next scroll or createContainers.
    this.index = index;
  }

  /**
   * User pressed left. Scroll left.
   */
  public void onMoveLeft() {
    // Presses that arrive during a scroll are dropped, not queued.
    if (busy)
      return;
    busy = true;
    SoundPlayer.getInstance().play(0);
    scrollPrevious();
    busy = false;
  }

  /**
   * User pressed right. Scroll right.
   */
  public void onMoveRight() {
    if (busy)
      return;
    busy = true;
    SoundPlayer.getInstance().play(0);
    scrollNext();
    busy = false;
  }

  /**
   * Sets this carousel's horizontal item offset index.
   * @param value The offset index.
   */
  public void setOffset(int value) {
    offset = value;
  }

  /** Computes the carousel item order. */
  protected int[] computeWindow(int total, int center) {
    // An empty set is treated as three items.
    if (total == 0)
      total = 3;
    // Slot 0 holds center, slots 1 to length/2 hold the items to its right, and the remaining
    // slots hold the items to its left, filled from the last slot backwards. For example, with
    // total 10, a window of 5 and center 1, the window is [1, 2, 3, 9, 0].
    int[] window = new int[windowSize(total)];
    // Only a center at or below a quarter of the list goes through the wrap-checking branch on the
    // left side.
    int edge = (total/4);
    window[0] = center;
    for (int i=1;i<=(window.length/2);i++) {
      window[i] = (center+i)%total;
    }
    if (center > edge) {
      int i=window.length-1;
      int k=1;
      while (i > (window.length/2)) {
        window[i--] = center-k++;
      }
    }
    else {
      // Items left of the start wrap around to the end of the list.
      int i=window.length-1;
      int k=1;
      while (i > (window.length/2)) {
        if ((center-k) >= 0)
          window[i--] = center-k++;
        else
          window[i--] = total-(k++-center);
      }
    }
    return window;
  }

  /** Inverse of computeWindow(). Returns the selected item's current window index. */
  protected int indexOf(int target, int total, int center) {
    // The window is rebuilt on every call. The result is -1 when target is not in the current
    // window.
    int[] window = computeWindow(total, center);
    for (int i=0;i<window.length;i++) {
      if (target == window[i])
        return i;
    }
    return -1;
  }

  /** Returns the list index whose contents will fill the next screen slot. */
  protected int nextIndex(int from, int total, int direction) {
    // Direction 0 scrolls left and any other value scrolls right. With total 10 and a window of 5
    // (edge 2): left from 5 gives 2, left from 1 wraps to 8, right from 5 gives 8, and right from
    // 8 wraps to 1.
    int edge = windowSize(total) / 2;
    if (direction == 0) {
      if (from-edge > 0)
        return from-edge-1;
      else
        return total-1-(edge-from);
    }
    else {
      if (from + edge < total-1)
        return from + edge + 1;
      else
        return edge-(total-1-from);
    }
  }

  /** Fill carousel slot containers with initial contents. */
  protected void createContainers() {
    try {
      // The grid's containers are released and recreated at the window size before any slot is
      // filled.
      int visible = windowSize(getCount());
      ((ItemGrid)navigator).releaseContainers(visible);
      ((ItemGrid)navigator).initItems(visible);
      // The selected item goes in slot 0. An empty list still gets a three-item window.
      int[] window = computeWindow(getCount(), index);
      for (int i=0;i<visible;i++) {
        // The one containers map is refilled for every slot, so each slot's metadata is handed
        // over before the next fill overwrites it.
        fillContainer(containers, window[i]);
        ((ItemGrid)navigator).setItemMetadata(i, containers);
      }
    } catch (Exception e) {
      AppLog.logWithException("Exception creating containers! ", e, 4);
    }
  }

  /** Fill a single carousel slot with content for the slot index. */
  protected abstract void fillContainer(HashMap containers, int index);

  /** Provides the display size for a given set size. */
  protected abstract int windowSize(int total);

  /** Gets the number of items in this carousel. */
  public abstract int getCount();

  /** Does nothing here. */
  protected void onRefresh() {}

  /**
   * Scrolls one item to the left and fills the slot that comes into view.
   */
  protected void scrollPrevious() {
    ((ItemGrid)navigator).onRefresh();
    // nextIndex measures from the first visible item as it was before this scroll.
    int previous = index;
    if (index > 0) {
      index--;
    } else {
      // Moving left from the first item wraps to the last one.
      index = getCount()-1;
    }
    currentSlot = nextIndex(previous, getCount(), 0);
    fillContainer(containers, currentSlot);
    ((ItemGrid)navigator).loadMetadata(containers);
    manager.getPortalController().update();
    focusPrevious();
    manager.getPortalController().update();
    updateFocus();
  }

  /**
   * Scrolls one item to the right and fills the slot that comes into view.
   */
  protected void scrollNext() {
    ((ItemGrid)navigator).onReset();
    int previous = index;
    if (index < getCount()-1) {
      index++;
    } else {
      // Moving right from the last item wraps to the first one.
      index = 0;
    }
    currentSlot = nextIndex(previous, getCount(), 1);
    fillContainer(containers, currentSlot);
    ((ItemGrid)navigator).applyMetadata(containers);
    focusNext();
    updateFocus();
  }

  /** Selects the offset item in the current window. */
  protected void updateFocus() {
    int i = indexOf(offset, getCount(), index);
    // Slot 0 and the not-found result -1 both leave the selection unchanged.
    if (i > 0)
      navigator.setSelected(i);
  }
}
