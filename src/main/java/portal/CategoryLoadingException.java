package portal;

/**
 * Adds no state; it only passes message and cause to PortalException.
 */
public class CategoryLoadingException extends PortalException {

    public CategoryLoadingException() {
    }

    public CategoryLoadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
