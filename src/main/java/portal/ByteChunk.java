/*
 * Pairs a 256 KiB buffer with an offset; available() is the room past the offset, and 0 once
 * release() drops the buffer.
 */
package portal;

public class ByteChunk {
    public byte[] buffer = new byte[262144];
    public int offset;

    public void release() {
        this.buffer = null;
        this.offset = 1;
    }

    public int available() {
        if (this.buffer != null) {
            return this.buffer.length - this.offset;
        }
        return 0;
    }
}
