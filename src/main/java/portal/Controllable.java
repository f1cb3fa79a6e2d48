package portal;

/**
 * Playback control: start, stop, seek, and queries for finished or paused state.
 */
public interface Controllable {

    public abstract void start();

    public abstract void stop();

    public abstract void seek(int i, int j);

    public abstract boolean isFinished();

    public abstract boolean isPaused();
}
