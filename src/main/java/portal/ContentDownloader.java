package portal;

import java.io.File;

/**
 * Downloader implements a download queue handler.
 * Content is added to the queue and stored in a content list file.
 */
public class ContentDownloader extends AbstractDownloader implements StreamSource {
	/**
	 * Content list file.
	 */
	private ContentListFile database;

	/**
	 * Queue of download records.
	 */
	private DownloadQueue downloadQueue;

	/**
	 * Download thread.
	 */
	private ContentDownloadThread downloadThread;

	/** Channel list used to look up content by name. */
	private ChannelList contentLookup;

	
	/**
	 * Constructs a ContentDownloader.
	 * @param application The PortalApplication providing config settings for this downloader.
	 * @param name The name of this downloader.
	 * @param storageDir The directory to store downloaded movies and the content map in.
	 * @param imageUrl The image URL.
	 * @param apiUrl The API URL.
	 * @param authToken The user's authentication token.
	 * @param defaultListFile The name of the content list file.
	 * @throws Throwable
	 */
	public ContentDownloader(PortalApplication application, String name, File storageDir, String imageUrl, String apiUrl, String authToken, String defaultListFile) throws Throwable {
	  super(application, name, storageDir, imageUrl, apiUrl, authToken);
    // Set up the content list file.
    database = new ContentListFile(storageDir, defaultListFile);
    // Entries saved earlier in the list file become pending again at construction.
    downloadQueue = database.readEntries();
	}

	/**
	 * Queues a content entry.
	 * @param name The name stored with the queued entry.
	 * @param content The content to be queued.
	 */
	public void setName(String name, PlaybackSession content) throws Exception {
		 // Content without an id is ignored silently.
		 if (content == null || content.getContentId() == null || content.getContentId().length() == 0) {
			 return;
		 }
	   // Duplicates are logged and skipped, so each content is queued only once.
	   if (isQueued(content)) {
	   	Log.logAt("content " + content + " is already queued.", 300);
	     return;
	   }
		ContentRecord entry = new ContentRecord();
		entry.setName(name);
		entry.setDescription(content.getDescription());
		entry.setContentId(content.getContentId());
		// The path is the locator the content's stream is found by.
		entry.setPath(content.getLocator());
		entry.setRating(String.valueOf(content.getRating()));
		entry.setThumbnail(content.getPropertyCount() > 0 ? content.getPropertyAt(0).getName() : "");
		// Only the file name is stored. The file itself is created in the storage directory.
		entry.setFileName(BdPaths.createTempFileIn(getCacheDir(), "map", ".txt").getName());
		// The entry is written to the list file before it joins the in-memory queue. If the append
		// throws, the queue is left unchanged.
		database.openWriter();
		database.appendEntry(entry);
		database.closeWriter();
		downloadQueue.add(entry);
	}

	/**
	 * Queues the content under its own name, or puts its unfinished download back in line.
	 * @param content The content to be downloaded.
	 */
	public void download(PlaybackSession content) throws Exception {
		ContentRecord record = findRecord(content);
		if (record != null) {
			record.restore(getCacheDir());
			downloadQueue.add(record);
		} else {
			// Only content the server names a stream for is queued; its status error reaches the
			// caller.
			getDisplay().requestPlaylist(getGuide(), content, PlaybackOptions.DEFAULT_BUFFER_FIRST, getMinBandwidth(),
					getMaxBandwidth(), null, null);
			setName(content.getName(), content);
		}
	}

	/**
	 * Reads the download records back from the content list file.
	 */
	public void refreshDownloads() {
		try {
			downloadQueue = database.readEntries();
		} catch (Exception e) {
			Log.logThrowable(e);
		}
	}

	/**
	 * Leaves the stream (its stats are reported) and stops the download thread; the download
	 * records stay.
	 */
	public void reset() {
		stopPlayback();
		stopDownloadThread();
	}

	/**
	 * Cancels the download for the given PlaybackSession.
	 * @param content The PlaybackSession to cancel download for.
	 */
	public void cancelDownload(PlaybackSession content) throws Exception {
		if (content == null || content.getContentId() == null || content.getContentId().length() == 0) {
			return;
		}
		ContentRecord record = findRecord(content);
		if (record != null) {
			record.setLoading(true);
			downloadQueue.remove(record);
			// The list file is rewritten from the queue before the record's files are deleted.
			database.saveEntries(downloadQueue);
			record.cleanup(getCacheDir());
		} else {
			Log.logAt("No download record found for content: " + content, 400);
		}
	}

	/**
	 * Starts playback of the given content from startTime.
	 * @param content The content to be played.
	 * @param startTime The start time.
	 */
	public void playDownload(PlaybackSession content, long startTime) throws Exception {
		playRange(content, startTime, -1);
	}

	/**
	 * Starts playback of the given content in the time range given.
	 * @param content The content to be played.
	 * @param startTime The start time.
	 * @param stopTime The stop time.
	 */
	public void playRange(PlaybackSession content, long startTime, long stopTime) throws Exception {
		if (content == null) {
			throw new Exception("Content is null. Cannot be played.");
		}
		ContentRecord record = findRecord(content);
		if (record == null) {
			throw new Exception("No download record found for content.");
		}
    PlaylistData strategy = TextFileStore.readPlaylist(getCacheDir(), record);
    strategy.open();
		// Stops the download thread before playback starts.
		onBeforePlay();
	  PlaylistEntry source = new PlaylistEntry(content, record, strategy);
		getStreamingController().startStreamPlayback(getGuide(), content, source, source.getClips(), startTime, stopTime);
		getController().handleStart();
		getStreamingController().stopPlayback();
	}

	/**
	 * Starts the download thread.
	 * If it's still running, simply returns.  (Does not restart)
	 */
	public void startDownloadThread() {
		// A running thread is left alone rather than restarted.
		if (downloadThread != null && downloadThread.isAlive()) {
			Log.logAt("Content Download Thread is already running. Returning.", 400);
			return;
		}
		downloadThread = new ContentDownloadThread(this, this);
		downloadThread.start();
	}

	/**
	 * Stops the download thread.
	 * Waits for 1.5 seconds for the thread to die.
	 */
	public void stopDownloadThread() {
		try {
			Log.logAt("Stopping Content Download Thread.", 400);
			if (downloadThread != null) {
				downloadThread.interrupt();
				// Waits at most 1.5 seconds.
				downloadThread.join(1500);
			}
		} catch (InterruptedException ie) {
			// Restores the interrupt flag for the caller.
			Thread.currentThread().interrupt();
		}
		// The field is cleared even if the thread outlived the wait.
		downloadThread = null;
	}

  /**
   * Returns the current download state for the specified content.
   * @param content
   * @return The state of the matching record. -1 if no matching record.
   */
	public int getProgress(PlaybackSession content) {
		ContentRecord record = findRecord(content);
		// Returns the record's state value, or -1 when no record matches.
		return record != null ? record.getState() : -1;
	}

	/**
	 * Returns the current number of download records.
	 * @return The current number of download records.
	 */
	public int getDownloadCount() {
		return downloadQueue != null ? downloadQueue.size() : 0;
	}

  /**
   * Returns a ContentRecord at a given position.
   * @param index The index of the position.
   * @return A ContentRecord at a given position.
   */
	public ContentRecord getDownload(int index) {
		// index must be within 0 to getDownloadCount()-1.
		return downloadQueue.get(index);
	}

	/**
	 * Looks up a ContentRecord for a given PlaybackSession.
	 * @param content The PlaybackSession that we want a ContentRecord for.
	 * @return A ContentRecord for a given PlaybackSession or null if no match.
	 */
	public ContentRecord findRecord(PlaybackSession content) {
		return downloadQueue.findByName(content);
	}

	/**
	 * Deletes all mapped files and deletes the content list file.
	 */
	public void close() {
		// Every record's files are deleted before the queue is cleared and the list file is
		// removed.
		int count = getDownloadCount();
		for (int i=0;i<count;i++) {
			ContentRecord record = getDownload(i);
			record.cleanup(getCacheDir());
		}
		downloadQueue.clear();
		database.deleteFile();
	}

	public ContentRecord take() throws InterruptedException {
		ContentRecord record = downloadQueue.take();
    // Metadata is attached before the record is handed out.
    record.setMetadata(getGuide());
		return record;
	}

	public PlaybackSession open(String name) throws Exception {
	  if (contentLookup == null) {
	    // The channel list is built once, on the first open.
	    contentLookup = getAllChannels();
	  }
	  return contentLookup.findChannelByName(name);
	}
	
	/**
	 * Checks if the given content is already queued for download.
	 * @param content The content we are looking for.
	 * @return <code>true</code> if the content is already queued.
	 */
	private boolean isQueued(PlaybackSession content) {
		return downloadQueue.contains(content);
	}

	/**
	 * Stops the download thread.
	 */
	protected void onBeforePlay() {
		stopDownloadThread();
	}

  /** Does nothing here. */
  public void submit(ContentRecord record) {
  }

  /** Does nothing here. */
  public void onProgress(String type, long progress) {
  }
}
