/*
 * Declares timed PauseToggle callbacks, playback level, mode, start, stop and release, delayed
 * enabling, and access to PlaybackStats for the content being played.
 */
package portal;

public interface PlaybackScheduler {

    void scheduleCallback(long timeout, PauseToggle callback);
    
    void removeCallback(PauseToggle callback);

    void setLevel(int i);

    void reset2();

    int getState2();

    void setMode(int playMode2);

    void start3();

    void stop();

    void release();

    void enableWithDelay(boolean b, long i);
    /** The counts of the content being played. */
    PlaybackStats getStats();

}
