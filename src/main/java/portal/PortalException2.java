/*
 * Checked exception carrying no message or cause, built only without arguments.
 */
package portal;

public class PortalException2 extends Exception {
    public PortalException2() {
    }
}
