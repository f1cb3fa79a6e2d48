/* Stand-in for the Blu-ray player's javax.tv.xlet.XletStateChangeException (platform API). */
package javax.tv.xlet;

/** Thrown by an Xlet that refuses a state change. */
public class XletStateChangeException extends Exception {
}
