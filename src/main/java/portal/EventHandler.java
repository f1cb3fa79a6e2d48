/*
 * Callbacks for a start signal and for each streaming controller event.
 */
package portal;

public interface EventHandler {
	public void handleStart();
	public void handleEvent(StreamingController event);
}
