package portal;

import java.util.ArrayList;

/**
 * The ad cue points of one content item, in the order the server sent them.
 */
public class ItemList
{
	private ArrayList items = new ArrayList();

	public void add(AdSlot item)
	{
		items.add(item);
	}

	public int getCount()
	{
		return items.size();
	}

	public AdSlot getItem(int index)
	{
		return (AdSlot) items.get(index);
	}
}
