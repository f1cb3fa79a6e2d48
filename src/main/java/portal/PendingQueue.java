/*
 * Holds an owning Application, a count starting at zero and an empty LinkedList of entries, all
 * protected for subclasses.
 */
package portal;

import java.util.LinkedList;

public class PendingQueue
{
	protected int count;
	protected Application owner;
	protected LinkedList entries;

	public PendingQueue(Application owner)
	{
		this.owner = owner;
		count = 0;
		entries = new LinkedList();
	}
}
