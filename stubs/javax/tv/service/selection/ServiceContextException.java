/* Stand-in for the Blu-ray player's javax.tv.service.selection.ServiceContextException (platform API, not served by any registry). */
package javax.tv.service.selection;

/** Thrown when a service context can not be had or used. */
public class ServiceContextException extends Exception {
}
