package portal;

import java.util.ArrayList;

public class GuideOffsetList implements Cloneable
{
	private ArrayList items;
	
	public GuideOffsetList()
	{
		this.items = new ArrayList();
	}
	
	public GuideOffsetList(ArrayList items)
	{
		// Keeps the caller's list itself, so later changes on either side are shared.
		this.items = items;
	}
	
	public void clear()
	{
		items.clear();
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		super.clone();
		
		// Shallow copy: the clone gets its own list but the same StreamInfo3 elements.
		ArrayList list = (ArrayList)this.items.clone();
		GuideOffsetList clone =  new GuideOffsetList(list);
		
		return clone;
	}
	
	public boolean containsChannel(int id)
	{
		for(int index=0; index<size(); index++)
		{
			if(get(index).getChannel() == id)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public boolean isEmpty()
	{
		return items.isEmpty();
	}
	
	public int size()
	{
		return items.size();
	}
	
	public void add(StreamInfo3 streamInfo)
	{
		items.add(streamInfo);
	}
	
	public StreamInfo3 get(int index)
	{
		// Throws ClassCastException if the list holds another type.
		return (StreamInfo3)items.get(index);
	}
}
