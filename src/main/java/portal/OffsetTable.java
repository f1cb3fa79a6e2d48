package portal;

/**
 * Holds three int arrays by reference. The getters map sizes to getOffsets, xOffsets to getLengths
 * and yOffsets to getStarts, each null until its setter runs.
 */
public class OffsetTable extends ArraySource {
    private int[] sizes;
    private int[] xOffsets;
    private int[] yOffsets;

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }

    public void setXOffsets(int[] xOffsets) {
        this.xOffsets = xOffsets;
    }

    public void setYOffsets(int[] yOffsets) {
        this.yOffsets = yOffsets;
    }

    public int[] getOffsets() {
        return this.sizes;
    }

    public int[] getLengths() {
        return this.xOffsets;
    }

    public int[] getStarts() {
        return this.yOffsets;
    }
}
