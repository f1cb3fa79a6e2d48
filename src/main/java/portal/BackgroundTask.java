package portal;

/**
 * A task that reads data and reports how many bytes it read and the time it spent reading.
 */
public interface BackgroundTask {

    /**
     * Runs the task.
     */
    public void execute() throws Throwable;

    /**
     * @return the number of bytes read.
     */
    public long getBytesRead();

    /**
     * Implementors should return the actual number of millis that have elapsed since
     * the task began.
     */
    public long getElapsedMillis();

}
