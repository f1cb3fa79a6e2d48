/*
 * Holds an index and a time, written through setters; this class exposes no getters.
 */
package portal;

public class PlaybackTiming {

    private int index;
    private long time;

    public void setIndex(int i) {
        index = i;
    }

    public void setTime(long l) {
        time = l;
    }

}
