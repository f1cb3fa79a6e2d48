package portal;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.File;

/**
 * The content list file: one download record a line, in queue order.
 */
public class ContentListFile extends TextFileStore {

	public ContentListFile(File dir, String fileName) {
		super(dir, fileName);
	}

	/**
	 * Reads the records back, each with the progress of its map file.
	 */
	public DownloadQueue readEntries() throws Exception {
		DownloadQueue queue = new DownloadQueue();
		if (!this.file.exists()) {
			return queue;
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(this.file), "UTF-8"));
		try {
			String line;
			while ((line = br.readLine()) != null) {
				if (line.length() == 0) {
					continue;
				}
				ContentRecord record = ContentRecord.fromLine(line);
				record.restore(this.directory);
				queue.add(record);
			}
		} finally {
			br.close();
		}
		return queue;
	}

	/**
	 * Appends a record; openWriter must have run.
	 */
	public void appendEntry(ContentRecord record) {
		writeLine(record.toLine());
	}

	/**
	 * Rewrites the file with the records of the queue.
	 */
	public void saveEntries(DownloadQueue queue) {
		deleteFile();
		openWriter();
		try {
			for (int i = 0; i < queue.size(); i++) {
				appendEntry(queue.get(i));
			}
		} finally {
			closeWriter();
		}
	}
}
