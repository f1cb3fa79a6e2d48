/*
 * Keeps StreamResponse entries in an untyped ArrayList, casting them back on get, and answers
 * whether any entry carries a given channel number with a linear scan.
 */
package portal;

import java.util.ArrayList;

public class GuideOffsetList implements Cloneable
{
	private ArrayList items;
	
	public GuideOffsetList()
	{
		this.items = new ArrayList();
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes made through either
	 * reference show up in both.
	 */
	public GuideOffsetList(ArrayList items)
	{
		this.items = items;
	}
	
	public void clear()
	{
		items.clear();
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		super.clone();
		
		// Shallow copy: the clone gets its own list but the same StreamResponse elements.
		ArrayList list = (ArrayList)this.items.clone();
		GuideOffsetList clone =  new GuideOffsetList(list);
		
		return clone;
	}
	
	public boolean containsChannel(int id)
	{
		// Scans in insertion order and returns at the first match; an empty list returns false
		// without calling get.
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
	
	public void add(StreamResponse streamInfo)
	{
		items.add(streamInfo);
	}
	
	public StreamResponse get(int index)
	{
		return (StreamResponse)items.get(index);
	}
}
