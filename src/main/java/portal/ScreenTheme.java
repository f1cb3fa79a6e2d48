/*
 * Declares the getters that a concrete theme must implement: layout bounds and cell tables as int
 * arrays, menu and row counts, colors, and ints for fade duration, animation steps and text alpha.
 * It holds no state and gives no defaults, so every value and its units come from subclasses.
 */
package portal;

import java.awt.Color;

/**
 * Base theme class supplying layout bounds and colors.
 */
public abstract class ScreenTheme {
    /**
     * An int[][] getter returns one inner array per entry; an int[] getter returns a single set of
     * values.
     */
    public abstract int[][] getGridBounds();
    public abstract int[][] getGridCells();
    public abstract int[]   getHeaderBounds();
    public abstract int[][] getMenuCells();
    public abstract int     getMenuCount();
    public abstract int[]   getItemBounds();
    public abstract int[]   getItemSpacing();
    public abstract int[]   getLabelBounds();
    public abstract int[]   getIconBounds();
    public abstract int[]   getTextBounds();
    public abstract int[]   getFocusBounds();
    public abstract int[]   getScrollBounds();
    public abstract int[]   getScrollCursorBounds();
    public abstract int[][] getRowCells();
    public abstract int     getRowCount();
    public abstract int[]   getFooterBounds();
    public abstract int[]   getHintBounds();
    public abstract int[]   getPanelBounds();
    public abstract int[]   getShadowBounds();
    public abstract int[]   getBorderBounds();
    public abstract int[][] getTileCells();
    public abstract int[]   getTitleBounds();
    public abstract int[]   getSubtitleBounds();
    public abstract int[]   getProgressBounds();
    public abstract int[]   getVolumeBounds();
    public abstract int[]   getStatusBounds();
    public abstract int[]   getBadgeBounds();
    public abstract int[]   getButtonBounds();
    public abstract int[]   getCursorBounds();
    public abstract int[]   getDividerBounds();
    public abstract int[][] getPageCells();
    public abstract int[]   getInsetBounds();

    /**
     * Int settings are mixed in among the color getters; declaration order has no effect on
     * behavior.
     */
    public abstract Color  getPrimaryColor();
    public abstract Color  getSecondaryColor();
    public abstract int     getFadeDuration();
    public abstract Color  getTertiaryColor();
    public abstract Color  getAccentColor();
    public abstract int     getAnimationSteps();
    public abstract Color  getDisabledColor();
    public abstract Color  getMutedColor();
    public abstract int     getTextAlpha();
}
