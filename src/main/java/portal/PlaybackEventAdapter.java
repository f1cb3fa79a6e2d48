package portal;

import org.davic.media.MediaTimePositionChangedEvent;

/**
 * Turns what PlaybackManager hears from the player into the segment player's media-event
 * handlers, and its timer callback into onTimeout.
 */
public abstract class PlaybackEventAdapter implements PlaybackStateListener, PauseToggle {

    public abstract void onStreamReady();

    public abstract void onSuspend();

    public abstract void onMediaStopped();

    public abstract void onMediaStart();

    public abstract void onContentEnd();

    public abstract void onClipEnd();

    public abstract void onDataStarved();

    public abstract void playItemReached(int playItem);

    public abstract void onTimeout();

    public void togglePause() {
        onTimeout();
    }

    public void skipForward() {
        onStreamReady();
    }

    public void skipBackward() {
        onMediaStopped();
    }

    public void play() {
        onMediaStart();
    }

    public void release() {
        onSuspend();
    }

    public void endOfMedia() {
        onContentEnd();
    }

    public void stopTimeReached() {
        onClipEnd();
    }

    public void nextItem() {
        onDataStarved();
    }

    public void onPlayItemChanged(int playItem) {
        playItemReached(playItem);
    }

    public void seekToTime(long durationNanos) {
    }

    public void previousItem() {
    }

    public void setChapter(int angle) {
    }

    public void setSubtitleTrack(int audioStream) {
    }

    public void setMuted(int subtitleStream, boolean subtitlesOn) {
    }

    public void rateChanged() {
    }

    public void onMarkReached(int mark) {
    }

    public void onMediaTimeChanged(MediaTimePositionChangedEvent event) {
    }
}
