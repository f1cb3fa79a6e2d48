/*
 * Holds four layout tables with defaults that the setters replace. The IntMatrixProvider getters
 * return them: getLevelTable gives buttonPositions, getLevelIndexTable gives indicatorPositions,
 * getLevelSizes gives logoSize and getLevelCounts gives panelSize. Setters store the passed arrays
 * themselves, so later changes by the caller show through.
 */
package portal;

public class PlayerLayout extends IntMatrixProvider {
    private int[][] buttonPositions = new int[][] { {496,952}, {823,952}, {1161,952} };
    private int[][] indicatorPositions = new int[][] { {1687,974}, {1687,974} };
    private int[] logoSize = new int[] {171,14};
    private int[] panelSize = new int[] {1220,990};

    public PlayerLayout() {
    }

    public void setButtonPositions(int[][] value) {
        buttonPositions = value;
    }
    
    public void setIndicatorPositions(int[][] value) {
        indicatorPositions = value;
    }
    
    public void setLogoSize(int[] value) {
        this.logoSize = value;
    }
    
    public void setPanelSize(int[] value) {
        this.panelSize = value;
    }
    
    
    public int[][] getLevelTable() {
        return buttonPositions;
    }
    
    public int[][] getLevelIndexTable() {
        return indicatorPositions;
    }
    
    public int[] getLevelSizes() {
        return logoSize;
    }
        
    public int[] getLevelCounts() {
        return panelSize;
    }
}
