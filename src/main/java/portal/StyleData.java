/*
 * Plain holder for a theme's layout tables, counts and colors. Each setter stores the reference it
 * is given, so later changes to a passed array show through the getters. Getter names differ from
 * setter names, so each getter's comment names the setter that fills it.
 */
package portal;

import java.awt.Color;

public class StyleData extends ScreenTheme
{
  /**
   * Sets nothing, so arrays and colors stay null and counts stay 0 until their setters run.
   */
  public StyleData()
  {
  }

  public void setAlphaTable(int[][] val)
  {
    this.alphaTable = val;
  }

  public void setColorTable(int[][] val) {
    this.colorTable = val;
  }

  public void setWidths(int[] val) {
    this.widths = val;
  }

  public void setGridCells(int[][] val) {
    this.gridCells = val;
  }

  public void setColumnCount(int val) {
    this.columnCount = val;
  }

  public void setRowHeights(int[] val) {
    this.rowHeights = val;
  }

  public void setColumnWidths(int[] val) {
    this.columnWidths = val;
  }

  public void setLeftMargins(int[] val) {
    this.leftMargins = val;
  }

  public void setTopMargins(int[] val) {
    this.topMargins = val;
  }

  public void setSpacing(int[] val) {
    this.spacing = val;
  }

  public void setIndents(int[] val) {
    this.indents = val;
  }

  public void setHeights(int[] val) {
    this.heights = val;
  }

  public void setOffsets(int[] val) {
    this.offsets = val;
  }

  public void setTileIndex(int[][] val) {
    this.tileIndex = val;
  }

  public void setRowCount(int val) {
    this.rowCount = val;
  }

  public void setRightMargins(int[] val) {
    this.rightMargins = val;
  }

  public void setBottomMargins(int[] val) {
    this.bottomMargins = val;
  }

  public void setPaddingX(int[] val) {
    this.paddingX = val;
  }

  public void setPaddingY(int[] val) {
    this.paddingY = val;
  }

  public void setTabStops(int[] val) {
    this.tabStops = val;
  }

  public void setFlags(int[][] val) {
    this.flags = val;
  }

  public void setAlignX(int[] val) {
    this.alignX = val;
  }

  public void setAlignY(int[] val) {
    this.alignY = val;
  }

  public void setLineHeights(int[] val) {
    this.lineHeights = val;
  }

  public void setOutlineX(int[] val) {
    this.outlineX = val;
  }

  public void setOutlineY(int[] val) {
    this.outlineY = val;
  }

  public void setBorderWidths(int[] val) {
    this.borderWidths = val;
  }

  public void setBorderHeights(int[] val) {
    this.borderHeights = val;
  }

  public void setCornerRadii(int[] val) {
    this.cornerRadii = val;
  }

  public void setShadowOffsets(int[] val) {
    this.shadowOffsets = val;
  }

  public void setGlyphMap(int[][] val) {
    this.glyphMap = val;
  }

  public void setGlyphWidths(int[] val) {
    this.glyphWidths = val;
  }

  public void setForeground(Color val) {
    this.foreground = val;
  }

  public void setBackground(Color val) {
    this.background = val;
  }

  public void setBorderStyle(int val) {
    this.borderStyle = val;
  }

  public void setHighlight(Color val) {
    this.highlight = val;
  }

  public void setShadow(Color val) {
    this.shadow = val;
  }

  public void setFontStyle(int val) {
    this.fontStyle = val;
  }

  public void setHoverColor(Color val) {
    this.hoverColor = val;
  }

  public void setPressColor(Color val) {
    this.pressColor = val;
  }

  public void setOpacity(int val) {
    this.opacity = val;
  }

  /**
   * Returns what setAlphaTable stored.
   */
  public int[][] getGridBounds()
  {
    return this.alphaTable;
  }

  /**
   * Returns what setColorTable stored.
   */
  public int[][] getGridCells()
  {
    return this.colorTable;
  }

  /**
   * Returns what setWidths stored.
   */
  public int[] getHeaderBounds()
  {
    return this.widths;
  }

  /**
   * Returns what setGridCells stored.
   */
  public int[][] getMenuCells()
  {
    return this.gridCells;
  }

  /**
   * Returns what setColumnCount stored.
   */
  public int getMenuCount()
  {
    return this.columnCount;
  }

  /**
   * Returns what setRowHeights stored.
   */
  public int[] getItemBounds()
  {
    return this.rowHeights;
  }

  /**
   * Returns what setColumnWidths stored.
   */
  public int[] getItemSpacing()
  {
    return this.columnWidths;
  }

  /**
   * Returns what setLeftMargins stored.
   */
  public int[] getLabelBounds()
  {
    return this.leftMargins;
  }

  /**
   * Returns what setTopMargins stored.
   */
  public int[] getIconBounds()
  {
    return this.topMargins;
  }

  /**
   * Returns what setSpacing stored.
   */
  public int[] getTextBounds()
  {
    return this.spacing;
  }

  /**
   * Returns what setIndents stored.
   */
  public int[] getFocusBounds()
  {
    return this.indents;
  }

  /**
   * Returns what setHeights stored.
   */
  public int[] getScrollBounds()
  {
    return this.heights;
  }

  /**
   * Returns what setOffsets stored.
   */
  public int[] getScrollCursorBounds()
  {
    return this.offsets;
  }

  /**
   * Returns what setTileIndex stored.
   */
  public int[][] getRowCells()
  {
    return this.tileIndex;
  }

  /**
   * Returns what setRowCount stored.
   */
  public int getRowCount()
  {
    return this.rowCount;
  }

  /**
   * Returns what setRightMargins stored.
   */
  public int[] getFooterBounds()
  {
    return this.rightMargins;
  }

  /**
   * Returns what setBottomMargins stored.
   */
  public int[] getHintBounds()
  {
    return this.bottomMargins;
  }

  /**
   * Returns what setPaddingX stored.
   */
  public int[] getPanelBounds()
  {
    return this.paddingX;
  }

  /**
   * Returns what setPaddingY stored.
   */
  public int[] getShadowBounds()
  {
    return this.paddingY;
  }

  /**
   * Returns what setTabStops stored.
   */
  public int[] getBorderBounds()
  {
    return this.tabStops;
  }

  /**
   * Returns what setFlags stored.
   */
  public int[][] getTileCells()
  {
    return this.flags;
  }

  /**
   * Returns what setAlignX stored.
   */
  public int[] getTitleBounds()
  {
    return this.alignX;
  }

  /**
   * Returns what setAlignY stored.
   */
  public int[] getSubtitleBounds()
  {
    return this.alignY;
  }

  /**
   * Returns what setLineHeights stored.
   */
  public int[] getProgressBounds()
  {
    return this.lineHeights;
  }

  /**
   * Returns what setOutlineX stored.
   */
  public int[] getVolumeBounds()
  {
    return this.outlineX;
  }

  /**
   * Returns what setOutlineY stored.
   */
  public int[] getStatusBounds()
  {
    return this.outlineY;
  }

  /**
   * Returns what setBorderWidths stored.
   */
  public int[] getBadgeBounds()
  {
    return this.borderWidths;
  }

  /**
   * Returns what setBorderHeights stored.
   */
  public int[] getButtonBounds()
  {
    return this.borderHeights;
  }

  /**
   * Returns what setCornerRadii stored.
   */
  public int[] getCursorBounds()
  {
    return this.cornerRadii;
  }

  /**
   * Returns what setShadowOffsets stored.
   */
  public int[] getDividerBounds()
  {
    return this.shadowOffsets;
  }

  /**
   * Returns what setGlyphMap stored.
   */
  public int[][] getPageCells()
  {
    return this.glyphMap;
  }

  /**
   * Returns what setGlyphWidths stored.
   */
  public int[] getInsetBounds()
  {
    return this.glyphWidths;
  }

  /**
   * Returns what setForeground stored.
   */
  public Color getPrimaryColor()
  {
    return this.foreground;
  }

  /**
   * Returns what setBackground stored.
   */
  public Color getSecondaryColor()
  {
    return this.background;
  }

  /**
   * Returns what setBorderStyle stored.
   */
  public int getFadeDuration()
  {
    return this.borderStyle;
  }

  /**
   * Returns what setHighlight stored.
   */
  public Color getTertiaryColor()
  {
    return this.highlight;
  }

  /**
   * Returns what setShadow stored.
   */
  public Color getAccentColor()
  {
    return this.shadow;
  }

  /**
   * Returns what setFontStyle stored.
   */
  public int getAnimationSteps()
  {
    return this.fontStyle;
  }

  /**
   * Returns what setHoverColor stored.
   */
  public Color getDisabledColor()
  {
    return this.hoverColor;
  }

  /**
   * Returns what setPressColor stored.
   */
  public Color getMutedColor()
  {
    return this.pressColor;
  }

  /**
   * Returns what setOpacity stored.
   */
  public int getTextAlpha()
  {
    return this.opacity;
  }

  private int[][] alphaTable;
  private int[][] colorTable;
  private int[] widths;
  private int[] heights;
  private int[] offsets;
  private int[][] gridCells;
  private int columnCount;
  private int[] rowHeights;
  private int rowCount;
  private int[] columnWidths;
  private int[][] tileIndex;
  private int[] leftMargins;
  private int[] topMargins;
  private int[] rightMargins;
  private int[] bottomMargins;
  private int[] paddingX;
  private int[] paddingY;
  private int[] spacing;
  private int[] indents;
  private int[] tabStops;
  private int[][] flags;
  private int[] alignX;
  private int[] alignY;
  private int[] lineHeights;
  private int[] borderWidths;
  private int[] borderHeights;
  private int[] cornerRadii;
  private int[] shadowOffsets;
  private int[] outlineX;
  private int[] outlineY;
  private int[][] glyphMap;
  private int[] glyphWidths;
  private Color foreground;
  private Color background;
  private int borderStyle;
  private Color highlight;
  private Color shadow;
  private int fontStyle;
  private Color hoverColor;
  private Color pressColor;
  private int opacity;
}
