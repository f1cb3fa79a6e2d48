/*
 * A first-in, first-out queue of PlaybackSegment items whose methods all synchronize on the
 * instance.
 */
package portal;

import java.util.LinkedList;

public class EventQueue {
    private LinkedList queue = new LinkedList();

    public synchronized void clear() {
        queue.clear();
    }

    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

    public synchronized void enqueue(PlaybackSegment ev) {
        queue.addLast(ev);
    }

    /**
     * On an empty queue this throws NoSuchElementException, so check isEmpty first.
     */
    public synchronized PlaybackSegment dequeue() {
        return (PlaybackSegment) queue.removeFirst();
    }
}
