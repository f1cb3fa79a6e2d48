/*
 * Runs a set of Controllable tasks against a tick counter while registered as a child of its
 * PortalController. start stops any earlier run, clears each task's fired flag and adds the group
 * to the owner. Each seek advances runCount and starts the tasks whose priority it has reached.
 * stop starts whatever has not fired, stops every task and removes the group.
 */
package portal;

import java.util.ArrayList;

/**
 * Fires each queued task once its tick count reaches its priority.
 */
public class TaskGroup implements Controllable 
{
	private PortalController owner;
	private int runCount;
	private ArrayList items;
	private boolean busy;

	public TaskGroup(PortalController owner) 
	{
		this.owner = owner;
		runCount = 0;
		items = new ArrayList();
		busy = false;
	}

	public void addTask(Controllable entry, int priority) 
	{
		items.add(new QueueEntry(entry, priority));
		// busy is recomputed only when a task is added, from each task's isPaused at that moment.
		updateBusy();
	}

	public void start()
	{
		// Stopping first makes a restart flush the previous run before the fired flags are
		// cleared.
		stop();
		resetItems();
		runCount = 0;
		onStart();
		owner.addChild(this);
	}

	public void stop() 
	{            
		// Only a registered group acts on stop, so stop before start, or a second stop, returns at
		// once.
		if (!owner.hasChild(this)) 
		{
			return;
		}
		runAll();
		owner.removeChild(this);
		onEnd();
	}

	public void seek(int count, int seekTime)
	{
		// The first seek after start ignores count because runCount is still 0, and every seek
		// then adds 1. Example: seek(5) leaves runCount 0, fires priority-0 tasks and ends at 1;
		// the next seek(5) makes it 6, fires a priority-4 task with seek(2, 0) and ends at 7.
		if (runCount>0) 
		{
			runCount += count;
		}

		int size = items.size();
		for (int index=0; index<size; index++) 
		{
			tryRunItem(runCount, (QueueEntry)items.get(index));
		}
		runCount++; 
	}

	/**
	 * True only if every task has fired and finished. An empty group gives true.
	 */
	public boolean isFinished() 
	{
		int size = items.size();
		for (int index=0; index<size; index++) 
		{
			QueueEntry queued = (QueueEntry)items.get(index);
			if (!queued.fired || !queued.entry.isFinished()) 
			{
				return false;
			}
		}
		return true;
	}

	public boolean isPaused() 
	{
		return busy;
	}

	public void onStart() 
	{}

	public void onEnd() 
	{}

	private void tryRunItem(int count, QueueEntry queued) 
	{
		if (queued.fired) 
		{
			return;
		}
		if ((count-queued.priority >= 0) && !queued.fired) 
		{
			queued.fired = true;
			queued.entry.start();
			// The task is told how far past its priority the counter already is, and a task that
			// finishes on this first seek is stopped at once.
			queued.entry.seek(count-queued.priority, 0);
			if (queued.entry.isFinished()) 
			{
				queued.entry.stop();
			}
		}
	}

	private void runAll()
	{
		int size = items.size();
		for (int index=0; index<size; index++)
		{
			QueueEntry queued = (QueueEntry)items.get(index);
			if (!queued.fired)
			{
				queued.fired = true;
				queued.entry.start();
			}
			// stop reaches every task, including ones that were fired and stopped earlier.
			queued.entry.stop();
		}
	}

	private void resetItems()
	{
		int size = items.size();
		for (int index=0; index<size; index++)
		{
			QueueEntry queued = (QueueEntry)items.get(index);
			queued.fired = false;
		}
	}

	private void updateBusy() 
	{
		busy = false;
		int size = items.size();

		for (int index = 0; index < size; index++)
		{
			QueueEntry queued = (QueueEntry)items.get(index);
			if (queued.entry.isPaused())
			{
				busy = true;
				break;
			}
		}
	}
}
