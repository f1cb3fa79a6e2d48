/*
 * Creates one PlaybackController per holder at construction and returns that same instance.
 */
package portal;

public class PlayerHolder {

	protected PlaybackController session;

	public PlayerHolder(AppSettings settings) {
		session = new PlaybackController(720, settings);
	}

	public PlaybackController getSession() {
		return session;
	}

}
