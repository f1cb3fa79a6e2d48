package portal;

import java.util.HashSet;

/**
 * GuideOffsetTracker keeps the current offset item, the other offset
 * items, the offsets already seen and the selected index.
 */
public class GuideOffsetTracker implements Cloneable {
    private GuideOffsetList offsetList;
    private StreamResponse currentItem;
    /**
     * Holds Integer channel keys. Compare by value, which is why keys are boxed before lookup.
     */
    private HashSet seenOffsets = new HashSet();
    private int selectedIndex;

    /**
     * class constructor
     */
    public GuideOffsetTracker() {
        this.currentItem = null;
        this.offsetList = new GuideOffsetList();
    }

    /**
     * class constructor
     *
     * @param currentItem offset item
     * @param offsetList offsets
     * @param selectedIndex guide/channel list index
     */
    public GuideOffsetTracker(StreamResponse currentItem, GuideOffsetList offsetList, int selectedIndex) {
        this.currentItem = currentItem;
        this.offsetList = offsetList;
        this.selectedIndex = selectedIndex;

        // Rebuilds the seen set from the current item and the list, so a clone also regains keys
        // that clearSeen had removed.
        if (currentItem != null)
            markSeen(new Integer(currentItem.getChannel()));

        if (offsetList != null) {
            for (int i = 0; i < offsetList.size(); i++) {
                StreamResponse item = offsetList.get(i);
                markSeen(new Integer(item.getChannel()));
            }
        }
    }

    public Object clone() throws CloneNotSupportedException {
        super.clone();
        // The list is cloned so that select on the copy does not add to this tracker's list.
        GuideOffsetList items = (GuideOffsetList) this.offsetList.clone();
        return new GuideOffsetTracker(this.currentItem, items, this.getSelectedIndex());
    }

    /**
     * determines if current guid response contains all offsets
     *
     * @param list guide/channel list
     * @return true if list contains all offsets
     */
    public boolean containsAllOffsets(ChannelList list) {
        // Fails on the first entry whose position is neither the current channel nor in the offset
        // list. An empty list gives true, and a null list is not allowed.
        for (int i = 0; i < list.getCount(); i++) {
            PlaybackSession item = list.getChannel(i);
            if ((currentItem == null || !(currentItem.getChannel() == item.getPosition()))
           		 &&
                    (offsetList == null || !(offsetList.containsChannel(item.getPosition())))) {

                Log.logAt("GetResponseCollection does not contain guide offset: " +
                        item.getPosition(), 400);
                return false;
            }
        }
        Log.logAt("GetResponseCollection contains all " + list.getCount() +
                " guide offsets.", 400);
        return true;
    }

    /**
     * select current offset
     *
     * @param item offset item
     * @return true if the item was not seen before and is now current
     */
    public boolean select(StreamResponse item) {
        if (item == null) return false;

        Integer key = new Integer(item.getChannel());
        // Channel 0 is never accepted here, and neither is any channel already seen.
        if (isNewOffset(key)) {
            markSeen(key);
            // The previous current item moves into the offset list. No item is dropped by a new
            // selection.
            if (this.currentItem != null)
                offsetList.add(currentItem);
            this.currentItem = item;
            return true;
        }

        return false;
    }

    /**
     * set guide/channel list index
     *
     * @param index numerical index
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * @return guide/channel list index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @return current offset item
     */
    public StreamResponse getCurrentItem() {
        return currentItem;
    }

    public GuideOffsetList getOffsetList() {
        return offsetList;
    }

    /**
     * clear offset item, offset list, and seen values
     */
    public void reset() {
        Log.logAt("clearing response collection.", 400);

        currentItem = null;
        offsetList.clear();
        clearSeen();
    }

    public void clearSeen() {
        seenOffsets.clear();

    }

    private boolean isNewOffset(Integer key) {
    	// 0 counts as not new, even if it was never marked.
    	return (!seenOffsets.contains(key) && key.intValue() != 0);
    }

    private void markSeen(Integer key) {
        seenOffsets.add(key);
    }

}
