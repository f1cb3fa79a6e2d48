package portal;

/**
 * A parent of scene elements: it holds the visible children sorted by z-order and is told which
 * regions changed.
 */
public interface ViewListener
{
	/** Adds the item to the visible children, after those with a z-order not above zOrder. */
	void onItemChanged(Drawable item, int zOrder);

	/** Removes the item from the visible children. */
	void onItemSelected(Drawable item);

	/** Tells whether the item is one of the visible children. */
	boolean canSelect(Drawable item);

	/** The region [left,right) x [top,bottom) must be painted again. */
	void onBoundsChanged(int left, int top, int right, int bottom);
}
