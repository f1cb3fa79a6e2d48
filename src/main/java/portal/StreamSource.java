package portal;

/**
 * Supplies and accepts stream chunks; take may block and can be interrupted.
 */
public interface StreamSource
{
    public abstract StreamChunk take() throws InterruptedException;

    public abstract void submit(StreamChunk chunk);

    public abstract PlaybackSession open(String s) throws Exception;

    public abstract void seekTo(String s, long l);
}
