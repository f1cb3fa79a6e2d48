package portal;

import java.util.ArrayList;

/**
 * The ad cue points of one content item, in the order the server sent them.
 */
public class ItemList
{
	private ArrayList items = new ArrayList();

	public void add(StreamInfo2 item)
	{
		items.add(item);
	}

	public int getCount()
	{
		return items.size();
	}

	public StreamInfo2 getItem(int index)
	{
		return (StreamInfo2) items.get(index);
	}
}
