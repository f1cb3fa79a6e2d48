package portal;

/**
 * Thrown when the player's storage cannot hold enough chunks to stream.
 */
public class InsufficientStorageException extends Exception {
    public InsufficientStorageException(String message) {
        super(message);
    }
}
