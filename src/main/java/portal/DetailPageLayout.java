/*
 * Supplies a ScreenTheme with fixed screen positions, colors and numbers. Each position is a
 * two-number pair or an array of pairs, held in static arrays that every instance shares. The
 * getters return those arrays themselves, so writing into a returned array changes the layout for
 * all callers.
 */
package portal;

import java.awt.Color;

/**
 *
 * A <tt>ScreenTheme</tt> with fixed positions and colors.
 */
public class DetailPageLayout extends ScreenTheme
{
	/**
	 * Two columns of four button positions, sharing the y values 401, 485, 571 and 655; the rows
	 * step by 84, 86 and 84.
	 */
	private static final int[][] buttonsRowA =  { { 1264,401 }, { 1264,485 }, { 1264,571 }, { 1264,655} };
	private static final int[][] buttonsRowB =  { { 1481,401 }, { 1481,485 }, { 1481,571 }, { 1481,655} }; 
	private static final int[] headerPosition =  { 152,14 };
	/**
	 * Four list rows at x 519, each one 11 below the y of the matching button row.
	 */
	private static final int[][] listRows = { { 519,412 }, { 519,496 }, { 519,582 }, { 519,666} };
	private static final int[] clockPosition =  { 1112,22 };
	private static final int[] logoPosition =  { 164,313 };
	private static final int[] footerPosition =  { 194,818 };
	
private static final int[] titlePosition =  { 286,16 };
	private static final int[] iconPosition =  { 131,272 };
	private static final int[] scrollPosition =  { 1660,610 };
	
private static final int[] panelPosition =  { 508,313 };
private static final int[] closeButtonPosition =  { 1258,518 };
	/**
	 * Returned by getRowCells; the third pair repeats logoPosition.
	 */
	private static final int[][] gridPositions = {{ 164,330}, {487,330 }, { 164,313 }, { 164,795} };
	
private static final int[] previewPosition =  { 569,331 };
private static final int[] searchPosition =  { 1135,50 };
	private static final int[] detailPosition =  { 1101,381 };
	private static final int[] statusPosition =  { 1101,758 };
	private static final int[] infoPosition =  { 1104,264 };
	/**
	 * Three tab positions on one line, spaced 340 and then 338 apart.
	 */
	private static final int[][] tabPositions =  { { 720,223 }, { 1060,223}, { 1398,223} };
	
private static final int[] subtitlePosition =  { 259,14 };
	private static final int[] overlayPosition =  { 514,314 };
private static final int[] dialogPosition =  { 550,314 };
	private static final int[] menuPosition =  { 184,309 };
	private static final int[] hintPosition =  { 300,438 };
	
private static final int[] helpPosition =  { 170,753 };
	private static final int[] badgePosition =  { 328,55 };
	private static final int[] centerPosition =  { 508,312 };
	private static final int[] actionPosition =  { 1262,529 };
	/**
	 * Returned by getPageCells; the first two pairs share y 324 and sit 283 apart.
	 */
	private static final int[][] cornerPositions =  { { 183,324}, { 466,324}, { 183,309}, { 183,732} };
	
private static final int[] timePosition =  { 1238,34 };
	
	/**
	 * Focus, selected-text and hover colors are all pure cyan, and their three partner colors are
	 * the same dark blue, so each state shows the same pair.
	 */
	private static final Color focusColor =  new Color(0,255,255);
	private static final Color unfocusColor =  new Color(0,14,119);
	private static final Color selectedTextColor =  new Color(0,255,255);
	private static final Color selectedBackColor =  new Color(0,14,119);
	private static final Color hoverColor =  new Color(0,255,255);
	private static final Color hoverBackColor =  new Color(0,14,119);
	
	/**
	 * Getter names do not follow the field names: getGridBounds returns the first button column
	 * and getGridCells the second.
	 */
	public int[][] getGridBounds()
    {
	    return buttonsRowA;
    }
	public int[][] getGridCells()
    {
	    return buttonsRowB;
    }
	public int[] getHeaderBounds()
    {
	    return headerPosition;
    }
	public int[][] getMenuCells()
    {
	    return listRows;
    }
	/**
	 * Returns a literal count that is not derived from listRows, which holds four rows.
	 */
	public int getMenuCount()
    {
	    return 568;
    }
	public int[] getItemBounds()
    {
	    return clockPosition;
    }
	public int[] getItemSpacing()
    {
	    return logoPosition;
    }
	public int[] getLabelBounds()
    {
	    return footerPosition;
    }
	public int[] getIconBounds()
    {
	    return titlePosition;
    }
	public int[] getTextBounds()
    {
	    return iconPosition;
    }
	public int[] getFocusBounds()
    {
	    return scrollPosition;
    }
	public int[] getScrollBounds()
    {
	    return panelPosition;
    }
	public int[] getScrollCursorBounds()
    {
	    return closeButtonPosition;
    }
	public int[][] getRowCells()
    {
	    return gridPositions;
    }
	public int getRowCount()
    {
	    return 682;
    }
	public int[] getFooterBounds()
    {
	    return previewPosition;
    }
	public int[] getHintBounds()
    {
	    return searchPosition;
    }
	public int[] getPanelBounds()
    {
	    return detailPosition;
    }
	public int[] getShadowBounds()
    {
	    return statusPosition;
    }
	public int[] getBorderBounds()
    {
	    return infoPosition;
    }
	public int[][] getTileCells()
    {
	    return tabPositions;
    }
	public int[] getTitleBounds()
    {
	    return subtitlePosition;
    }
	public int[] getSubtitleBounds()
    {
	    return overlayPosition;
    }
	public int[] getProgressBounds()
    {
	    return dialogPosition;
    }
	public int[] getVolumeBounds()
    {
	    return menuPosition;
    }
	public int[] getStatusBounds()
    {
	    return hintPosition;
    }
	public int[] getBadgeBounds()
    {
	    return helpPosition;
    }
	public int[] getButtonBounds()
    {
	    return badgePosition;
    }
	public int[] getCursorBounds()
    {
	    return centerPosition;
    }
	public int[] getDividerBounds()
    {
	    return actionPosition;
    }
	public int[][] getPageCells()
    {
	    return cornerPositions;
    }
	public int[] getInsetBounds()
    {
	    return timePosition;
    }
	public Color getPrimaryColor()
    {
	    return focusColor;
    }
	public Color getSecondaryColor()
    {
	    return unfocusColor;
	}
	/**
	 * This literal and getAnimationSteps are independent; changing one does not adjust the other.
	 */
	public int getFadeDuration()
	{
		return 33;
	}
	
	public Color getTertiaryColor()
    {
	    return selectedTextColor;
    }
	public Color getAccentColor()
    {
	    return selectedBackColor;
    }
	
	public int getAnimationSteps()
	{
		return 66;
	}
	
	public Color getDisabledColor()
    {
	    return hoverColor;
    }
	public Color getMutedColor()
    {
	    return hoverBackColor;
    }
	
	/**
	 * Returned as a literal; nothing here links it to the colors above.
	 */
	public int getTextAlpha()
	{
		return 100;
	}
}
