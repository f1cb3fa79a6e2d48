package portal;

import java.util.ArrayList;

/**
 * The download records, in the order they were queued, and the unfinished ones waiting for the
 * download thread. take hands each waiting record out once.
 */
public class DownloadQueue {
	private ArrayList records = new ArrayList();
	private ArrayList waiting = new ArrayList();

	/**
	 * Adds the record if it is new, and puts it in line unless it is finished or already in line.
	 */
	public synchronized void add(ContentRecord record) {
		if (!records.contains(record)) {
			records.add(record);
		}
		if (record.getState() < 100 && !waiting.contains(record)) {
			waiting.add(record);
			notifyAll();
		}
	}

	public synchronized void remove(ContentRecord record) {
		records.remove(record);
		waiting.remove(record);
	}

	public synchronized ContentRecord get(int index) {
		return (ContentRecord) records.get(index);
	}

	public synchronized int size() {
		return records.size();
	}

	public synchronized void clear() {
		records.clear();
		waiting.clear();
	}

	/**
	 * Waits for an unfinished record in line and takes it out of the line.
	 */
	public synchronized ContentRecord take() throws InterruptedException {
		while (true) {
			while (waiting.isEmpty()) {
				wait();
			}
			ContentRecord record = (ContentRecord) waiting.remove(0);
			if (record.getState() < 100) {
				return record;
			}
		}
	}

	/**
	 * The record of the content with the session's content id, or null.
	 */
	public synchronized ContentRecord findByName(PlaybackSession content) {
		for (int i = 0; content != null && i < records.size(); i++) {
			ContentRecord record = (ContentRecord) records.get(i);
			if (record.getId().equals(content.getContentId())) {
				return record;
			}
		}
		return null;
	}

	public boolean contains(PlaybackSession content) {
		return findByName(content) != null;
	}
}
