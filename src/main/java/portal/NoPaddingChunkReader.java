/*
 * Downloads one chunk's URL into a TripleBuffer. It reads at most getEndTime bytes, swaps to a
 * fresh write buffer whenever the current one is full, and then writes a terminator buffer. It
 * stops early at end of stream or when its thread is interrupted, and it records the bytes read
 * and the time spent in reads.
 */
package portal;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NoPaddingChunkReader implements BackgroundTask {

    private TripleBuffer buffers;
    private ChunkInfo chunk;
    private long bytesRead;


    public NoPaddingChunkReader(TripleBuffer tripleBuffers, ChunkInfo chunk) {
        buffers = tripleBuffers;
        this.chunk = chunk;
    }


    public void execute() throws Throwable {
        InputStream input = null;
        Log.logAt("ChunkReaderForNoPadding: Reading chunk " + chunk.getIndex() + " from url: " +
                chunk.getKey(), 400);
        URL url = new URL(chunk.getKey());
        url.openConnection();
        // The stream is buffered with 512 KiB (524288 bytes).
        input = new BufferedInputStream(url.openStream(), 524288);
        int bytes;

        // This value is used as the byte limit for the read loop.
        long endOffset = chunk.getEndTime();
        try {
            ByteChunk chunk = buffers.acquireForWrite();

            // Each pass reads whatever is left, capped by the buffer's free space; with 1000 bytes
            // left and 300 free, it reads at most 300.
            for (int total = 0; total < endOffset && !isCancelled(); total += bytes) {

                long bytesToRead = endOffset - total;
                int windowSpace = chunk.available();
                if (windowSpace == 0) {
                    buffers.releaseWrite();
                    chunk = buffers.acquireForWrite();
                    windowSpace = chunk.available();
                }
                if (bytesToRead > windowSpace) {
                    bytesToRead = windowSpace;
                }

                long start = System.currentTimeMillis();
                // Bytes are appended at the buffer's current offset, which then advances by the
                // count read.
                bytes = input.read(chunk.buffer, chunk.offset, (int) bytesToRead);
                readTimeMillis += System.currentTimeMillis() - start;
                // A negative count means the stream ended before the limit; the loop exits, and
                // the terminator is still written.
                if (bytes < 0) {
                    break;
                }
                bytesRead += bytes;
                chunk.offset += bytes;
            }

            // The last filled buffer is released before the terminator buffer is acquired.
            buffers.releaseWrite();

            // a negative offset marks the end of the chunk for the reader side
            ByteChunk terminator = buffers.acquireForWrite();
            // The terminator buffer carries no data.
            terminator.offset = -1;
            buffers.releaseWrite();

        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                Log.logAt("Exception closing input stream", 400);
                Log.logException(e, false);
            }
        }

    }


    public long getElapsedMillis() {
        return readTimeMillis;
    }


    public long getBytesRead() {
        return bytesRead;
    }

    private long readTimeMillis;


    /**
     * This checks the interrupt flag without clearing it, so the flag is still set for the caller.
     */
    private boolean isCancelled() {
        return Thread.currentThread().isInterrupted();
    }

}
