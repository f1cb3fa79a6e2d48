package portal;

/**
 * Holds per-item arrays together with an item count.
 */

public class ListData extends WidgetData {

    /**
     * Setters keep the given array references and getters return them unchanged, so callers share
     * the arrays. Each array is null until set and count is 0. count is never checked against any
     * array length.
     */
    private int[] yPositions;
    private int[] xPositions;
    private int[] widths;
    private int count;
    private int[] heights;
    private int[] colors;
    private int[] alphas;
    private int[] tints;
    private int[] shadows;

    public ListData() {
    }

    public void setXPositions(int[] xCoords) {
        this.xPositions = xCoords;
    }

    public void setYPositions(int[] yCoords) {
        this.yPositions = yCoords;
    }

    public void setWidths(int[] widths) {
        this.widths = widths;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeights(int[] heights) {
        this.heights = heights;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setAlphas(int[] alphas) {
        this.alphas = alphas;
    }

    public void setTints(int[] tints) {
        this.tints = tints;
    }

    public void setShadows(int[] shadows) {
        this.shadows = shadows;
    }

    public int[] getXPositions() {
        return this.xPositions;
    }

    public int[] getYPositions() {
        return this.yPositions;
    }

    public int[] getWidths() {
        return this.widths;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getHeights() {
        return this.heights;
    }

    public int[] getColors() {
        return this.colors;
    }

    public int[] getAlphas() {
        return this.alphas;
    }

    public int[] getTints() {
        return this.tints;
    }

    public int[] getShadows() {
        return this.shadows;
    }
}
