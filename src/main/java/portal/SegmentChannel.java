package portal;

public interface SegmentChannel {
    public void reset();
    public int read(PlaybackSegment firstSegment);
    public void write(int remaining);
    /**
     * Declares InterruptedException, so callers must handle interruption while waiting.
     */
    public PlaybackSegment poll() throws InterruptedException;
    public PlaybackLink connect(PlaybackController2 pbc);

}
