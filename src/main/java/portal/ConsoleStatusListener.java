package portal;

/**
 * Status listener that prints to standard output.
 */
public class ConsoleStatusListener implements StatusListener {

    public void onStatus(String status) {
        System.out.println(status);
    }

    /**
     * Only flushes; nothing is printed on completion.
     */
    public void onDone() {
        System.out.flush();
    }

}
