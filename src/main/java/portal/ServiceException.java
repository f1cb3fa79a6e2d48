package portal;

/**
 * checked exception with an optional message
 */
public class ServiceException extends Exception {

    /**
     * Checked exception whose message may be absent.
     */
    public ServiceException() {
    }

    public ServiceException(String msg) {
        super(msg);
    }
}
