package portal;

/** Implementation of PlaybackEngine */
public class PlaybackEngine extends PlaybackEventAdapter implements Timeline {

    /** Controller */
    private PlaybackScheduler controller;

    /** Start time */
    private long startTimeNanos;

    /** End time */
    private long endTimeNanos;

    /** Duration */
    private long durationNanos;

    /** Seconds remaining until the end of the duration */
    private long secondsRemaining;

    /** Keeps track of latest media time */
    private long currentTimeNanos;

    /** Current selected playlist ID */
    private int playlistId;

    /** Selected resolution value */
    private Resolution selectedResolution;

    /** Tracks the number of times we have advanced the playlist */
    private int playlistLoopCount;

    /**
     * By definition, this is the index at which the playlist "rolls over". A
     * value of 0 means never rolls over
     */
    private int loopPlayItem;

    /**
     * Duration of one playlist loop, used to adjust the rotated start time
     */
    private long loopDurationNanos;

    /** True when loopPlayItem > 0 */
    private boolean isPlaylistRotated;

    /**
     * the last time the media engine was examined.
     */
    private long lastMediaTime = -1;

    /**
     * Indicator used to determine whether or not to go through resume() or
     * pause()
     */
    private boolean paused;

    /**
     * A flag used to restart the controller on the next onMediaStart(), even
     * while paused.
     */
    private boolean restartPending = false;

    /** Indicates current play item */
    private int currentPlayItem;

    /** Indicates percent viewed so far for this segment */
    private int percentViewed;

    /**
     * Flag determines method of playback: between start and end time (zero),
     * or from start time until the end time is reached (one)
     */
    private static int streamingMode = 1;

    public PlaybackEngine(PlaybackScheduler controller) {
        this.controller = controller;
    }

    public void setStartTimeNanos(long startTimeNanos) {
        this.startTimeNanos = startTimeNanos;
    }

    public void setupStreamingSegment(PlaybackSegment segment) {
        Log.logAt("PlaybackEngineImpl.setupStreamingSegment: " + segment, 400);

        startTimeNanos = segment.getStartTime();
        playlistId = segment.getTiming().getPlaylistId();

        Log.logAt("startTimeNanos: " + startTimeNanos, 400);
        Log.logAt("playlistId: " + playlistId, 400);

        // duration is one second shy of segment
        durationNanos = segment.getTiming().getDuration() - 1000000000L;
        Log.logAt("durationNanos: " + durationNanos, 400);

        // An end time of -1 means none was given. The end then falls back to the shortened
        // duration, so playback ends one second before the timing's full duration.
        if (segment.getEndTime() != -1) {
            // use end time
            endTimeNanos = segment.getEndTime();
        } else {
            // go from start time to duration
            endTimeNanos = durationNanos;
        }

        Log.logAt("endTimeNanos: " + endTimeNanos, 400);

        // divide by 1000000000 to convert from nanosecond to seconds duration
        secondsRemaining = (durationNanos / 1000000000L);
        // Reset for each segment, because getPercentViewed reports progress within a single
        // segment timing.
        percentViewed = 0;

        Log.logAt("secondsRemaining: " + secondsRemaining, 400);
        Log.logAt("percentViewed: " + percentViewed, 400);

        selectedResolution = segment.getTiming().getResolution();

        loopPlayItem = segment.getTiming().getLoopPlayItem();
        loopDurationNanos = segment.getTiming().getLoopDurationNanos();
        // Rotation is on only for a positive loopPlayItem. That guard is what keeps the division
        // and modulo by loopPlayItem below from dividing by zero.
        isPlaylistRotated = (loopPlayItem > 0);

        Log.logAt("selectedResolution: " + selectedResolution, 400);
        Log.logAt("loopPlayItem: " + loopPlayItem, 400);
        Log.logAt("loopDurationNanos: " + loopDurationNanos, 400);
        Log.logAt("isPlaylistRotated: " + isPlaylistRotated, 400);

        // now adjust start time, if necessary
        if (isPlaylistRotated) {
            // Integer division gives the number of whole loops before the start item. For example,
            // start order 7 with loopPlayItem 3 gives 2 loops, so the start time moves back by two
            // loop durations.
            playlistLoopCount = segment.getStartOrder() / loopPlayItem;
            startTimeNanos -= (playlistLoopCount * loopDurationNanos);

            Log.logAt("start order: " + segment.getStartOrder(),
                    400);
            Log.logAt("playlistLoopCount: " + playlistLoopCount,
                    400);
            Log.logAt("adjusted start time: " + startTimeNanos, 400);
        }
    }

    public void start() {
        // use the streaming mode flag to select the playback method: between
        // start and end time, or from start time forward
        if (streamingMode == 0) {
            PlaybackManager.playPlaylistBetween(playlistId, startTimeNanos,
                    endTimeNanos, this);
        } else {
            // use the preset (and adjusted) start time value
            PlaybackManager.playPlaylistAtTime(playlistId, startTimeNanos, this);
        }
        // Cleared here so that onTimeout and the media event handlers act on events from the new
        // playback.
        paused = false;
    }

    public void stop() {
        PlaybackManager.destroyPlayerNotifying();
    }

    public void pause() {
        Log.logAt("PlaybackEngineImpl.pauseOn()", 400);

        // Don't do anything if the player is not in the started state.
        if (PlaybackManager.getPlayerState() != 600) {
            Log.logAt("Player is not started, ignoring request",
                    400);
            return;
        }

        // Removing the callback stops the onTimeout polling loop, and resume() schedules it again.
        controller.removeCallback(this);
        paused = true;
        PlaybackManager.pause();
    }

    public void resume() {
        Log.logAt("PlaybackEngineImpl.pauseOff()", 400);

        // Don't do anything if the player is not in the started state.
        if (PlaybackManager.getPlayerState() != 600) {
            Log.logAt("Player is not started, ignoring request",
                    400);
            return;
        }

        PlaybackManager.play(); // resume playback
        paused = false;
        // Restarts the 100 ms polling loop that pause() removed.
        controller.scheduleCallback(100L, this);
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Returns the percent viewed since playback was started on this playback
     * engine. This would be within a single segment timing.
     */
    public int getPercentViewed() {
        return percentViewed;
    }

    public long getCurrentTimeNanos() {
        return currentTimeNanos;
    }

    ///////////////////////////////////////////////////////////////
    // respond to media events
    ///////////////////////////////////////////////////////////////

    public void onStreamReady() {
    }

    public void onSuspend() {
        controller.stop();
        PlaybackManager.showSubtitle(true);
        // Pauses the player again if this engine was paused before the suspend.
        if (isPaused()) {
            PlaybackManager.pause();
        }
    }

    public void onMediaStopped() {
    }

    public void onMediaStart() {
        // resume the event dispatcher if necessary
        Log.logAt("PlaybackEngineImpl.onMediaStart()", 400);
        // A paused engine leaves the controller untouched unless a restart is pending. The pending
        // flag is cleared once it is used.
        if (!isPaused() || restartPending) {
            if (restartPending) {
                restartPending = false;
            }
            // release and call again after short delay
            controller.release();
            controller.scheduleCallback(100L, this);
        }
    }

    public void onContentEnd() {
        controller.enableWithDelay(false, getCurrentTimeNanos());
    }

    public void onClipEnd() {
        // this means we hit the end of this clip; fire end of content
        Log.logAt("PlaybackEngineImpl.onClipEnd()", 400);
        Log.logAt("firing end of content. percent viewed: " + percentViewed,
                400);
        Log.logAt("current media time: " + currentTimeNanos, 400);
        Log.logAt("endTimeNanos: " + endTimeNanos, 400);
        Log.logAt("delta: " + (currentTimeNanos - endTimeNanos),
                400);
        controller.enableWithDelay(false, getCurrentTimeNanos());
    }

    public void onDataStarved() {
        // end the content if the end time is reached, otherwise pass on the
        // current play item
        Log.logAt("PlaybackEngineImpl.onDataStarved()", 400);
        if (isPaused())
            return;
        long currentTime = getCurrentTimeNanos();
        // Starvation at or past the end time ends the content. Before it, the controller is given
        // the current play item.
        if (currentTime >= endTimeNanos) {
            controller.enableWithDelay(false, currentTime);
        } else {
            controller.setMode(currentPlayItem);
            // Counted once setMode's rebuffering has reset the content's counts.
            controller.getStats().countDataStarved();
        }
    }

    /**
     * Synchronized because it updates currentPlayItem and the loop count.
     */
    public synchronized void playItemReached(int playItem) {

        Log.logAt("PlaybackEngineImpl.playItemReached(): " + playItem,
                400);
        if (isPaused())
            return;

        // only positive play items are handled
        if (playItem > 0) {
            // check if loop count is set
            if (isPlaylistRotated) {
                // compute current play item based on which loop we're on
                currentPlayItem = playItem + (loopPlayItem * playlistLoopCount);
            } else {
                currentPlayItem = playItem;
            }

            // currentPlayItem counts across loops. With loopPlayItem 3 and loop count 2, play item
            // 1 becomes 7.
            controller.setLevel(currentPlayItem);
            // and reset timer
            controller.reset2();

            // check for rollover condition
            if (isPlaylistRotated && playItem % loopPlayItem == 0) {
                // Rollover happens on each multiple of loopPlayItem. currentPlayItem was already
                // computed with the old count, so the increment only affects later items.
                advanceLoop();
            }

            // now see if we should refill the buffer
            refillBuffer();
        }
    }

    private void advanceLoop() {
        // reset the player to the top of the playlist and count the loop
        PlaybackManager.skipToPlayItem(0);
        // The loop count feeds both computeMediaTime and currentPlayItem, which keeps both
        // continuous across rollovers.
        playlistLoopCount++;
    }

    private void refillBuffer() {
        // check for buffer refill condition
        if (controller.getState2() <= PortalConfig.ensureLoaded()
                .getBufferStartChunks()) {
            // Starts a refill once getState2 is at or below the configured buffer start chunk
            // count.
            controller.start3();
        }
    }

    public void onTimeout() {
        // ignore timeouts that arrive while the player is not started
        if (PlaybackManager.getPlayerState() != 600) {
            return;
        }

        // take no action if we're paused
        if (isPaused()) {
            return;
        }

        currentTimeNanos = computeMediaTime();
        // The numerator reduces to currentTimeNanos. The result is capped at 100 but not floored
        // at 0, and a one-second timing duration makes durationNanos 0, so this division throws.
        // For example, 15 s into 60 s gives 25.
        percentViewed = Math.min(
                (int) ((durationNanos - (durationNanos - currentTimeNanos))
                        * 100L / durationNanos), 100);

        // countdown seconds
        secondsRemaining = (durationNanos - currentTimeNanos) / 1000000000L;

        // Only mode 1 checks for the end here, because mode 0 passes the end time to the player in
        // start().
        if (currentTimeNanos >= endTimeNanos &&
                streamingMode == 1) {
            Log.logAt("PlaybackEngineImpl.onTimeout(): end time reached.",
                    400);

            // The player is stopped before the controller is told the content ended.
            this.stop();

            Log.logAt("firing end of content. percent viewed: " + percentViewed,
                    400);
            Log.logAt("current media time: " + currentTimeNanos,
                    400);
            Log.logAt("endTimeNanos: " + endTimeNanos, 400);
            Log.logAt("delta: " + (currentTimeNanos - endTimeNanos),
                    400);

            controller.enableWithDelay(false, currentTimeNanos);

        } else {
            // Not yet at the end, so poll again in 100 ms.
            controller.scheduleCallback(100L, this);
        }
    }

    private long computeMediaTime() {
        long mt = PlaybackManager.getMediaTime();
        // The player's time is within the current loop. Adding the completed loops makes it
        // relative to the unrotated start: 30 s into loop 2 of 600 s loops gives 1230 s.
        return mt + (loopDurationNanos * playlistLoopCount);
    }
}
