package portal;

/**
 * Adds no state; it only passes message and cause to PortalException5.
 */
public class PortalException4 extends PortalException5 {

    public PortalException4() {
    }

    public PortalException4(String message, Throwable cause) {
        super(message, cause);
    }
}
