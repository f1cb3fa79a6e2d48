package portal;

import java.awt.Color;

/**
 * The geometry of the RSS ticker panel: the bounds of its parts and its border and fill colours.
 */
public abstract class ScreenLayoutBase
{
	public abstract int[] getFooterBounds();
	public abstract int[] getHeaderBounds();
	public abstract int[] getBackButtonBounds();
	public abstract int[] getHomeButtonBounds();
	public abstract int[] getHelpButtonBounds();
	public abstract int[] getSettingsButtonBounds();
	public abstract int[] getIconBounds();
	public abstract int[] getSmallIconBounds();
	public abstract int[] getLeftArrowBounds();
	public abstract int[] getRightArrowBounds();
	public abstract int[] getCenterBounds();
	public abstract int[] getRightSpanBounds();
	public abstract int[] getDotBounds();
	public abstract int[] getOkButtonBounds();
	public abstract int[] getLabelBounds();
	public abstract int[] getWideButtonBounds();
	public abstract Color getBlackColor();
	public abstract Color getWhiteColor();
}
