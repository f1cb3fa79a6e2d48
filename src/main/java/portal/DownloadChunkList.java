/*
 * Tracks downloaded chunks under a capacity limit shared between threads. Producers call
 * waitForSpace to block until the count is below the limit. removeChunk and clear wake them with
 * notifyAll. Every method locks on the list itself.
 */
package portal;

import java.util.ArrayList;

public class DownloadChunkList implements ChunkSource {
	private ArrayList chunks;
	private int maxChunks = Integer.MIN_VALUE;
	
	public DownloadChunkList() {
		chunks = new ArrayList();
	}
	
	public synchronized void reset() {
		maxChunks = Integer.MIN_VALUE;
	}

    /**
     * The limit is set only once per reset, since Integer.MIN_VALUE marks it unset. A value below
     * 5 is still stored before the exception is thrown, so later calls are ignored until reset.
     * Call this before waitForSpace, because while the limit is unset every count satisfies the
     * wait condition.
     */
    public synchronized void setMaxChunksAllowed(int max) throws InsufficientStorageException {
        if (maxChunks == Integer.MIN_VALUE) {
            Log.logAt("DownloadChunkList.setMaxChunksAllowed: " + max, 400);
            maxChunks = max;
            if (maxChunks < 5) {
                throw new InsufficientStorageException("Player does not have enough free storage availble to support streaming.");
            }
        }
    }
	
	public synchronized void addChunk(ChunkInfo chunk) {
		chunks.add(chunk);
		logChunks();
	}
	
	public synchronized ChunkInfo getItem(int i) {
		return (ChunkInfo) chunks.get(i);		
	}
	
	public synchronized void clear() {		
		chunks.clear();
		notifyAll();
	}

	public synchronized boolean removeChunk(ChunkInfo chunk) {
		boolean removed = chunks.remove(chunk);
		if (removed) {
			notifyAll();
		}
		
		return removed;
	}
	
	public synchronized int getCount() {
		return chunks.size();
	}
	
	public synchronized boolean waitForSpace() throws InterruptedException {
		// Looping on the condition keeps the wait correct after spurious wakeups and after a
		// notifyAll that frees no room.
		while (chunks.size() >= maxChunks) {
			wait();
		}
		
		return chunks.size() < maxChunks;
	}
		
	private void logChunks() {
        if(!Logger.isCoreEnabled()) return;

        Log.logAt("Number of downloaded chunks: " + chunks.size(), 400);

        StringBuffer sb = new StringBuffer();
        ChunkInfo info;
        int count = getCount();
        for(int i=0;i<count;i++) {
            info = getItem(i);
            sb.append(info.getIndex()).append(" ");
        }
        Log.logAt(sb.toString(), 400);
	}
}
