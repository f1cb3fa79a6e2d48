/*
 * Ordered list of content sources with a second map keyed by getKey for lookups. add and insert
 * update both structures. The list returned by getItems is live, so changing it directly leaves
 * the map out of step.
 */
package portal;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementList {
	private ArrayList items = new ArrayList();
	private HashMap itemsByKey = new HashMap();

	public ElementList() {
	}

	public int size() {
		return items.size();
	}

	public ArrayList getItems() {
		return items;
	}

	public void add(ContentSource item) {
		items.add(item);
		itemsByKey.put(item.getKey(), item);
	}

	public void insert(int index, ContentSource item) {
		items.add(index, item);
		itemsByKey.put(item.getKey(), item);
	}

	public boolean remove(ContentSource item) {
		// The non-short-circuit & runs both removals every time. The result is true only if the
		// item was in the list and its key was in the map.
		boolean removed = items.remove(item) & (itemsByKey.remove(item.getKey()) != null);
		return removed;
	}

	public boolean contains(ContentSource item) {
		return items.contains(item);
	}

	public ContentSource get(int itemIndex) {
		return (ContentSource) items.get(itemIndex);
	}

	public boolean isItemEnabled(int itemIndex) {
		return get(itemIndex).isEnabled();
	}

	public boolean isItemActive(int itemIndex) {
		return get(itemIndex).isActive();
	}

	public ScheduleItem getEventAt(int itemIndex) {
		// Throws ClassCastException if the item at that index is not a ScheduleItem.
		return (ScheduleItem) get(itemIndex);
	}

	public PlaybackSession getEntryAt(int itemIndex) {
		return (PlaybackSession) get(itemIndex);
	}
}
