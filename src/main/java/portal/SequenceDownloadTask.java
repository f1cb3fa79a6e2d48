/*
 * Downloads channel contents one after another and gives each a sequence number, until the content
 * view count is passed. In each round of execute, a fetched response is offered to the tracker,
 * and a clone of the tracker builds the download record. The live tracker is then bound to the
 * catalog for the next round. Subclasses supply the tracker, the catalog, the counts and the
 * fetches.
 */
package portal;

import java.io.File;

public abstract class SequenceDownloadTask extends PlaylistRequestTask
{
	/**
	 * Set by execute and read by fetchChunk, so seek fetches depend on execute having run.
	 */
	private GuideOffsetTracker request;
	private ChannelList catalog;
	
	public SequenceDownloadTask(StreamingController controller, PlaybackSource feed, File cacheDir, PlaybackSegment first)
	{
		super(controller, feed, cacheDir, first);
	}
	
	protected abstract GuideOffsetTracker createSequence();
	
	protected abstract ChannelList openCatalog() throws Exception;
	
	protected abstract int getInitialSequence();
	
	protected abstract int getContentViewCount();
	
	protected abstract StreamResponse fetchSequence(GuideOffsetTracker request) throws Exception;
	
	protected abstract StreamResponse fetchRange(GuideOffsetTracker request, long start, long max) throws Exception;
	
	protected abstract PlaybackSegment createDownloadRecord(PlaybackSession stream, GuideOffsetTracker request);
	
	protected abstract void bindSequence(GuideOffsetTracker request, ChannelList channel);
	
	/**
	 * Called before the download loop starts.
	 */
	protected void onBeforeLoop() throws Throwable
	{
	}

	/**
	 * Called after the download loop ends.
	 */
	protected void onAfterLoop() throws Throwable
	{
	}
	
	public Object execute() throws Throwable
	{
		catalog = openCatalog();
		request = createSequence();
		request.clearSeen();
		int sequence = getInitialSequence();
		int viewCount = getContentViewCount();
		Logger.log("Initial Sequence Number: " + sequence, 400);
		Logger.log("Content View Count: " + viewCount, 400);
		
		// onBeforeLoop runs even when the check below returns at once; onAfterLoop is reached only
		// if the loop ends without a cancel or a clone failure.
		onBeforeLoop();
		
		// Example: an initial sequence of 5 with a view count of 3 returns without fetching.
		if (sequence > viewCount)
		{
			Logger.log("Content view count has been exceeded. Returning.", 400);
			return null;
		}
		Logger.log("Running Sequence Download Loop.", 400);
		do
		{
			currentPlaylist = fetchSequence(request);
			
			if (isCancelled())
			{
				return null;
			}
			
			// A rejected response breaks out of the loop but still reaches onAfterLoop.
			if (!request.select(currentPlaylist))
			{
				Logger.log("Response was not accepted. Stopping task.", 400);
				break;
			}
			
			try
			{
				// The clone, not the live tracker, receives the selected index and builds the
				// record. The sequence increases after the call even when nothing was downloaded.
				GuideOffsetTracker snapshot = (GuideOffsetTracker) request.clone();
				downloadSequence(currentPlaylist, snapshot, sequence++);
			}
			catch (CloneNotSupportedException e)
			{
				Logger.logThrowable(e);
				return null;
			}
			
			Logger.log("New Sequence Number: " + sequence, 400);
			
			// Example: a start of 1 and a count of 3 downloads sequences 1, 2 and 3. After the
			// third, sequence is 4, binding is skipped and the loop condition ends the loop.
			if (sequence > viewCount)
			{
				Logger.log("Maximum number of contents viewed.", 400);
			}
			else
			{
			    bindSequence(request, catalog);
			}
		}
		while (!isCancelled() && (currentPlaylist != null) && (sequence <= viewCount));
		onAfterLoop();
		return null;
	}

    protected StreamResponse fetchChunk(PlaylistItem current, ProgressState state, boolean seek) throws Throwable
    {
		if (seek)
		{
		    // Only seek requests fetch: the read rate from the progress state becomes the range
		    // start, and the write rate becomes its max.
		    return fetchRange(request, state.getReadRate(), state.getWriteRate());
		}
		return null;
    }
	
	/**
	 * Downloads the channel named by the response, using a record created for the given request.
	 * @param response
	 * @param request
	 * @param sequence
	 * @throws Throwable 
	 */
	protected void downloadSequence(StreamResponse response, GuideOffsetTracker request, int sequence) throws Throwable
	{
		if (response != null)
		{
			// A null response, or a channel id the catalog does not return, is skipped without
			// creating a record.
			PlaybackSession feed = catalog.getChannelById(response.getChannel());
			if(feed != null)
			{
				PlaybackSegment record = createDownloadRecord(feed, request);
			    record.setIndex(sequence);
			    request.setSelectedIndex(sequence);
			    downloadRecord(response, record);
			}
		}
	}
	
	/**
	 * @param response
	 * @param record
	 * @throws Throwable 
	 */
	protected void downloadRecord(StreamResponse response, PlaybackSegment record) throws Throwable
	{
		// The record becomes the current segment before its content is downloaded.
		setCurrentSegment(record);
		downloadContent(response, record.getStream()); 
	}
	
	/**
	 * @param response
	 * @param content
	 * @throws Throwable 
	 */
	protected void downloadContent(StreamResponse response, PlaybackSession content) throws Throwable
	{
		Logger.log("Download Started: " + content, 400);
		// The playlist is set from the response before the stream is opened by the response's name
		// and size.
		setPlaylist(response);
        PlaylistItem playlist = getCurrentContent().openStream(response.getName(), response.getSize());
		sendContentUpdate(content, playlist.getResolution());
		finishDownload(playlist);
		Logger.log("Download Complete: " + content, 400);
	}
}
