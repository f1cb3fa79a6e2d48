package portal;

/**
 * The sort panel's layout as a layout file sets it: the places and sizes of MenuLayoutBase, in its
 * order, with the title's width as the one count.
 */

public class ListData extends MenuLayoutBase {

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

    public int[] getSideButtonBounds() {
        return this.xPositions;
    }

    public int[] getMainButtonBounds() {
        return this.yPositions;
    }

    public int[] getPanelBounds() {
        return this.widths;
    }

    public int getTopOffset() {
        return this.count;
    }

    public int[] getTopItemBounds() {
        return this.heights;
    }

    public int[] getMiddleItemBounds() {
        return this.colors;
    }

    public int[] getBottomItemBounds() {
        return this.alphas;
    }

    public int[] getWideBounds() {
        return this.tints;
    }

    public int[] getHeaderBounds() {
        return this.shadows;
    }
}
