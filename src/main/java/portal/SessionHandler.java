package portal;

/**
 * Adds nothing to TrickPlayControl and passes both controllers straight to it.
 */
public class SessionHandler extends TrickPlayControl {
	public SessionHandler(PlaybackController3 view, StreamingController controller) {
		super(view, controller);
	}
}
