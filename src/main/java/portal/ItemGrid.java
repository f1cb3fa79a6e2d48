package portal;

import java.util.HashMap;

/**
 * A view of a row of slots that a carousel scrolls: each slot shows the metadata of one list
 * item (a HashMap of named values). The carousel fills the slots, then tells the view which
 * way it scrolls and gives it the metadata of the slot coming into view.
 */
public abstract class ItemGrid extends ScreenComponent
{
	public ItemGrid(PortalController host)
	{
		super(host);
	}

	/** Drops the slots of the last fill; count is the number of slots about to be made. */
	public abstract void releaseContainers(int count);

	/** Makes count empty slots. */
	public abstract void initItems(int count);

	/** Shows the metadata in the slot. */
	public abstract void setItemMetadata(int slot, HashMap metadata);

	/** Begins a scroll forward (to the right or down). */
	public abstract void onReset();

	/** Begins a scroll backward (to the left or up). */
	public abstract void onRefresh();

	/** Empties every slot. */
	public abstract void cleanup();

	/** Fills the slot that enters at the end after a scroll forward. */
	public abstract void applyMetadata(HashMap metadata);

	/** Fills the slot that enters at the start after a scroll backward. */
	public abstract void loadMetadata(HashMap metadata);
}
