/*
 * Handles remote keys during stream playback and switches between a paused mode and a play mode.
 * In paused mode, left and right move focus through the overlay's buttons and select acts on them;
 * in play mode, keys change the rate, seek or skip. State lives in the paused and seeking flags
 * and in PlaybackManager's shared rate, where 0 means playback is held. holdTimer is started
 * whenever the overlay begins its held display with beginPlayback(0) and cancelled when that
 * display stops. While paused, key activity enqueues the screen on the application again, with a
 * 30000 ms delay.
 */
package portal;

/**
 * Screen shown while playing back a stream.
 */
public class PlaybackScreen extends ScreenNode implements PauseToggle {
    /**
     * Changed only by flipPausedState, which back presses and togglePause drive, and reset to
     * false by show.
     */
    private boolean paused = false;
    /**
     * Set by seekBy and cleared when a 462/415/19 key commits the seek, or by show.
     */
    private boolean seeking;
    private TimeoutListener holdTimer;

    public PlaybackScreen(AppSettings context, ScreenComponent button, ScreenNode topMenu) {
        super(context, button, topMenu);
        holdTimer = new TimeoutListener(this);
    }

    /**
     * sets the start level of the movie playback progress bar
     *
     * @param currentTime start level
     */
    public void setStartLevel(int currentTime) {
        ((PlaybackOverlay) getNavigator()).setResolution(currentTime);
    }

    /**
     *  sets the end level of the movie playback progress bar
     *
     * @param end end level
     */
    public void setEndLevel(int end) {
        ((PlaybackOverlay) getNavigator()).setDuration(end);
    }

    public void onMoveUp() {
        resetInactivityTimer();
    }

    public void onMoveDown() {
        resetInactivityTimer();
    }

    /**
     * Left and right only play sound 0 and move focus while paused; in play mode they just reset
     * inactivity.
     */
    public void onMoveLeft() {
        resetInactivityTimer();
        if (!paused) return;

        SoundPlayer.getInstance().play(0);
        focusPrevious();
    }

    public void onMoveRight() {
        resetInactivityTimer();
        if (!paused) return;
        SoundPlayer.getInstance().play(0);
        focusNext();
    }

    public void onSelect() {
        if (!paused) return;

        SoundPlayer.getInstance().play(1);
        // The focus index is read before the overlay shows it as selected for 300 ms and then
        // returns it to focused.
        int i = getFocusIndex();

        getNavigator().setSelected(i);
        manager.getPlaybackManager().notifyStopping();
        SceneGraphics.sleep(300L);
        getNavigator().setFocused(i);

        // Button 0 restarts from the start when a resume point exists and otherwise plays at
        // resumeTime; every other button releases the feed and updates playback.
        if (getFocusIndex() == 0) {
            if (Application.hasResumePoint()) {
                manager.getApplication().playFromStart();
            } else {
                manager.getApplication().playAt(Application.resumeTime);
            }
        } else {
            manager.getApplication().getFeedManager().release();
            manager.updatePlayback();
        }
    }

    /**
     * Toggles pause, then enqueues the screen right away and once more after 30000 ms.
     */
    public void onBackPressed() {
        flipPausedState();
        ((PortalApplication) manager.getApplication()).enqueue(this);
        ((PortalApplication) manager.getApplication()).enqueueAt(30000L, this);
    }

    /**
     * Intended to override specific playback keys and provide custom
     * behavior. Other screens should override this method
     */
    public void onUnhandledKey(int code) {
        // While paused, any unhandled key re-arms the 30000 ms enqueue.
        if (paused)
            ((PortalApplication) manager.getApplication()).enqueueAt(30000L, this);

        // Codes 19 or 415 at a nonzero rate hold playback by setting the rate to 0. The held
        // display and timer start only in play mode.
        if ((code == 19 || code == 415)
                && PlaybackManager.getRate2() != 0.0F) {

            PlaybackManager.setRate2(0.0F);
            if (!paused) {
                ((PlaybackOverlay)
                        getNavigator()).beginPlayback(0);
                holdTimer.startTimer();
            }
        } else {
            FeedManager fm = manager.getApplication().getFeedManager();
            // Code 462 reaches here at any rate, but 19 and 415 only when the rate is already 0.
            // Code 19 during a seek restarts the held display. Otherwise the timer and overlay
            // stop, and then either the pending seek is committed or the rate goes back to 1.
            if (code == 462 || code == 415
            		|| code == 19) {

                if (code == 19 && seeking) {
                    ((PlaybackOverlay) getNavigator()).beginPlayback(0);
                    holdTimer.startTimer();
                } else {
                    holdTimer.cancelTimer();
                    ((PlaybackOverlay) getNavigator()).stopPlayback();
                    if (seeking) {
                        fm.getSource().getStats().countSceneSelection();
                        // The overlay's elapsed time is scaled by 1,000,000,000; an elapsed value
                        // of 90 is passed to seek as 90,000,000,000.
                        fm.seek(((PlaybackOverlay) getNavigator()).getElapsedTime() * 1000000000L);
                        seeking = false;
                    } else {
                        PlaybackManager.setRate2(1.0F);
                    }
                }
            } else if (code == 425) {
                // Code 425 counts a chapter skip, releases the feed and updates playback; code 424
                // counts one and seeks to 0.
                fm.getSource().getStats().countChapterSkip();
                fm.release();
                manager.updatePlayback();
            } else if (code == 424) {
                fm.getSource().getStats().countChapterSkip();
                fm.seek(0L);
            } else if (code == 417 && fm.isReady()) { 
                // Codes 417 and 412 seek forward or back by one step, but only once the feed is
                // ready.
                seekBy(1);
            } else if (code == 412 && fm.isReady()) {    
                seekBy(-1);
            }
        }
    }

    /**
     * Marks a seek as pending, holds the rate at 0, and cancels the timer before the overlay moves
     * in direction i.
     */
    private void seekBy(int i) {
        seeking = true;
        PlaybackManager.setRate2(0.0F);
        holdTimer.cancelTimer();
        ((PlaybackOverlay) getNavigator()).beginPlayback(i);
    }

    /**
     * resets the inactivitiy timer on the player
     */
    public void resetInactivityTimer() {
        // While paused, this re-enqueues the screen the same way a back press does. In play mode
        // with the rate held at 0, it restarts the held display and its timer.
        if (paused) {
            ((PortalApplication) manager.getApplication()).enqueue(this);
            ((PortalApplication) manager.getApplication()).enqueueAt(30000L, this);
        } else if (PlaybackManager.getRate2() == 0.0F) {
            ((PlaybackOverlay) getNavigator()).beginPlayback(0);
            holdTimer.startTimer();
        }
    }

    public void show() {
        manager.getPortalController().addChild(this);
        paused = false;
        seeking = false;
    }

    public void hide() {
        showOverlay();
        // Calls showOverlay, which stops the overlay's progress, and clears any seek display
        // before the base hide runs.
        clearSeekState();
        super.hide();
        ((PortalApplication) manager.getApplication()).enqueue(this);
    }

    public void showOverlay() {
        ((PlaybackOverlay) getNavigator()).stopProgress();
    }

    public void hideOverlay() {
        ((PlaybackOverlay) getNavigator()).startProgress();
    }

    private void clearSeekState() {
        ((PlaybackOverlay) getNavigator()).stopPlayback();
    }

    /**
     * Pausing activates the navigator with focus on button 0 and, if the rate is 0, stops the held
     * display. Unpausing deactivates the navigator and, if the rate is 0, restarts that display,
     * which keeps holdTimer in step with it.
     */
    private void flipPausedState() {
        paused = !paused;

        if (paused) {
            getNavigator().activate(false);
            getNavigator().setFocused(0);
            // Keeps the screen's own focus index matched to the navigator's button 0.
            setFocusIndexSilently(0);

            if (PlaybackManager.getRate2() == 0.0F) {
                holdTimer.cancelTimer();
                ((PlaybackOverlay) getNavigator()).stopPlayback();
            }
        } else {
            getNavigator().deactivate(false);

            if (PlaybackManager.getRate2() == 0.0F) {
                holdTimer.startTimer();
                ((PlaybackOverlay) getNavigator()).beginPlayback(0);
            }
        }
    }

    public void onInitialize() {
    }

    /**
     * Only ever unpauses; called during play mode it does nothing.
     */
    public void togglePause() {
        if (paused) flipPausedState();
    }

    /**
     * Override to perform custom updates to controls.
     */
    protected void onRefresh() {
    }

    /**
     * Static entry point that clears a given screen's seek display from elsewhere in the package.
     */
    static void resetSeekStateOf(PlaybackScreen instance) {
        instance.clearSeekState();
    }
}
