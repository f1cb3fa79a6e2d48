package portal;

import java.io.File;

/**
 * This class is responsible for downloading pending content objects. It runs in a
 * separate thread.
 * 
 */
public class ContentDownloadThread extends Thread implements ProgressListener {

	/**
	 * A reference to the downloader.
	 */
	private final ContentDownloader owner;

	/**
	 * This is the directory where media files will be stored.
	 */
	private final File tempDir;

	/**
	 * This holds a list of content objects to download.
	 */
	private final StreamSource queue;

	/**
	 * A reference to the {@code ContentRecord} object currently being downloaded.
	 */
	private ContentRecord currentContent;

	/**
	 * The length of the chunk currently being downloaded, used to compute the
	 * download progress.
	 */
	private long chunkLength;

	/**
	 * Contains the number of chunks downloaded so far.
	 */
	private int chunksDone;

	/**
	 * The total number of chunks to download.
	 */
	private int chunkCount;

	/**
	 * A reference to the thread currently writing chunk data.
	 */
	private ChunkWriteThread chunkWriter;

	public ContentDownloadThread(ContentDownloader owner, StreamSource queue) {

		// The thread runs at minimum priority. As a daemon it does not keep the VM alive on its
		// own.
		super("Content Download Thread");

		this.setPriority(Thread.MIN_PRIORITY);
		this.setDaemon(true);

		this.owner = owner;
		this.tempDir = owner.getCacheDir();
		this.queue = queue;
	}

	/**
	 * The entry point for the thread when it is started.
	 */
	public void run() {

		Log.logAt("*** Content Download Thread Started", 400);

		try {

			// The loop ends only on interrupt. An InterruptedException from take also ends it
			// through the catch below.
			while (!Thread.currentThread().isInterrupted()) {

				try {

					// Get the next content object to download.
					ContentRecord content = this.queue.take();

					if (content != null) {

						content.setActive(true);

						try {

							Log.logAt("Got content to download: " + content, 400);
							// A positive resume offset selects resume mode. A false result, rather
							// than an exception, is what posts the failure message.
							if (!this.downloadContent(content, content.getResumeOffset() > 0)) {
								this.notifyFailed(content);
							}
						} catch (Exception ex) {
							content.setFailed(true);
							// The exception is rethrown after marking the content failed. The
							// catch for Throwable below logs it and the loop goes on. An
							// InterruptedException ends the loop instead. setActive(false) runs on
							// every path.
							throw ex;
						} finally {
							content.setActive(false);
						}
					}
				} catch (InterruptedException ex) {
					Log.logAt("*** Content Download Thread Stopping", 400);
					break;
				} catch (Throwable thr) {
					Log.logThrowable(thr);
				}
			}
		} finally {
			Log.logAt("*** Content Download Thread Ended", 400);
		}
	}

	/**
	 * Downloads data for the <code>content</code> object specified, resuming
	 * from the chunk recorded in the playlist file if <code>resume</code> is
	 * true. If the download finished successfully, the method returns true,
	 * else it returns false.
	 * 
	 * @param content
	 *            The content object to download from the server.
	 * @param resume
	 *            Whether a previous incomplete download is resumed.
	 * @return true if the download succeeded, else false.
	 */
	protected boolean downloadContent(ContentRecord content, boolean resume) throws Throwable {

		// Get a playback session by id.
		PlaybackSession session = this.queue.open(content.getId());

		// Returning false here makes run post a ManagerRequestMessage for this content.
		if (session == null) {
			Log.logAt("Cannot find Content with id: " + content.getId(), 400);
			return false;
		}

		try {

			PlaylistData playlist = null;
			int downloadAt = 0;

			// Resume incomplete downloads from the chunk recorded in the
			// playlist file.
			if (resume) {

				playlist = TextFileStore.readPlaylist(this.tempDir, content.getPlaylistId(), content.getId());
				// On resume, the chunk recorded in the playlist file becomes the starting index
				// passed to downloadFrom.
				downloadAt = playlist.getChunkOrder().getValue();
			}

			return this.downloadFrom(content, session, playlist, downloadAt);
		} catch (Throwable t) {
			Log.logThrowable(t);
		}

		return false;
	}

	/**
	 * Downloads the content specified from the <code>content</code> object
	 * starting at the index position if it is greater than zero.
	 * 
	 * @param content
	 *            The content object to download.
	 * @param session
	 *            The playback session for the content being download.
	 * @param playlist
	 *            The object containing information about the downloaded stream
	 *            (may be null).
	 * @param index
	 *            The index of the chunk to download from.
	 * @return True if the process was successful; else it returns false.
	 */
	protected boolean downloadFrom(ContentRecord content, PlaybackSession session, PlaylistData playlist, int index)
			throws Throwable {

		Log.logAt("Downloading content: " + session + " starting at index: " + index, 400);

		PlaylistItem playlistItem;
		String contentId;

		this.currentContent = content;

		// If playlist information exists, resume download at the specified offset
		// using the supplied partition key.
		if (playlist != null && playlist.getStreamOffset() != -1) {

			Log.logAt("found the stream offset to download: " + playlist.getStreamOffset(), 400);

			playlistItem = session.openStream(playlist.getPartitionKey(), playlist.getStreamOffset());
			contentId = playlist.getPartitionKey();

		} else {
			// Otherwise, request the stream from the server.

			Log.logAt("performing get request.", 400);

			// The average read and write rates go with the request; no audio or subtitle language is
			// asked for, so the server's defaults are downloaded.
			StreamResponse info = this.owner.getDisplay().requestPlaylist(content.getLocator(), session, PlaybackOptions.DEFAULT_BUFFER_FIRST, this.owner.getMinBandwidth(), this.owner.getMaxBandwidth(),
					null, null);
			
			playlistItem = session.openStream(info.getName(), info.getSize());
			contentId = info.getName();
		}

		String sessionKey = session.getContentId();
		long totalSize = playlistItem.getTotalBytes();

		// Check to make sure that the player has enough space available to
		// download the file.
		if (!BluRayEnvironment.hasSpaceFor(totalSize)) {

			// Post a message about the missing space.
			XletApplication xlet = (XletApplication) this.owner.getMenu();
			// Returning false here also makes run post a failure message, so the application gets
			// two messages.
			xlet.postMessage(new TimedCommandMessage(this, sessionKey, totalSize));
			return false;
		}

		// indices[0] is the clip count and indices[1] is the starting chunk. chunkCounter runs up
		// to and including chunkCount, so indexes are 1-based here. With 10 clips starting at 1,
		// chunksDone begins at 0 and reaches 10 after the last chunk.
		int[] indices = this.computeChunkRange(playlistItem, index);
		this.chunkCount = indices[0];
		this.chunksDone = indices[1] - 1;

		// Set the chunk to start from.
		playlistItem.setCurrentChunk(indices[1]);

		// Get the starting chunk and its resource data.
		ChunkInfo chunk = playlistItem.getChunk(indices[1]);
		// The resource bytes are fetched once for the starting chunk and reused for every chunk in
		// the loop.
		byte[] resourceBuffer = UnitFetcher.fetchBytes(chunk);
		int chunkCounter = chunk.getIndex();
		PlaybackTimers timers = this.owner.getSession();
		TextFileStore playlistFile = new TextFileStore(this.tempDir, content.getPlaylistId());

		// Remove the file if this is a new download.
		if (index == 0) {

			playlistFile.deleteFile();
			playlistFile.openWriter();

			try {

				// Write the header to the file.
				playlistFile.writeLine("playlistId=" + playlistItem.getPlaylistId());
				playlistFile.writeLine("resolution=" + playlistItem.getResolution());
				playlistFile.writeLine("duration=" + playlistItem.getDuration());
				playlistFile.writeLine("partitionKey=" + contentId);
				playlistFile.writeLine("streamOffset=" + playlistItem.getStreamOffset());
				playlistFile.writeLine("userOps=" + playlistItem.getUserOps());
				playlistFile.writeLine("loopPlayItem=" + playlistItem.getLoopPlayItem());
				playlistFile.writeLine("loopDurationNanos=" + playlistItem.getLoopDurationNanos());
				playlistFile.writeLine("numChunks=" + this.chunkCount);

			} finally {
				playlistFile.closeWriter();
			}
		}

		// The loop stops on interrupt, on cancel, or after chunk chunkCount.
		while (!Thread.currentThread().isInterrupted() && !this.currentContent.isCancelled() && chunkCounter <= this.chunkCount) {

			ChunkInfo nextChunk = playlistItem.getChunk(chunkCounter);
			nextChunk.setFile(BdPaths.createTempMedia(this.tempDir, nextChunk));
			this.chunkLength = nextChunk.getDuration();
			ProgressState stats = this.downloadChunk(nextChunk, resourceBuffer);

			// A null result from downloadChunk ends the loop, and without an interrupt or cancel
			// the method returns false. The chunk's file is in no map line then, so it goes.
			if (stats == null || Thread.currentThread().isInterrupted() || this.currentContent.isCancelled()) {
				this.cleanupTempFile(nextChunk);
				if (stats == null && !Thread.currentThread().isInterrupted() && !this.currentContent.isCancelled()) {
					return false;
				}
				break;
			}

			timers.addToFirst(stats.getReadRate());
			timers.addToSecond(stats.getWriteRate());

			this.chunksDone++;

			// Progress is forced to 100 here because the integer division in onProgress can stop
			// short of it.
			if (this.chunksDone == this.chunkCount) {
				this.currentContent.setProgress(100);
			}

			// Move to the next chunk.
			chunkCounter++;

			// Update the playlist file.
			playlistFile.openWriter();

			try {
				// A line is appended only after its chunk completes, in the form
				// mimeType=fileName?size. The file therefore lists finished chunks only.
				playlistFile.writeLine(nextChunk.getMimeType() + "=" + nextChunk.getFile().getName() + "?" + nextChunk.getSize());
			} finally {
				playlistFile.closeWriter();
			}
		}

		// Files belonging to cancelled content are removed from the temp directory.
		if (content.isCancelled()) {
			content.cleanup(this.tempDir);
		}

		return true;
	}

	/**
	 * Returns {clip count, index of the clip at startingPoint}. Both values are read before the
	 * optional clear, so the clear cannot affect them.
	 */
	private int[] computeChunkRange(PlaylistItem playlistItem, int startingPoint) throws Exception {
		ClipList clipList = playlistItem.getClipList();
		int clipCount = clipList.getCount();
		int firstClip = clipList.getItem(startingPoint).getIndex();
		int[] returnArray = { clipCount, firstClip };
		// Clear the clip list if the playlist item requires it.
		if (playlistItem.shouldResetClips()) {
			clipList.clear();
		}
		return returnArray;
	}

	/**
	 * Downloads the data for the chunk using the data specified in the
	 * <code>chunk</code> parameter.
	 * 
	 * @param chunk
	 *            The object containing data about the media chunk.
	 * @param resourceBuffer
	 *            The resource data passed to the chunk reader.
	 * @return Returns a ProgressState object containing data about the chunk
	 *         downloaded, or null if the download failed or was interrupted.
	 */
	protected ProgressState downloadChunk(ChunkInfo chunk, byte[] resourceBuffer) throws Throwable {

		BackgroundTask reader = null;
		TripleBuffer buffer = new TripleBuffer();

		try {

			Log.logAt("***** Chunk " + chunk.getIndex() + " Download Started", 400);
			Log.logAt("*** URL: " + chunk.getKey(), 400);
			Log.logAt("*** MTS: " + chunk.getMimeType(), 400);
			Log.logAt("*** Temp Destination: " + chunk.getFile().getAbsolutePath(), 400);

			// The reader fills the TripleBuffer while ChunkWriteThread drains it into the chunk
			// file at the same time.
			reader = ReaderFactory.createReader(buffer, chunk, resourceBuffer);

			try {

				this.chunkWriter = new ChunkWriteThread(chunk.getIndex(), buffer, chunk.getFile(), this);

				try {

					long startTime = System.currentTimeMillis();

					this.chunkWriter.start();
					reader.execute();

					if (this.chunkWriter != null) {
						// After reading ends, the writer gets up to 1.5 s to finish. A writer
						// still running then leaves the chunk incomplete.
						this.chunkWriter.join(1500);
						if (this.chunkWriter.isAlive()) {
							return null;
						}
					}

					long interval = System.currentTimeMillis() - startTime;
					Log.logAt("Chunk " + chunk.getIndex() + " padding process complete. Total download time: " + interval, 400);
					long readTotal = (reader != null) ? reader.getBytesRead() : 0;
					// A zero elapsed time becomes 15 ms to avoid dividing by zero.
					long readTime = (reader != null && reader.getElapsedMillis() > 0) ? reader.getElapsedMillis() : 15;
					long writeTotal = (this.chunkWriter != null) ? this.chunkWriter.getBytesWritten() : 0;
					long writeTime = (this.chunkWriter != null && this.chunkWriter.getWriteTime() > 0) ? this.chunkWriter.getWriteTime() : 15;

					// The rate is bytes times 1000 divided by ms, giving bytes per second. For
					// example, 20000 bytes in 15 ms gives 20000000 / 15 = 1333333.
					long readRate = (readTotal * 1000) / readTime;
					long writeRate = (writeTotal * 1000) / writeTime;

					Log.logAt("Read Stats: " + readTotal + " Bytes Read in " + readTime + " ms. Rate: " + readRate, 400);
					Log.logAt("Write Stats: " + writeTotal + " Bytes Written in " + writeTime + " ms. Rate: " + writeRate, 400);
					Log.logAt("***** Chunk " + chunk.getIndex() + " Download Complete. Read Rate: " + readRate + " Write Rate: " + writeRate, 400);

					return new ProgressState(readTotal, writeTotal, readRate, writeRate, interval);
				} finally {

					// On every exit the writer is interrupted, given up to 1.5 s to stop, and then
					// dropped, so it does not outlive this chunk.
					if (this.chunkWriter != null) {
						this.chunkWriter.interrupt();
						this.chunkWriter.join(1500);
						this.chunkWriter = null;
					}
				}
			} finally {
				reader = null;
			}
		} catch (InterruptedException ex) {
			// Only an interrupt deletes the partial file. Other throwables are ignored and the
			// method returns null. The interrupt stays set, so the thread ends.
			Thread.currentThread().interrupt();
			this.cleanupTempFile(chunk);
		} catch (Throwable t) {
		} finally {
			// The buffer is cleared on every path, including failures.
			buffer.clearAll();
			buffer = null;
			Log.logAt("***** Chunk " + chunk.getIndex() + " Download Ended. ", 400);
		}

		return null;
	}

	/**
	 * Deletes the temporary file of the chunk after the download thread has
	 * been interrupted.
	 * 
	 * @param chunk
	 *            The chunk whose temporary file is deleted.
	 */
	private void cleanupTempFile(ChunkInfo chunk) {

		Log.logAt("Download thread is interrupted. Cleaning up temp file.", 400);

		if (chunk.getFile() != null) {
			boolean success = chunk.getFile().delete();
			Log.logAt("Deleting file: " + chunk.getFile().getName() + ", result = " + success, 400);
		}
	}

	/**
	 * This method posts a message to the application letting it know that the
	 * specified <code>content</code> has failed to be downloaded.
	 * 
	 * @param content
	 *            The content that has failed to download.
	 */
	private void notifyFailed(ContentRecord content) {

		XletApplication xlet = (XletApplication) this.owner.getMenu();
		xlet.postMessage(new ManagerRequestMessage(this, content));
	}

	static StreamSource getQueue(ContentDownloadThread thread) {
		return thread.queue;
	}

	// //////////////////////////////////////////////
	// ProgressListener Implementation

	public void onProgress(int index, long progress) {

		try {

			// Update the progress based on the data that has been download
			// so far.
			int percent = (int) (progress * 100 / this.chunkLength) / this.chunkCount;
			int itemPercent = 100 * this.chunksDone / this.chunkCount;
			this.currentContent.setProgress(percent + itemPercent);
		} catch (Exception ex) {
			Log.logThrowable(ex);
		}
	}

	/**
	 * Errors reported by the chunk writer are ignored here.
	 */
	public void onError(int position, Throwable error) {
	}
}
