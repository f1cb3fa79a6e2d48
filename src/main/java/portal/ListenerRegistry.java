/*
 * Collects PlaybackTiming listeners in an ordered list, keeping duplicates and insertion order.
 */
package portal;

import java.util.ArrayList;

public class ListenerRegistry {
    private ArrayList listeners = new ArrayList();


    public ListenerRegistry() {
    }

    public void addListener(PlaybackTiming listener) {
        listeners.add(listener);
    }
}
