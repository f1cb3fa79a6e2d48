package portal;

/**
 * A timeout callback for the playback screen.
 */
class TimeoutListener implements PauseToggle {

    /**
     * The screen that owns this timeout.
     */
    private final PlaybackScreen owner;

    /**
     * Create the timeout for the given screen.
     */
    TimeoutListener(PlaybackScreen playbackScreen) {
        owner = playbackScreen;
    }

    /**
     * Restart the timeout.
     */
    public void startTimer() {
        ((PortalApplication) owner.manager.getApplication()).enqueue(this);
        ((PortalApplication) owner.manager.getApplication()).enqueueAt(5000L, this);
    }

    /**
     * Cancel the timer if that has not already occurred.
     */
    public void cancelTimer() {
        ((PortalApplication) owner.manager.getApplication()).enqueue(this);
    }

    /**
     * Called back when the timeout fires; resets the owner's seek state.
     */
    public void togglePause() {
        // Runs when the 5000 ms timer fires; it only resets the owner's seek state.
        PlaybackScreen.resetSeekStateOf(owner);
    }
    
}
