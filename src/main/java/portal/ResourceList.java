/*
 * Keeps resources both in insertion order and by key. Adding a duplicate key replaces the map
 * entry, while the list keeps both entries.
 */
package portal;

import java.util.ArrayList;
import java.util.HashMap;

public class ResourceList {
    private ArrayList resources = new ArrayList();
    private HashMap resourcesByKey = new HashMap();


    public ResourceList() {
    }

    public int size() {
        return resources.size();
    }

    public void addResource(String key, RequestState resource) {
        resources.add(resource);
        resourcesByKey.put(key, resource);
    }

    public RequestState getResource(int index) {
        // Out-of-range indexes, including negatives, return null rather than throwing.
        if (index > -1 && index < size()) {
            return (RequestState) resources.get(index);
        }
        return null;
    }

    public RequestState getResourceByKey(String key) {
        return (RequestState) resourcesByKey.get(key);
    }
}
