/*
 * Adds an int index and a long size to RequestState through plain accessors; both start at zero.
 */
package portal;

public class ResourceEntry extends RequestState {
    private int index;
    private long size;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
