/*
 * Supplies three fixed two-element int arrays through the ArraySource getters; the same array
 * instances are returned on every call.
 */
package portal;

public class ClockLayout extends ArraySource {
    private static final int[] timeBounds = new int[] {866,59};
    private static final int[] dateBounds = new int[] {883,95};
    private static final int[] statusBounds = new int[] {1005,80};

    public ClockLayout() {
    }

    public int[] getOffsets() {
        return timeBounds;
    }

    public int[] getLengths() {
        return dateBounds;
    }
    
    public int[] getStarts() {
        return statusBounds;
    }   
}
