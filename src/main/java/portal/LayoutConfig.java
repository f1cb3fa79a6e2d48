/*
 * Holds default layout tables: a banner size, and seven default entries each for tile sizes,
 * scales and font sizes. Setters replace them and the ArrayDataSource getters hand them out.
 * Getters return the stored arrays themselves, so a caller's change to one alters this
 * configuration.
 */
package portal;

public class LayoutConfig extends ArrayDataSource {

    private int[] bannerSize = { 380, 126 };
    private int[][] tileSizes = { { 750, 101 }, { 1144, 121 }, { 1402, 128 }, { 1616, 134 }, { 100, 134 }, { 274, 128 }, { 484, 121 } };
    private float[] tileScales = { 1.0F, 0.65F, 0.53F, 0.45F, 0.45F, 0.53F, 0.65F };
    private int[] tileFontSizes = { 32, 24, 21, 17, 17, 21, 24 };

    public void setBannerSize(int[] pair) {
        bannerSize = pair;
    }

    public void setTileSizes(int[][] items) {
        tileSizes = items;
    }

    public void setTileScales(float[] items) {
        tileScales = items;
    }

    public void setTileFontSizes(int[] items) {
        tileFontSizes = items;
    }

    public int[] getIntValues() {
        return bannerSize;
    }

    public int[][] getIntGrid() {
        return tileSizes;
    }

    public float[] getFloatValues() {
        return tileScales;
    }

    public int[] getIntPairs() {
        return tileFontSizes;
    }
}
