package portal;

/**
 * Playback control: start, stop, seek, and queries for playing or paused state.
 */
public interface Controllable {

    public abstract void start();

    public abstract void stop();

    public abstract void seek(int i, int j);

    public abstract boolean isPlaying();

    public abstract boolean isPaused();
}
