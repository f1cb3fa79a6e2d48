package portal;

/**
 * Thrown when the player's storage cannot hold enough chunks to stream.
 */
public class PortalException6 extends Exception {
    public PortalException6(String message) {
        super(message);
    }
}
