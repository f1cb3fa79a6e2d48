package portal;

/**
 * A task that reports its total and elapsed duration.
 */
public interface BackgroundTask {

    /**
     * Runs the task.
     */
    public void execute() throws Throwable;

    /**
     * @return the total duration of the long-running action in millis.
     */
    public long getTotalMillis();

    /**
     * Implementors should return the actual number of millis that have elapsed since
     * the task began.
     */
    public long getElapsedMillis();

}
