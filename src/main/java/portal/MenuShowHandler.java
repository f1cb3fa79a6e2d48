/*
 * Step counter for the overlay's timeline group: reset enables all its items, each step disables
 * them, and each tick updates the elapsed time.
 */
package portal;

class MenuShowHandler extends StepCounter {
	private final PlaybackOverlay owner;

	MenuShowHandler( PlaybackOverlay overlay, PortalController player, int steps ) {
		super( player, steps );
		owner = overlay;
	}

	public void onReset() {
		Drawable[] items = PlaybackOverlay.getTimelineGroup( owner ).getItems();
		int count = items.length;
		for( int i = 0; i < count; ++i ) {
			items[ i ].setEnabled(true );
		}

	}

	public void onStep() {
		Drawable[] items = PlaybackOverlay.getTimelineGroup( owner ).getItems();
		int count = items.length;
		for( int i = 0; i < count; ++i ) {
			items[ i ].setEnabled(false );
		}

	}

	public void onTick( int ticks ) {
		// only every 12th tick
		if( ticks % 12 == 0 ) {
			// For ticks 0, 12, 24 and so on the seek target is added; ticks 1 to 11 skip this.
			PlaybackOverlay.addElapsedTime( owner, PlaybackOverlay.getSeekTarget( owner ) );
		}
		// Runs on every tick, so the current time is applied even between additions.
		PlaybackOverlay.applyCurrentTime( owner, PlaybackOverlay.readElapsedTime( owner ) );
	}
}
