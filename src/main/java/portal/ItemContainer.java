package portal;

/**
 * A group of named elements of one screen part; the elements draw under the root themselves.
 */
public class ItemContainer
{
	/** names[i] names items[i]. */
	protected String[] names;
	protected Drawable[] items;

	/**
	 * The items are made under the controller by the subclass.
	 */
	public ItemContainer(PortalController controller)
	{
	}

	public Drawable[] getItems()
	{
		return items;
	}

	/**
	 * The item of that name, or null.
	 */
	public Drawable findItem(String name)
	{
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(name))
			{
				return items[i];
			}
		}
		return null;
	}
}
