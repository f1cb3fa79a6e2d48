package portal;

/**
 * The streaming log's backend (Log): messages with their level, exceptions and errors.
 */
public interface LogBackend {
    void logMessage(String message, int level);

    void logException(Exception e, boolean debug);

    void logError(Throwable t);
}
