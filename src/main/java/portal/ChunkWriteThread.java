/*
 * Copies chunks from a TripleBuffer into one file on a thread of its own. run takes a filled chunk
 * with acquireForRead, writes its first offset bytes, adds to the byte and millisecond totals and
 * reports the running byte count to the listener, and only then hands the chunk back with
 * releaseRead. A chunk whose offset is -1, or an interrupt, ends the loop, and the stream is
 * flushed and closed. Any failure other than InterruptedException goes to the listener's onError.
 */
package portal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChunkWriteThread extends Thread {

    private FileOutputStream out;
    private TripleBuffer chunkSource;
    private long bytesWritten;
    /**
     * Milliseconds spent inside write and flush only, not time spent waiting for chunks.
     */
    private long writeTime;
    private ProgressListener listener;
    private int chunkIndex;

    public ChunkWriteThread(int chunkIndex, TripleBuffer chunkSource, File outputFile, ProgressListener listener) throws IOException {
        super("Chunk " + chunkIndex + " Write Thread");
        this.chunkIndex = chunkIndex;
        this.chunkSource = chunkSource;
        // The file is opened here, on the caller's thread: a writer that starts late cannot make it
        // again after the caller has given the chunk up and deleted it.
        this.out = new FileOutputStream(outputFile);
        this.listener = listener;
    }

    public void run() {
        try {
            try {
                ByteChunk chunk = chunkSource.acquireForRead();

                while (chunk.offset != -1 && !Thread.currentThread().isInterrupted()) {
                    long t2 = System.currentTimeMillis();
                    out.write(chunk.buffer, 0, chunk.offset);
                    writeTime += (System.currentTimeMillis() - t2);

                    bytesWritten += chunk.offset;
                    listener.onProgress(chunkIndex, bytesWritten);
                    chunkSource.releaseRead();

                    chunk = chunkSource.acquireForRead();
                }

                long t1 = System.currentTimeMillis();
                out.flush();
                writeTime += (System.currentTimeMillis() - t1);

            } finally {
                out.close();
            }

        } catch (InterruptedException e) {
            // break
        } catch (Throwable t) {
            listener.onError(chunkIndex, t);
        }
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public long getWriteTime() {
        return writeTime;
    }
}
