/*
 * When triggered, it clears the parent's stopRssAnimation flag and asks the parent to request the
 * feed.
 */
package portal;

class ShutdownCallback implements PauseToggle {
	private final RssTickerMenu parent;

	ShutdownCallback(RssTickerMenu parent) {
		this.parent = parent;
	}

	public void togglePause() {
		parent.stopRssAnimation = false;
		parent.requestFeed();
	}
}
