package portal;

import java.util.LinkedList;

/**
 * Three rotating buffers shared by a chunk reader, which fills them, and a chunk writer, which
 * drains them in the order they were filled, so reading and writing overlap. Either side waits
 * while the other holds every buffer.
 */
public class TripleBuffer {
	private LinkedList free = new LinkedList();
	private LinkedList filled = new LinkedList();
	private ByteChunk writing;

	public TripleBuffer() {
		for (int i = 0; i < 3; i++) {
			free.add(new ByteChunk());
		}
	}

	/**
	 * Waits for a free buffer and returns it empty.
	 */
	public synchronized ByteChunk acquireForWrite() throws InterruptedException {
		while (free.isEmpty()) {
			wait();
		}
		writing = (ByteChunk) free.removeFirst();
		writing.offset = 0;
		return writing;
	}

	/**
	 * Hands the buffer taken by acquireForWrite to the reading side.
	 */
	public synchronized void releaseWrite() {
		filled.addLast(writing);
		writing = null;
		notifyAll();
	}

	/**
	 * Waits for the oldest filled buffer; it stays taken until releaseRead.
	 */
	public synchronized ByteChunk acquireForRead() throws InterruptedException {
		while (filled.isEmpty()) {
			wait();
		}
		return (ByteChunk) filled.getFirst();
	}

	public synchronized void releaseRead() {
		free.addLast(filled.removeFirst());
		notifyAll();
	}

	/**
	 * Drops the memory of every buffer.
	 */
	public synchronized void clearAll() {
		free.addAll(filled);
		if (writing != null) {
			free.add(writing);
		}
		for (int i = 0; i < free.size(); i++) {
			((ByteChunk) free.get(i)).release();
		}
		free.clear();
		filled.clear();
		writing = null;
		notifyAll();
	}
}
