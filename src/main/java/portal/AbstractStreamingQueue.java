/*
 * Keeps an ordered list of playback segments and a read position, and works as a blocking queue
 * over them. poll waits until the position is behind the list size, and addItem and setItems wake
 * any waiter. write moves the position. read finds a segment's index by comparing stream or timing
 * objects by identity. connect builds one Streamer through the subclass hook and then keeps
 * returning it.
 */
package portal;

import java.util.ArrayList;

public abstract class AbstractStreamingQueue implements Transport {
    private ArrayList items;
    private int position;
    private Streamer streamer;


    public AbstractStreamingQueue() {
        items = new ArrayList();
    }


    protected abstract Streamer createStreamer(StreamingController controller);


    public synchronized ArrayList getItems() {
        return items;
    }


    public synchronized void setItems(ArrayList items) {
        Log.logAt("AbstractStreamingQueue.setNewList(): " + items, 400);
        // The position returns to 0 before the new list is installed, so a waiting poll starts
        // reading the new list from its first item.
        reset();
        this.items = items;
        notifyAll();
    }


    public synchronized void write(int index) {
        position = index;
    }


    public synchronized void reset() {
        position = 0;
    }


    public synchronized int read(PlaybackSegment download) {

        // Matching uses reference identity, and the first matching index wins. When the argument
        // has a null stream or timing, that check is skipped, and -1 means no match.
        for (int i = 0, last = items.size(); i < last; i++) {
            PlaybackSegment current = (PlaybackSegment) items.get(i);

            if (download.getStream() != null && download.getStream() == current.getStream()) {
                return i;
            }

            if (download.getTiming() != null && download.getTiming() == current.getTiming()) {
                return i;
            }
        }

        return -1;
    }


    public synchronized void addItem(PlaybackSegment download) {
        items.add(download);
        notifyAll();
    }


    public synchronized PlaybackSegment poll() throws InterruptedException {

        // The loop re-checks after every wake-up, so a notifyAll that added nothing puts the
        // caller back to waiting.
        while (position == items.size()) {
            wait();
        }
        PlaybackSegment download = (PlaybackSegment) items.get(position);
        position++;
        return download;
    }


    public Streamer connect(StreamingController controller) {
        // Only the controller from the first call is used, and later calls return the same
        // Streamer whatever they pass.
        if (streamer == null) {
            streamer = createStreamer(controller);
        }
        return streamer;
    }
}
