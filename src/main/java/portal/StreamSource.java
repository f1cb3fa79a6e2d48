/*
 * Interruptible source of content records that also opens playback sessions from a string and
 * takes progress reports.
 */
package portal;

public interface StreamSource
{
    public abstract ContentRecord take() throws InterruptedException;

    public abstract void submit(ContentRecord chunk);

    public abstract PlaybackSession open(String s) throws Exception;

    public abstract void onProgress(String s, long l);
}
