package portal;

/**
 * Pairs an entry with its priority and a fired flag, initially false.
 */
public class QueueEntry
{
	public Controllable entry;
    public int priority;
    public boolean fired;

    public QueueEntry(Controllable entry, int priority)
    {
        this.entry = entry;
        this.priority = priority;
        fired = false;
    }
}
