package portal;

/**
 * The geometry of the message dialog and the loading screen: the dialog origin, its buttons, title
 * and body lines, and the loading status, percentage, bar and cancel button, as x,y or w,h pairs.
 */
public abstract class LayoutSpec
{
	/** Dialog origin. */
	public abstract int[] getFocusCoords();
	/** Left, centre and right button positions. */
	public abstract int[] getNormalCoords();
	public abstract int[] getSelectedCoords();
	public abstract int[] getHeaderCoords();
	/** Body text position and size. */
	public abstract int[] getFooterCoords();
	public abstract int[] getIconCoords();
	/** Body lines 1 to 3, position and size each. */
	public abstract int[] getLabelCoords();
	public abstract int[] getHintCoords();
	public abstract int[] getShadowCoords();
	public abstract int[] getGlowCoords();
	public abstract int[] getArrowCoords();
	public abstract int[] getDividerCoords();
	/** Title position and size. */
	public abstract int[] getBorderCoords();
	public abstract int[] getBackgroundCoords();
	/** Loading status position and size. */
	public abstract int[] getSpacingCoords();
	public abstract int[] getPaddingCoords();
	/** Loading percentage position and size. */
	public abstract int[] getMarginCoords();
	public abstract int[] getStartCoords();
	/** Loading bar position and height. */
	public abstract int[] getEndCoords();
	public abstract int getCount();
	/** Cancel button position and size. */
	public abstract int[] getSizes();
	public abstract int[] getOffsets();
}
