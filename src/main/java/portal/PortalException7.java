package portal;

/**
 * Checked exception carrying only an optional message, with no cause.
 */
public class PortalException7  extends Exception {
    public PortalException7() {
        super();
    }

    public PortalException7(String message) {
        super(message);
    }
}
