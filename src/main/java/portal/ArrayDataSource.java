/*
 * Abstract source whose subclasses supply int, grid, float and int-pair arrays.
 */
package portal;

public abstract class ArrayDataSource
{

    public abstract int[] getIntValues();

    public abstract int[][] getIntGrid();
    
    public abstract float[] getFloatValues();

    public abstract int[] getIntPairs();
}
