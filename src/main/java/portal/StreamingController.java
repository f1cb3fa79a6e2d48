package portal;

import com.bydeluxe.bluray.msg.Message;

/**
 * The streaming controller as its guide loader, queues, tasks and trick-play controls see it.
 * The segment player reaches it as a PlaybackScheduler, the stats report as a MediaInfo.
 */
public interface StreamingController extends PlaybackScheduler, MediaInfo {
    /** Streams a content item from start (ns) for duration (ns, -1 = to the end). */
    public void startPlayback(MediaFeedGuide guide, PlaybackSession session, PlaybackOptions options,
            long start, long duration);

    /** Plays a downloaded content item from its chunk map. */
    public void startStreamPlayback(MediaFeedGuide guide, PlaybackSession session, PlaylistItem timing,
            ClipList chunkMap, long start, long duration);

    /** Starts the download of the segments queued by startPlayback. */
    public void stopPlayback();

    /** The user stops playback. */
    public void onStopRequested();

    public void seekTo(long timeNanos);

    /** Stops the download loop after the running task. */
    public void pausePlayback();

    public void resumePlayback();

    /** Clears the segment being played and its chunks. */
    public void reset();

    public void post(Message message);

    /** Whether the stream is the one being played. */
    public boolean canPlay(PlaylistItem stream);

    /** Whether the given number of chunks after the enabled one are downloaded. */
    public boolean checkResource(String streamName, int chunkCount);

    /** Whether a chunk is enabled. */
    public boolean isReady();

    /** The media time in nanoseconds. */
    public long getPosition();

    /** Whether the segment played is an ad. */
    public boolean isBusy();

    public PlaybackSegment getCurrentTask();

    /** The ad history of an ad slot. */
    public GuideOffsetTracker createTask(AdSlot adSlot);

    /** Whether the content plays. */
    public boolean isContentPlaying();

    /** Whether it buffers before playback. */
    public boolean isBufferingBeforePlayback();

    /** Enables the buffered chunks and begins playback. */
    public void finish();

    /** Where the tasks report chunks and segments. */
    public ResourceListener getOptions();

    /** The downloaded chunks. */
    public DownloadChunkList getState();
}
