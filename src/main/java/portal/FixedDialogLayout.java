/*
 * Supplies a fixed layout: each LayoutSpec getter returns one of the constant two-element int
 * arrays below, and getCount returns 53, with nothing computed or read at run time. A getter hands
 * back the same array instance on every call, so a caller that writes into a returned array
 * changes what every later caller of that getter sees.
 */
package portal;

public class FixedDialogLayout extends LayoutSpec {

    /**
     * Each array holds two ints. The methods below, not the field names, fix which getter returns
     * which array: getFooterCoords returns topPoint, for example, and getSizes returns
     * bottomRightPoint.
     */
    private static final int[] centerPoint = new int[] { 445, 270 };
    private static final int[] leftPoint = new int[] { 622, 626 };
    private static final int[] rightPoint = new int[] { 802, 626 };
    private static final int[] farRightPoint = new int[] { 970, 626 };
    private static final int[] topPoint = new int[] { 514, 379 };
    private static final int[] bottomPoint = new int[] { 894, 267 };
    private static final int[] lowerPoint = new int[] { 524, 380 };
    /**
     * corner, cornerAlt and cornerSecondary hold equal values but are separate arrays, so writing
     * into the one returned by getHintCoords leaves getGlowCoords and getDividerCoords unchanged.
     */
    private static final int[] corner = new int[] { 873, 45 };
    private static final int[] middlePoint = new int[] { 524, 425 };
    private static final int[] cornerAlt = new int[] { 873, 45 };
    private static final int[] lowestPoint = new int[] { 524, 470 };
    private static final int[] cornerSecondary = new int[] { 873, 45 };
    private static final int[] upperPoint = new int[] { 524, 315 };
    private static final int[] edgePoint = new int[] { 874, 34 };
    private static final int[] lowMidPoint = new int[] { 524, 395 };
    private static final int[] sidePoint = new int[] { 873, 203 };
    private static final int[] wideEndPoint = new int[] { 922, 542 };
    private static final int[] smallPoint = new int[] { 76, 22 };
    private static final int[] wideRightPoint = new int[] { 562, 526 };
    private static final int[] bottomRightPoint = new int[] { 802, 596 };
    private static final int[] leftEdgePoint = new int[] { 110, 328 };
    
    public int[] getFocusCoords() {
        return centerPoint;
    }

    public int[] getNormalCoords() {
        return leftPoint;
    }

    public int[] getSelectedCoords() {
        return rightPoint;
    }

    public int[] getHeaderCoords() {
        return farRightPoint;
    }

    public int[] getFooterCoords() {
        return topPoint;
    }

    public int[] getIconCoords() {
        return bottomPoint;
    }

    public int[] getLabelCoords() {
        return lowerPoint;
    }

    public int[] getHintCoords() {
        return corner;
    }

    public int[] getShadowCoords() {
        return middlePoint;
    }

    public int[] getGlowCoords() {
        return cornerAlt;
    }

    public int[] getArrowCoords() {
        return lowestPoint;
    }

    public int[] getDividerCoords() {
        return cornerSecondary;
    }

    public int[] getBorderCoords() {
        return upperPoint;
    }

    public int[] getBackgroundCoords() {
        return edgePoint;
    }

    public int[] getSpacingCoords() {
        return lowMidPoint;
    }

    public int[] getPaddingCoords() {
        return sidePoint;
    }

    public int[] getMarginCoords() {
        return wideEndPoint;
    }

    public int[] getStartCoords() {
        return smallPoint;
    }

    public int[] getEndCoords() {
        return wideRightPoint;
    }

    /**
     * A constant count that this class does not derive from the arrays.
     */
    public int getCount() {
        return 53;
    }

    public int[] getSizes() {
        return bottomRightPoint;
    }

    public int[] getOffsets() {
        return leftEdgePoint;
    }
}
