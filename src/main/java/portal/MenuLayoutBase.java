package portal;

/**
 * The places of a menu panel's parts, as {x, y}: the sort panel's corner, its three option
 * buttons, its close button and its title.
 */
public abstract class MenuLayoutBase
{
	public abstract int[] getSideButtonBounds();
	public abstract int[] getMainButtonBounds();
	public abstract int[] getPanelBounds();
	public abstract int getTopOffset();
	public abstract int[] getTopItemBounds();
	public abstract int[] getMiddleItemBounds();
	public abstract int[] getBottomItemBounds();
	public abstract int[] getWideBounds();
	public abstract int[] getHeaderBounds();
}
