/*
 * Adds nothing to TrickPlayControl beyond passing the view and controller up.
 */
package portal;

public class SessionHandler extends TrickPlayControl {
	public SessionHandler(AdFreeStreamingQueue view, StreamingController controller) {
		super(view, controller);
	}
}
