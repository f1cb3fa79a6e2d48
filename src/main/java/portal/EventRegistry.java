/*
 * Keeps ScheduleItems both in insertion order and in a map by key, so they can be read by index or
 * looked up by key.
 */
package portal;

import java.util.ArrayList;
import java.util.HashMap;

public class EventRegistry {
    private ArrayList entries;
    private HashMap entriesByKey;


    public EventRegistry() {
        entries = new ArrayList();
        entriesByKey = new HashMap();
    }


    public int size() {
        return entries.size();
    }


    public void add(ScheduleItem eventDescription) {
        entries.add(eventDescription);
        // For a duplicate key, the list keeps both items but the map keeps only the last one.
        entriesByKey.put(eventDescription.getKey(), eventDescription);
    }


    public boolean remove(ScheduleItem eventDescription) {
        // The non-short-circuit & makes both removals run; the result is true only if both the
        // list and the map held the item.
        return (entries.remove(eventDescription) &
                entriesByKey.remove(eventDescription.getKey()) != null);
    }


    public ScheduleItem get(int index) {
        return (ScheduleItem) entries.get(index);
    }


    public ScheduleItem getByKey(String key) {
        return (ScheduleItem) entriesByKey.get(key);
    }

}
