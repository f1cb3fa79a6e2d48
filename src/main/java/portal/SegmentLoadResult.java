package portal;

/**
 * What a SegmentLoadTask hands back when its segment has loaded: the segment's index and
 * whether the load was forced.
 */
public class SegmentLoadResult {

    protected int segmentIndex;
    protected boolean forced;

    public SegmentLoadResult(SegmentLoadTask task, int segmentIndex, boolean forced) {
        this.segmentIndex = segmentIndex;
        this.forced = forced;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public boolean isForced() {
        return forced;
    }
}
