package portal;

import java.io.File;

/**
 * One content queued for download: what the downloads list shows of it, the name of its map
 * file (the chunks downloaded so far) and the state of its download. A record is saved as one
 * line of the content list file.
 */
public class ContentRecord {
	private String name = "";
	private String description = "";
	private String contentId = "";
	private String path = "";
	private String rating = "0";
	private String thumbnail = "";
	private String fileName = "";

	private MediaFeedGuide metadata;
	private int progress;
	private int resumeOffset;
	private boolean active;
	private boolean failed;
	private boolean cancelled;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * @param fileName The name of the map file in the storage directory.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @param metadata The guide the content is downloaded from.
	 */
	public void setMetadata(MediaFeedGuide metadata) {
		this.metadata = metadata;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	/**
	 * Cancels the download: the download thread stops between chunks.
	 */
	public void setLoading(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * The content id.
	 */
	public String getId() {
		return contentId;
	}

	public String getName() {
		return name;
	}

	public String getGenre() {
		return description;
	}

	/**
	 * The rating as text, read as a float.
	 */
	public String getRating() {
		return rating;
	}

	public String getImage() {
		return thumbnail;
	}

	/**
	 * The map file name.
	 */
	public String getPlaylistId() {
		return fileName;
	}

	public MediaFeedGuide getLocator() {
		return metadata;
	}

	/**
	 * The download progress in percent.
	 */
	public int getState() {
		return progress;
	}

	public int getResumeOffset() {
		return resumeOffset;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Takes the progress from the map file; a download with chunks in it resumes after them.
	 */
	public void restore(File dir) throws Exception {
		PlaylistData playlist = TextFileStore.readPlaylist(dir, this);
		if (playlist != null && playlist.getNumChunks() > 0) {
			resumeOffset = playlist.getChunkOrder().getValue();
			progress = 100 * resumeOffset / playlist.getNumChunks();
		}
	}

	/**
	 * Deletes the map file and every chunk file it lists.
	 */
	public void cleanup(File dir) {
		try {
			PlaylistData playlist = TextFileStore.readPlaylist(dir, this);
			for (int i = 0; playlist != null && i < playlist.getClips().getCount(); i++) {
				playlist.getClips().getItem(i).getFile().delete();
			}
		} catch (Exception e) {
			Log.logThrowable(e);
		}
		new File(dir, fileName).delete();
	}

	/**
	 * The line of the content list file: the fields, tab separated.
	 */
	String toLine() {
		String[] fields = { contentId, fileName, name, description, path, rating, thumbnail };
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			String field = fields[i] == null ? "" : fields[i];
			line.append(i > 0 ? "\t" : "").append(field.replace('\t', ' ').replace('\n', ' ').replace('\r', ' '));
		}
		return line.toString();
	}

	static ContentRecord fromLine(String line) {
		String[] fields = line.split("\t", -1);
		ContentRecord record = new ContentRecord();
		record.contentId = fields[0];
		record.fileName = fields[1];
		record.name = fields[2];
		record.description = fields[3];
		record.path = fields[4];
		record.rating = fields[5];
		record.thumbnail = fields[6];
		return record;
	}

	public String toString() {
		return contentId + " (" + name + ")";
	}
}
