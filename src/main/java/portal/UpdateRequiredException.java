/*
 * Checked exception with an optional message and no extra fields.
 */
package portal;

public class UpdateRequiredException  extends Exception {
    public UpdateRequiredException() {
        super();
    }

    public UpdateRequiredException(String message) {
        super(message);
    }
}
