package portal;

/**
 * Carries no message or cause; only the type identifies the failure.
 */
public class PortalException extends Exception {
}
