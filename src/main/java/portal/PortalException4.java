package portal;

/**
 * Adds no state; it only passes message and cause to PortalException.
 */
public class PortalException4 extends PortalException {

    public PortalException4() {
    }

    public PortalException4(String message, Throwable cause) {
        super(message, cause);
    }
}
