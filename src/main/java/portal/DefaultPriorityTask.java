package portal;

/**
 * A prioritized task that reports the default priority of 0.
 */
public abstract class DefaultPriorityTask implements PrioritizedTask
{
    public DefaultPriorityTask()
    {
    }

    /**
     * Every subclass reports priority 0 unless it overrides this method.
     */
    public int getPriority()
    {
        return 0;
    }

    public abstract Object call()
    throws Throwable;

    public abstract void onDone(int i, Object obj, Throwable throwable);

    public abstract void cancel();
}
