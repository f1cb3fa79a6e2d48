package portal;

/**
 * Pairs an entry with its priority and a cancelled flag, initially false.
 */
public class QueueEntry
{
	public Controllable entry;
    public int priority;
    public boolean cancelled;

    public QueueEntry(Controllable entry, int priority)
    {
        this.entry = entry;
        this.priority = priority;
        cancelled = false;
    }
}
