package portal;

/** Supplies two-dimensional and one-dimensional int tables. */
public abstract class IntMatrixProvider {
    /**
     * Subclasses supply all four tables.
     */
    public abstract int[][] getLevelTable();
    public abstract int[][] getLevelIndexTable();
    public abstract int[]   getLevelSizes();
    public abstract int[]   getLevelCounts();
}
