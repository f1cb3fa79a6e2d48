package portal;

/**
 * A playback segment task that the download thread runs.
 */
public interface FeedSource extends PrioritizedTask {
    /** Runs the task on the download thread and returns its result. */
    public Object getResult() throws Throwable;

}
