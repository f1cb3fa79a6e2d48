package portal;

/**
 * Supplies the int and float arrays that need to be set.
 */
public abstract class GraphicsArrays {

    /**
     * Holds no arrays itself. Each subclass decides their lengths and whether they are shared.
     */
    public abstract int[] getOffsetsX();

    public abstract int[] getOffsetsY();

    public abstract int[] getWidths();

    public abstract int[] getHeights();

    public abstract int[] getDurations();

    public abstract int[][] getFrameRects();

    public abstract float[] getScales();

    public abstract int[][] getPaths();

    public abstract int[][] getKeys();

    public abstract int[] getIndexes();

    public abstract int[] getLevels();

    public abstract int[] getColors();

    public abstract int[] getCounts();

    public abstract int[] getIds();

    public abstract int[] getSteps();

    public abstract int[] getRanks();
}
