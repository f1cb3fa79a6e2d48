package portal;

public interface Transport {
    public void reset();
    public int read(PlaybackSegment firstSegment);
    public void write(int remaining);
    /**
     * Declares InterruptedException, so callers must handle interruption while waiting.
     */
    public PlaybackSegment poll() throws InterruptedException;
    public Streamer connect(StreamingController pbc);

}
