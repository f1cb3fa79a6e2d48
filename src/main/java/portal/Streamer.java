package portal;

/**
 * The trick-play handle a segment queue gives the controller: seeks the playback to a time.
 */
public interface Streamer {
    /** @param timeNanos the media time to play from, in nanoseconds */
    public void seekTo(long timeNanos);
}
