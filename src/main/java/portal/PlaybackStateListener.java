package portal;

import org.davic.media.MediaTimePositionChangedEvent;

/**
 * Hears, on the app thread, what PlaybackManager makes of the player's events. Each method names
 * the event that calls it.
 */
public interface PlaybackStateListener {
    /** The player is being stopped by the application. */
    void skipBackward();

    /** The first frame of the media is presented. */
    void release();

    /** The media's duration is known, in nanoseconds. */
    void seekToTime(long durationNanos);

    /** The player's resources were withdrawn. */
    void previousItem();

    /** The player ran out of data. */
    void nextItem();

    /** The angle changed. */
    void setChapter(int angle);

    /** The audio stream changed. */
    void setSubtitleTrack(int audioStream);

    /** The subtitle stream, or whether subtitles show, changed. */
    void setMuted(int subtitleStream, boolean subtitlesOn);

    /** The player stopped at its stop time. */
    void stopTimeReached();

    /** The rate changed. */
    void rateChanged();

    /** Prefetching is done, before the player starts. */
    void skipForward();

    void onPlayItemChanged(int playItem);

    void onMarkReached(int mark);

    /** The player started. */
    void play();

    /** The end of the media was reached. */
    void endOfMedia();

    void onMediaTimeChanged(MediaTimePositionChangedEvent event);
}
