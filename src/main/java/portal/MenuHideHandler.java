/*
 * Step counter that enables every item of the overlay's image group on reset, disables them all on
 * each step, and refreshes the image sequence on every tick.
 */
package portal;

class MenuHideHandler extends StepCounter {

	private final PlaybackOverlay owner;

	MenuHideHandler( PlaybackOverlay overlay, PortalController player, int steps ) {
		super( player, steps );
		owner = overlay;
	}

	public void onReset() {
		Drawable[] items = PlaybackOverlay.getImageGroup( owner ).getItems();
		int count = items.length;
		for( int i = 0; i < count; ++i ) {
			items[ i ].setEnabled( true );
		}

	}

	public void onStep() {
		Drawable[] items = PlaybackOverlay.getImageGroup( owner ).getItems();
		int count = items.length;
		for( int i = 0; i < count; ++i ) {
			items[ i ].setEnabled( false );
		}

	}

	public void onTick( int ticks ) {
		// Passes the raw tick count through; PlaybackOverlay decides what it shows.
		PlaybackOverlay.refreshImageSequence( owner, ticks );
	}
}
