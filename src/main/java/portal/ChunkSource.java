package portal;

/**
 * Indexed access to a counted set of ChunkInfo items.
 */
public interface ChunkSource
{


	/**
	 * Get the number of items this source represents
	 */
	public abstract int getCount();

	/**
	 * Get an item
	 * @param index the index to retrieve
	 */
	public abstract ChunkInfo getItem(int index);


}
