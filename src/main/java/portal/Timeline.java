package portal;

/**
 * Plays one segment on the BD player. Its timer callback (togglePause) polls the media time.
 */
public interface Timeline extends PauseToggle {
    public void setupStreamingSegment(PlaybackSegment segment);

    public void setStartTimeNanos(long startTimeNanos);

    public void start();

    public void stop();

    public void pause();

    public void resume();

    public boolean isPaused();

    public int getPercentViewed();

    public long getCurrentTimeNanos();
}
