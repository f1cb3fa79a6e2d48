package portal;

/**
 * Status listener that prints to standard output. It is also the streaming log's console backend.
 */
public class ConsoleStatusListener implements StatusListener, LogBackend {

    public void onStatus(String status) {
        System.out.println(status);
    }

    /**
     * Only flushes; nothing is printed on completion.
     */
    public void onDone() {
        System.out.flush();
    }

    public void logMessage(String message, int level) {
        System.out.println(message);
    }

    /**
     * Prints the exception; with debug, its stack trace as well.
     */
    public void logException(Exception e, boolean debug) {
        System.out.println(e);
        if (debug) {
            e.printStackTrace(System.out);
        }
    }

    public void logError(Throwable t) {
        t.printStackTrace(System.out);
    }

}
