package portal;

/**
 * This performs the processing for an {@link XletApplication}.
 */
class WorkerThread extends Thread {

    /**
     * Reference to the container which uses this thread helper object.
     */
    private final XletApplication owner;

    /**
     * Create an instance of this helper class.
     * 
     * @param controller Boss.
     * @param name Name of this worker thread.
     */
    WorkerThread(XletApplication controller, String name) {
        super(name);
        owner = controller;
    }

    /**
     * Run the main processing of the application.
     */
    public void run() {
        // The finally block logs "end run" even when runApplication throws. The exception still
        // propagates and ends the thread.
        try {
            Logger.log(1, "start run");
            owner.runApplication();
        }
        finally {
            Logger.log(1, "end run");
        }
    }

}
