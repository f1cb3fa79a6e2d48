/*
 * Runs chunked streaming playback for a sequence of segments. A stream begins when startPlayback
 * or startStreamPlayback picks a queue, startStream wires a DownloadTaskRunner, and stopPlayback
 * starts it. Segments then arrive through registerSession, and the current one gets an inclusive
 * buffering window of chunk indexes. Download callbacks count finished chunks in that window, and
 * once its last chunk is in and the whole range is on disk they start, resume or continue after a
 * seek, according to the PlaybackState. setPlaybackState posts UI messages and drives the timeline
 * on each change, and stopPlayback2 tears everything down.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import java.io.File;
import java.util.HashMap;

public class StreamingPlayer implements ResourceListener, Startable, StreamingController {
    private PlayerEnvironment environment;
    private PlaybackTimers timing;
    private StatsReporter statsReporter;
    private GuidRequest cookieStore;
    private ChunkManager bufferManager;
    private DownloadTaskRunner chunkDownloader;
    private EventQueue playbackQueue;
    private Transport streamSource;
    private Streamer seekHandler;
    /**
     * True until release() first fires onStart; startStream sets it back, so each stream gets one
     * onStart.
     */
    private boolean firstPlayback = true;
    /**
     * Segment that the buffering window and the per-segment accessors refer to. It is null before
     * the first registerSession and after reset, and it is also null between segments while a
     * download task still runs.
     */
    private PlaybackSegment currentSegment;
    /**
     * Filled on the first getTitle call and kept for the life of this object, including the
     * fallback value after a failed request.
     */
    private String cookie;
    /**
     * Maps stream name to PlaybackStats and is filled lazily by getStatsFor; startStream and
     * stopPlayback2 clear it.
     */
    private HashMap statsByContent;
    /**
     * Maps AdSlot id to GuideOffsetTracker; it is filled lazily by createTask and cleared together
     * with statsByContent.
     */
    private HashMap statsByUrl;
    private PlaybackState playbackState = PlaybackState.initialized;
    /**
     * Inclusive window of chunk indexes being waited for; both ends are -1 when no window is set.
     * These fields and the counters below are volatile, so a write made on one thread is seen by
     * callbacks running on another.
     */
    private volatile int startChunk;
    private volatile int endChunk;
    private Timeline timeline;
    /**
     * Chunks inside the current window that are known to be on disk; reset to 0 whenever a new
     * window is set.
     */
    private volatile int downloadedChunks;
    private volatile long durationMs;
    /**
     * Stream name the window belongs to; checkResume compares a finished chunk's URL to it,
     * ignoring case.
     */
    private volatile String contentId;

    /**
     * Builds every collaborator at once; timing is the session metrics object that saveMetrics
     * writes back to the environment.
     */
    public StreamingPlayer(PlayerEnvironment environment) throws Exception {
        this.environment = environment;
        timing = environment.getSession();

        statsReporter = new StatsReporter(getCachePath(), this);
        cookieStore = new GuidRequest(getCachePath(), this);
        timeline = new PlaybackEngine(this);

        bufferManager = new ChunkManager(getCacheDir());
        playbackQueue = new EventQueue();

        statsByContent = new HashMap();
        statsByUrl = new HashMap();
    }

   /**
    * Chooses the queue and wires it up, but no download begins here: startStream only creates the
    * DownloadTaskRunner, and stopPlayback starts it.
    */
   public void startPlayback(MediaFeedGuide contentSource, PlaybackSession session,
                                  PlaybackOptions options,
                                  long timeout, long duration) {

        Log.logAt("prepareForPlayback: " + session +
                  " start time: " + timeout +
                  " end time: " + duration, 400);

        AbstractStreamingQueue queue;
        // A StreamingQueue is used only for buffering sessions with duration -1. Every other case,
        // and any failure to build the request, falls back to AdFreeStreamingQueue.
        if (session.isBuffering() && duration == -1) {
            StreamingQueue streamingRequest = createPlaybackRequest(contentSource, session, options, timeout);
            if (streamingRequest != null) {
                queue = streamingRequest;
            } else {
                // unable to create streaming request.
                queue = new AdFreeStreamingQueue(contentSource, session, options, timeout, duration);
            }
        } else {
            queue = new AdFreeStreamingQueue(contentSource, session, options, timeout, duration);
        }

        startStream(contentSource, queue);
    }

    /**
     * Same choice of queue as startPlayback, with the PlaylistItem and ClipList handed to
     * whichever queue is built.
     */
    public void startStreamPlayback(MediaFeedGuide source, PlaybackSession config,
                                PlaylistItem timing, ClipList clips,
                                long delay, long duration) {

        AbstractStreamingQueue source2;

        if (config.isBuffering() && duration == -1) {
            StreamingQueue streamingRequest = createPlaybackRequestWithSegment(source, config, timing, clips, delay);
            if (streamingRequest != null) {
                source2 = streamingRequest;
            } else {
                // unable to create streaming request.
                source2 = new AdFreeStreamingQueue(source, config, timing, clips, delay, duration);
            }
        } else {
            source2 = new AdFreeStreamingQueue(source, config, timing, clips, delay, duration);
        }

        startStream(source, source2);
    }

    public void startStream(MediaFeedGuide contentSource, Transport streamingSource) {
        Log.logAt("StreamingControllerImpl.prepareForPlayback: " + streamingSource, 400);

        // A downloader left from an earlier stream is stopped and dropped before reset() clears
        // and deletes the chunk store.
        if (chunkDownloader != null) {
            chunkDownloader.stop();
            chunkDownloader = null;
        }

        // Called only for its side effect: the first call per object loads or requests the cookie,
        // and the result is not used here.
        getTitle();
        reset();
        // Re-arms the one-time onStart notification in release() for this stream.
        firstPlayback = true;
        statsByContent.clear();
        statsByUrl.clear();

        this.streamSource = streamingSource;
        // connect returns the Streamer that seekTo forwards to. It stays null until a stream is
        // started, and again after stopPlayback2.
        seekHandler = streamSource.connect(this);

        // create downloader
        chunkDownloader = new DownloadTaskRunner(this, getStreamFactory(), getCacheDir(), streamingSource);
        streamSource.reset();

        setPlaybackState(PlaybackState.initialized);
    }

    /**
     * Starts the downloader built by startStream. Before any startStream, or after stopPlayback2
     * has dropped it, chunkDownloader is null and this call throws.
     */
    public void stopPlayback() {
        chunkDownloader.start();
    }

    /**
     * Returns this object to the empty initialized state without touching the downloader or stream
     * source. The window, queue and chunk store are cleared and currentSegment is dropped. Moving
     * to initialized posts no message, since notifyPlaybackState ignores that state.
     */
    public void reset() {
        Log.logAt("StreamingControllerImpl.reset()", 400);
        getPlayerHandler().enqueue(timeline);

        timeline.stop();
        resetBufferingRange();
        playbackQueue.clear();
        bufferManager.clearChunkList();
        bufferManager.disableAndDeleteAll();
        setPlaybackState(PlaybackState.initialized);
        currentSegment = null;
    }

    public void pausePlayback() {
        if (chunkDownloader != null) {
            chunkDownloader.cancelTask();
        }
    }

    public void resumePlayback() {
        if (chunkDownloader != null) {
            chunkDownloader.resume();
        }
    }

    /**
     * Clears everything through reset() before queuing the segment as the downloader's pending
     * task. It needs a downloader, so a stream must have been started.
     */
    public void setCurrentTask(PlaybackSegment alert) {
        reset();
        chunkDownloader.setPendingTask(alert);
    }

    /**
     * An InterruptedException is only logged. Any other error is reported with code 1000 and a
     * message such as "Java Exception Thrown: java.io.IOException: message = null", and only then
     * does stopPlayback2 run. The order matters, because stopPlayback2 clears currentSegment, and
     * with no segment reportStatsWithError sends nothing.
     */
    public void reportError(Throwable t) {
        Log.logAt("StreamingControllerImpl.abort() ", 400);
        Log.logThrowable(t);

        if (!(t instanceof InterruptedException)) {
            StringBuffer sb = new StringBuffer();
            sb.append("Java Exception Thrown: ").append(t.getClass().getName());
            sb.append(": message = ").append(t.getMessage());
            reportStatsWithError(1000, sb.toString());
            stopPlayback2();
            ((XletApplication) getPlayerHandler()).postMessage(new PlaybackErrorMessage(this, t));
        }
    }

    /**
     * Full teardown: after reset() the stream source, seek handler, stats and downloader are
     * dropped. stopPlayback and setCurrentTask then need a new startStream before they work again.
     */
    public void stopPlayback2() {
        Log.logAt("***** StreamingControllerImpl.stopPlayback() ***** ", 400);
        reset();

        streamSource = null;
        seekHandler = null;
        statsByContent.clear();
        statsByUrl.clear();

        if (chunkDownloader != null) {
            chunkDownloader.stop();
            chunkDownloader = null;
        }
    }

    /**
     * Stats go out first, while currentSegment and the stats maps still exist; stopPlayback2 would
     * clear both.
     */
    public void stopAndReport() {
        Log.logAt("StreamingControllerImpl.stopAndReport()", 400);
        reportStats(true);
        stopPlayback2();
    }

    /**
     * A segment becomes current at once only when none is current and none is waiting. Otherwise
     * it waits in playbackQueue until advanceToNextSegment takes it.
     */
    public void registerSession(PlaybackSegment streamingSegment) {
        Log.logAt("onStreamObtained: " + streamingSegment, 400);

        if (currentSegment == null && playbackQueue.isEmpty()) {
            Log.logAt("currentStreamingSegment is null and playback queue is empty", 400);
            setCurrentSegment(streamingSegment);
        } else {
            Log.logAt("adding segment to playback queue", 400);
            playbackQueue.enqueue(streamingSegment);
        }
    }

    public void registerTrack(ChunkInfo streamInfo) {
        setDurationMs(streamInfo.getDuration());
    }

    /**
     * Handles a chunk the downloader has finished. Its read and write rates are added to the
     * session metrics, it is counted if it lies in the window, and checkResume decides whether
     * playback can go on. Any failure is printed and never reaches the caller.
     */
    public void reportTrackError(ChunkInfo streamInfo, ProgressState timings) {
        try {
            applyTimings(timings);
            markChunkDownloaded(streamInfo.getIndex());
            checkResume(streamInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public PlaybackSegment getCurrentTask() {
        return currentSegment;
    }

    public void setCurrentSegment(PlaybackSegment streamingSegment) {
        Log.logAt("set current streaming segment: " + streamingSegment, 400);
        currentSegment = streamingSegment;
        // Passing null only clears the segment; the window and state are left as they are.
        if (currentSegment == null) {
            return;
        }

        // The window opens at the segment's start order and already counts chunks on disk, so
        // canBeginPlayback can succeed at once.
        setupBufferingRange(currentSegment.getStartOrder());
        timeline.setupStreamingSegment(currentSegment);

        // If playback cannot start yet, the state becomes bufferingBeforePlayback. checkResume
        // then posts PlaybackReadyMessage once the window's last chunk arrives and the range is
        // complete.
        if (getPlaybackState().equals(PlaybackState.initialized)) {
            Log.logAt("no content has been played. checking if current content is ready for playback.",
                    400);
            if (canBeginPlayback()) {
                finish();
            } else {
                setPlaybackState(PlaybackState.bufferingBeforePlayback);
            }
        }

        // The first block never leaves the state at contentEnded, so at most one of the two blocks
        // acts on a call.
        if (getPlaybackState().equals(PlaybackState.contentEnded)) {
            Log.logAt("previous content has ended. checking if current content is ready for playback.", 400);
            if (canBeginPlayback()) {
                finish();
            } else {
                setPlaybackState(PlaybackState.bufferingBeforePlayback);
            }
        }
    }

    /**
     * Writes the accumulated session metrics back to the environment. Failures are logged and
     * swallowed, so the stats report that follows still runs.
     */
    protected void saveMetrics() {
        try {
            environment.setSession(timing);
        } catch (Throwable e) {
            Log.logAt("Error saving metrics " + e.getClass().getName() + " " + e.getMessage(), 400);
        }
    }

    /**
     * A null ProgressState is skipped. Otherwise the read rate is added to the first total and the
     * write rate to the second, and getSize and getDuration later return those totals.
     */
    protected void applyTimings(ProgressState timings) {
        if (timings != null) {
            setMetricsStart(timings.getReadRate());
            setMetricsEnd(timings.getWriteRate());
        }
    }

    protected void setMetricsStart(long first) {
        timing.addToFirst(first);
    }

    protected void setMetricsEnd(long second) {
        timing.addToSecond(second);
    }

    /**
     * Counts a chunk only inside the inclusive window: with a window of 10 to 14, chunk 12 counts
     * and chunk 15 does not. Repeats are not checked, so a chunk reported twice counts twice.
     */
    protected void markChunkDownloaded(int chunkIndex) {
        if (chunkIndex >= getStartChunk() && chunkIndex <= getEndChunk()) {
            setDownloadedCount(getDownloadedCount() + 1);
        }
    }

    /**
     * Only the window's last chunk can trigger anything, and only when its URL matches the
     * window's stream name (ignoring case) and the whole window is on disk. Then
     * bufferingBeforePlayback posts PlaybackReadyMessage, bufferingDuringPlayback resumes, seeking
     * starts after the seek, and any other state does nothing. If the last chunk lands before an
     * earlier one, this call finds the range incomplete and returns.
     */
    protected void checkResume(ChunkInfo streamInfo) {
        String currentContentId = getContentId();

        if (streamInfo.getIndex() == getEndChunk() &&
            currentContentId != null &&
            currentContentId.equalsIgnoreCase(streamInfo.getUrl())) {
            if (canBeginPlayback()) {
                if (PlaybackState.bufferingBeforePlayback.equals(getPlaybackState())) {
                    ((XletApplication) getPlayerHandler()).postMessage(new PlaybackReadyMessage(this, this,
                            getErrorReporter()));
                } else if (PlaybackState.bufferingDuringPlayback.equals(getPlaybackState())) {
                    resumeAfterBuffering();
                } else if (PlaybackState.seeking.equals(getPlaybackState())) {
                    startPlaybackAfterSeek();
                }
            }
        }
    }

    /**
     * Needs a current segment and a state other than contentPlaying. It then asks the chunk store
     * whether every chunk from the start to the end of the window is downloaded, going through the
     * chunk map when the segment has one.
     */
    public boolean canBeginPlayback() {
        boolean canPlay = false;

        // Always false while the content plays.
        if (currentSegment != null && !isContentPlaying()) {
            if (currentSegment.hasChunkMap()) {
                canPlay = bufferManager.isRangeDownloaded(currentSegment.getChunkMap(),
                        currentSegment.getStreamName(), getStartChunk(), getEndChunk());
            } else {
                canPlay = bufferManager.isRangeDownloaded(currentSegment.getStreamName(),
                        getStartChunk(), getEndChunk());            
            }
        }

        Log.logAt("canBeginPlayback? " + canPlay, 400);
        return canPlay;
    }

    /**
     * Asks the chunk store to enableNext from the segment's end order, then posts
     * ResumeAfterBufferingMessage; the state itself is not changed here.
     */
    private void resumeAfterBuffering() {
        Log.logAt("StreamingControllerImpl.resumeAfterBuffering()", 400);
        if (currentSegment != null) {
            if (currentSegment.hasChunkMap()) {
                bufferManager.enableNext(currentSegment.getChunkMap(), currentSegment.getStreamName(),
                        currentSegment.getEndOrder());
            } else {
                bufferManager.enableNext(currentSegment.getStreamName(),
                        currentSegment.getEndOrder());
            }
            ((XletApplication) getPlayerHandler()).postMessage(new ResumeAfterBufferingMessage(this));
        } else {
            Log.logAt("current streaming segment is null, cannot resume.", 400);
        }
    }

    /**
     * The start chunk's info is read before the state change, because moving to contentPlaying
     * resets the window to -1. Its getSize value becomes the timeline's start time in nanoseconds
     * before the timeline starts. Any exception goes to reportError, which tears the stream down.
     */
    private void startPlaybackAfterSeek() {
        try {
            ChunkInfo streamInfo = currentSegment.getTiming().getChunk(getStartChunk());
            if (currentSegment.hasChunkMap()) {
                bufferManager.enableRange(currentSegment.getChunkMap(),
                        currentSegment.getStreamName(), getStartChunk(), getEndChunk());
            } else {
                bufferManager.enableRange(currentSegment.getStreamName(), getStartChunk(),
                        getEndChunk());
            }
            timeline.setStartTimeNanos(streamInfo.getSize());
            timeline.start();
            setPlaybackState(PlaybackState.contentPlaying);
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * If no chunk could be enabled, the method returns and the state stays as it was. Otherwise
     * the state changes to contentPlaying, which hides the buffering message and clears the
     * window, and BeginPlaybackMessage carries the timing's getUserOps count.
     */
    public void finish() {
        Log.logAt("begin playback!", 400);

        // Enable chunks...
        int activatedChunks = enableChunks();

        if (activatedChunks == 0) {
            Log.logAt("could not enable any clips.", 400);
            return;
        }

        int bufferedChunks = currentSegment.getTiming().getUserOps();
        setPlaybackState(PlaybackState.contentPlaying);

        ((XletApplication) getPlayerHandler()).postMessage(new BeginPlaybackMessage(this, bufferedChunks));
    }

    /**
     * Returns how many chunks of the window were enabled; finish treats 0 as failure.
     */
    protected int enableChunks() {
        if (currentSegment.hasChunkMap()) {
            return bufferManager.enableRange(currentSegment.getChunkMap(), currentSegment.getStreamName(),
                    getStartChunk(), getEndChunk());
        }
        return bufferManager.enableRange(currentSegment.getStreamName(), getStartChunk(), getEndChunk());
    }

    /**
     * Ignores chunks outside the window, and every chunk while content plays. Progress is the
     * current chunk's part spread over the window, plus a whole share per finished chunk: with 5
     * chunks, 2 of them done, 1500 bytes and a duration of 3000, that is 50 / 5 + 20 * 2 = 50.
     */
    public void onProgress(int chunkIndex, long bytesTransferred) {
        if (chunkIndex < getStartChunk() || chunkIndex > getEndChunk() || isContentPlaying()) {
            // not interested
            return;
        }

        // 1500 / 3000 = 50
        int chunkPercent = (int) ((bytesTransferred * 100L) / getDurationMs());

        // Integer division drops remainders: with 3 chunks each share is 33, so three complete
        // chunks add up to 99. A durationMs of 0 makes the division above throw
        // ArithmeticException.
        int totalChunks = getEndChunk() - getStartChunk() + 1;
        int downloadProgress = chunkPercent / totalChunks + ((100 / totalChunks) * getDownloadedCount());
        // Values above 100 are dropped, not capped.
        if (downloadProgress <= 100) {
            ((XletApplication) getPlayerHandler()).postMessage(new BufferingProgressMessage(this,
                    downloadProgress));
        }
    }

    /**
     * The failing chunk index is only logged. reportError then stops the whole stream unless the
     * error is an InterruptedException.
     */
    public void onError(int chunkIndex, Throwable error) {
        Log.logAt("Error Downloading Chunk: " + chunkIndex, 400);
        Log.logThrowable(error);

        reportError(error);
    }

    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    /**
     * Setting the current state again does nothing, so each notification fires once per actual
     * change.
     */
    public void setPlaybackState(PlaybackState newPlaybackState) {
        if (this.playbackState.equals(newPlaybackState)) {
            return;
        }

        Log.logAt("StreamingControllerImpl.setPlaybackState(): " + newPlaybackState, 400);
        this.playbackState = newPlaybackState;
        notifyPlaybackState(newPlaybackState);
    }

    /**
     * Side effects of each new state: initialized posts nothing; contentPlaying hides the
     * buffering message and clears the window; bufferingDuringPlayback and seeking reset the
     * current content's stats, pause the timeline and show buffering; contentEnded stops the
     * timeline and disables every enabled chunk.
     */
    private void notifyPlaybackState(PlaybackState newPlaybackState) {
        if (!PlaybackState.initialized.equals(newPlaybackState)) {
            if (PlaybackState.bufferingBeforePlayback.equals(newPlaybackState)) {
                ((XletApplication) getPlayerHandler()).postMessage(new BufferingMessage(this));
            } else if (PlaybackState.contentPlaying.equals(newPlaybackState)) {
                ((XletApplication) getPlayerHandler()).postMessage(new HideBufferingMessage(this));
                resetBufferingRange();
            } else if (PlaybackState.bufferingDuringPlayback.equals(newPlaybackState)) {
                resetPlaybackStats();
                timeline.pause();
                ((XletApplication) getPlayerHandler()).postMessage(new BufferingMessage(this));
            } else if (PlaybackState.seeking.equals(newPlaybackState)) {
                resetPlaybackStats();
                timeline.pause();
                ((XletApplication) getPlayerHandler()).postMessage(new BufferingMessage(this));
            } else if (PlaybackState.contentEnded.equals(newPlaybackState)) {
                timeline.stop();
                bufferManager.disableAllEnabled();
            }
        }
    }

    public void seekTo(long timestamp) {
        if (seekHandler != null) {
            seekHandler.seekTo(timestamp);
        }
    }

    public void onStopRequested() {
        stopAndReport();
    }

    /**
     * These segment accessors return false, null or -1 when no segment is current.
     */
    public boolean isBusy() {
        return currentSegment != null && currentSegment.getAdSlot() != null;
    }

    public boolean isLive() {
        return currentSegment != null && currentSegment.isPrefetched();
    }

    public boolean isEncrypted() {
        return currentSegment != null && currentSegment.isLast();
    }

    public boolean isDefault() {
        return currentSegment != null && currentSegment.isPreloaded();
    }

    public AdSlot getType() {
        return currentSegment != null ? currentSegment.getAdSlot() : null;
    }

    public int getWidth() {
        return currentSegment != null ? currentSegment.getIndex() : -1;
    }

    public int getHeight() {
        if (currentSegment != null) {
            PlaylistItem timingInfo = currentSegment.getTiming();
            return timingInfo != null ? timingInfo.getHeight() : -1;
        }
        return -1;
    }

    public int getBitrate() {
        if (currentSegment != null) {
            PlaylistItem timingInfo = currentSegment.getTiming();
            return timingInfo != null ? timingInfo.getStreamOffset() : -1;
        }
        return -1;
    }

    public int getFrameRate() {
        return timeline.getPercentViewed();
    }

    /**
     * The stats accessors return 0 without a current segment. With one, getCurrentStats creates an
     * empty PlaybackStats entry if the stream has none yet.
     */
    public int getChannels() {
        PlaybackStats playbackStats = getCurrentStats();
        return playbackStats != null ? playbackStats.getChannels() : 0;
    }

    public int getSampleRate() {
        PlaybackStats playbackStats = getCurrentStats();
        return playbackStats != null ? playbackStats.getSampleRate() : 0;
    }

    public int getDepth() {
        PlaybackStats playbackStats = getCurrentStats();
        return playbackStats != null ? playbackStats.getDepth() : 0;
    }

    public int getIndex() {
        PlaybackStats playbackStats = getCurrentStats();
        return playbackStats != null ? playbackStats.getIndex() : 0;
    }

    public String getUrl() {
        return environment.getBaseUrl();
    }

    public String getPath() {
        return environment.getLocale();
    }

    public long getSize() {
        return timing.getFirstValue();
    }

    public long getDuration() {
        return timing.getSecondValue();
    }

    /**
     * Whole seconds, truncated: a position of 2,500,000,000 ns gives 2.
     */
    public long getTimestamp() {
        return getPosition() / 1000000000L;
    }

    public String getLanguage() {
        if (currentSegment != null) {
            return currentSegment.getContentName();
        } else {
            return null;
        }
    }

    /**
     * The cookie is loaded once per object. A stored value that is empty or equal to the all-zero
     * GUID constant is replaced by one from cookieStore.clearTimedOut, and that value is saved. If
     * the request fails, the zero constant is kept in memory without being saved, and because
     * cookie is then non-null no new request is made for the life of this object.
     */
    public String getTitle() {
        if (cookie == null) {
            CookieStore cookieSettings = new CookieStore(((XletApplication) getPlayerHandler()).getContext());
            cookie = cookieSettings.loadCookie();

            if (cookie.equals("00000000-0000-0000-0000-000000000000") || cookie.length() == 0) {
                try{
                    cookie = cookieStore.clearTimedOut();        
                    Log.logAt("studioCookie = " + cookie, 400);
                    cookieSettings.saveCookie(cookie);
                }catch(Throwable t){
                    Log.logThrowable(t);
                    cookie = "00000000-0000-0000-0000-000000000000";
                }
            }
        }

        return cookie;
    }

    /**
     * Returns an empty string, never null, when there is no segment or content item; getProfile
     * does the same.
     */
    public String getCodec() {
        if (currentSegment != null) {
            MediaFeedGuide playlistItem = currentSegment.getContentItem();
            return playlistItem != null ? playlistItem.getName() : "";
        }
        return "";
    }

    public String getProfile() {
        if (currentSegment != null) {
            MediaFeedGuide playlistItem = currentSegment.getContentItem();
            return playlistItem != null ? playlistItem.getUri() : "";
        }
        return "";
    }

    /**
     * Falls back to eng with no segment or timing, while getLabel falls back to null.
     */
    public String getAudioLanguage() {
        if (currentSegment != null && currentSegment.getTiming() != null) {
            return currentSegment.getTiming().getLanguage();
        }
        return "eng";
    }

    public String getLabel() {
        if (currentSegment != null && currentSegment.getTiming() != null) {
            return currentSegment.getTiming().getSubtitleLanguage();
        }
        return null;
    }

    public long getPosition() {
        return timeline.getCurrentTimeNanos();
    }

    public DownloadChunkList getState() {
        return bufferManager.chunkListGet();
    }

    /**
     * True only while playing, buffering during playback or seeking, and only for a player whose
     * name matches the segment's stream name (ignoring case) and whose stream offset equals the
     * segment timing's.
     */
    public boolean canPlay(PlaylistItem player) {
        return (isContentPlaying() ||
                isBufferingDuringPlayback() ||
                isSeeking()) &&
                // Make sure this player matches streaming segment
                (currentSegment != null) &&
                currentSegment.getStreamName().equalsIgnoreCase(player.getName()) &&
                currentSegment.getTiming().getStreamOffset() == player.getStreamOffset();
    }

    public boolean isReady() {
        return bufferManager.enabledCount() > 0;
    }

    public boolean checkResource(String url, int chunkIndex) {
        return bufferManager.hasBuffered(url, chunkIndex);
    }

    public StreamingQueue createPlaybackRequest(MediaFeedGuide knownContent, PlaybackSession sourceUrl,
                                                    PlaybackOptions allowEncrypted, long timeToUse) {
        // Returns null for non-buffering sessions or when the factory throws. The exception is
        // logged, not rethrown, and the caller falls back to AdFreeStreamingQueue.
        if (!sourceUrl.isBuffering()) {
            return null;
        }

        StreamingQueue streamingRequest = null;
        try {
            ItemList timingInfo = getStreamFactory().createPlayback(knownContent, sourceUrl);
            streamingRequest = new StreamingQueue(this, knownContent,
                    sourceUrl,
                    allowEncrypted,
                    timingInfo,
                    timeToUse);
        } catch (Exception e) {
            Log.logException(e, true);
        }

        return streamingRequest;
    }

    /**
     * Same as createPlaybackRequest, but also passes the PlaylistItem and ClipList into the queue.
     */
    public StreamingQueue createPlaybackRequestWithSegment(MediaFeedGuide knownContent, PlaybackSession sourceUrl,
                                                               PlaylistItem tierTime, ClipList state,
                                                               long timeToUse) {
        if (!sourceUrl.isBuffering()) {
            return null;
        }

        StreamingQueue streamingRequest = null;
        try {
            ItemList timingInfo = getStreamFactory().createPlayback(knownContent, sourceUrl);
            streamingRequest = new StreamingQueue(this, knownContent,
                    sourceUrl,
                    tierTime,
                    state,
                    timingInfo,
                    timeToUse);
        } catch (Exception e) {
            Log.logException(e, true);
        }

        return streamingRequest;
    }

    /**
     * Metrics are saved first, then stats are sent only if a segment is current; nothing thrown
     * here reaches the caller.
     */
    public void reportStats(boolean report2) {
        Log.logAt("Reporting Stats " + report2, 400);

        try {
            saveMetrics();
            if (currentSegment != null) {
                statsReporter.reportStats(this, report2);
            } else {
                Log.logAt("currentStreamingSegment is null, not reporting stats", 400);
            }
        } catch (Throwable t) {
            Log.logAt("Error Reporting Stats", 400);
            Log.logThrowable(t);
        }
    }

    /**
     * Same flow as reportStats, with the flag set to true and the error code and text added.
     */
    public void reportStatsWithError(int errorCode, String errorMessage) {
        Log.logAt("Reporting Stats With Error: " + errorCode + " " + errorMessage, 400);

        try {
            saveMetrics();
            if (currentSegment != null) {
                statsReporter.reportStats(this, true, errorCode, errorMessage);
            } else {
                Log.logAt("currentStreamingSegment is null, not reporting stats", 400);
            }
        } catch (Throwable t) {
            Log.logAt("Error reporting stats", 400);
            Log.logThrowable(t);
        }
    }

    public void resetPlaybackStats() {
        PlaybackStats playbackStats = getCurrentStats();
        if (playbackStats != null) {
            playbackStats.reset();
        }
    }

    public void post(Message msg) {
        ((XletApplication) getPlayerHandler()).postMessage(msg);
    }

    /**
     * Returns null for a null slot or an empty id. Otherwise it returns one tracker per id,
     * created on first use and reused until the maps are cleared.
     */
    public GuideOffsetTracker createTask(AdSlot streamInfo) {
        if (streamInfo == null || streamInfo.getId().length() == 0) {
            // not interested
            return null;
        }

        GuideOffsetTracker playbackStats = (GuideOffsetTracker) statsByUrl.get(streamInfo.getId());
        if (playbackStats == null) {
            playbackStats = new GuideOffsetTracker();
            statsByUrl.put(streamInfo.getId(), playbackStats);
        }

        return playbackStats;
    }

    public boolean hasPendingMessages() {
        return currentSegment != null && currentSegment.isBusy();
    }

    public ResourceListener getOptions() {
        return this;
    }

    public void scheduleCallback(long when, PauseToggle msg) {
        getPlayerHandler().enqueueAt(when, msg);
    }

    public void removeCallback(PauseToggle msg) {
        getPlayerHandler().enqueue(msg);
    }

    /**
     * A failed disable is only logged, never thrown.
     */
    public void setLevel(int url2) {
        if (!bufferManager.disableOrder(url2)) {
            Log.logAt("Failed to disable chunk with order: " + url2 + "!", 400);
        }
    }

    /**
     * Same chunk enabling as resumeAfterBuffering, but without posting a message; does nothing
     * without a segment.
     */
    public void reset2() {
        if (currentSegment != null) {
            if (currentSegment.hasChunkMap()) {
                bufferManager.enableNext(currentSegment.getChunkMap(),
                        currentSegment.getStreamName(),
                        currentSegment.getEndOrder());
            } else {
                bufferManager.enableNext(currentSegment.getStreamName(),
                        currentSegment.getEndOrder());
            }
        }
    }

    public int getState2() {
        return bufferManager.enabledCount();
    }

    /**
     * Opens a window one past the given order and enters seeking, which pauses the timeline: an
     * argument of 7 starts the window at 8. If order 8 lies past the segment's end, or no segment
     * is current, nothing changes.
     */
    public void setMode(int lastOrderDownloaded) {
        lastOrderDownloaded++;

        if (currentSegment != null && !currentSegment.isPastEnd(lastOrderDownloaded)) {
            setupBufferingRange(lastOrderDownloaded);
            setPlaybackState(PlaybackState.seeking);
        }
    }

    /**
     * Opens a window right after the last enabled chunk and enters bufferingDuringPlayback: a last
     * enabled index of 12 gives a window starting at 13. currentChunkGet must return a chunk,
     * since its index is read before any check.
     */
    public void start3() {
        Log.logAt("StreamingControllerImpl.bufferDuringPlayback()", 400);
        ChunkInfo lastChunk = bufferManager.currentChunkGet();
        Log.logAt("Last Chunk Enabled: " + lastChunk.getIndex(), 400);
        int startChunkIndex = lastChunk.getIndex() + 1;

        if (currentSegment != null && !currentSegment.isPastEnd(startChunkIndex)) {
            setupBufferingRange(startChunkIndex);
            setPlaybackState(PlaybackState.bufferingDuringPlayback);
        } else {
            Log.logAt("rejecting buffering request due to end of content reached.", 400);
        }
    }

    public void start() {

    }

    public void stop() {
        Log.logAt("playback starting", 400);
        StreamingPlaybackListener listener = getPlaybackListener();
        if (listener != null) {
            listener.onRateChange(1);
        }
    }

    public void release() {
        Log.logAt("playback started", 400);
        StreamingPlaybackListener listener = getPlaybackListener();
        // onStart fires once per startStream. onResume fires on every call.
        if (firstPlayback && listener != null) {
            firstPlayback = false;
            listener.onStart();
        }
        if (listener != null) {
            listener.onResume();
        }
    }

    public void setMuted(boolean isAlpha) {
        enableWithDelay(isAlpha, getPosition());
    }

    /**
     * The state moves to contentEnded first, and stats are then reported while currentSegment is
     * still set. When the flag is true and the segment has no chunk map, the chunk at the timing's
     * last order is also disabled. The host is told last, with the position passed in.
     */
    public void enableWithDelay(boolean correctTimestamps, long position) {
        Log.logAt("end of content reached: " + position, 400);

        if (currentSegment == null) {
            Log.logAt("do not have a streaming segment. returning.", 400);
            return;
        }

        currentSegment.setBusy(correctTimestamps);
        setPlaybackState(PlaybackState.contentEnded);
        reportStats(false);

        if (correctTimestamps && !currentSegment.hasChunkMap()) {
            bufferManager.disableOrder(currentSegment.getTiming().getLastOrder());
        }

        // Now notify Host
        ((XletApplication) getPlayerHandler()).postMessage(new SegmentEndedMessage(this, position));
    }

    protected void checkQueueEmpty() {
        if (!advanceToNextSegment()) {
            // A segment whose task still runs (an ad that ended at once) starts when it registers.
            if (chunkDownloader != null && chunkDownloader.isWorking()) {
                setCurrentSegment(null);
                return;
            }
            Log.logAt("Playback queue is empty. Stopping playback.", 400);
            fireEndOfQueue();
        }
    }

    protected boolean advanceToNextSegment() {
        boolean result;

        if (!isQueueEmpty()) {
            Log.logAt("Playback queue is not empty. Proceeding to next segment.", 400);
            PlaybackSegment nextSegment = nextSegment();
            setCurrentSegment(nextSegment);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    protected boolean isQueueEmpty() {
        return playbackQueue.isEmpty();
    }

    protected PlaybackSegment nextSegment() {
        return playbackQueue.dequeue();
    }

    /**
     * The stream is torn down before the listener hears onEndOfMedia.
     */
    protected void fireEndOfQueue() {
        Log.logAt("firing end of queue.", 400);
        stopPlayback2();
        StreamingPlaybackListener listener = getPlaybackListener();
        if (listener != null) {
            listener.onEndOfMedia();
        }
    }

    // utility
    protected void setupBufferingRange(int startChunk) {
        // Without a segment, the old window stays unchanged.
        if (currentSegment == null) {
            Log.logAt("StreamingControllerImpl.setupBufferingRange: currentStreamingSegment is null, cannot set range.", 400);
            return;
        }

        // The window end is the start plus the configured buffer size minus one, passed through
        // clampToEnd: with 5 buffer chunks and a start of 10, that is clampToEnd(14). The count
        // restarts at 0 and is rebuilt from chunks already on disk.
        setStartChunk(startChunk);
        setEndChunk(currentSegment.clampToEnd(startChunk + (PortalConfig.ensureLoaded().getBufferChunks() - 1)));
        setContentId(currentSegment.getStreamName());
        setDownloadedCount(0);

        Log.logAt("Buffering Range Set. start = " + getStartChunk() + " end = " + getEndChunk() +
                " content id = " + getContentId(), 400);

        findDownloadedChunks(currentSegment, getStartChunk(), getEndChunk());
    }

    /**
     * Walks the window inclusively and counts each chunk already downloaded through
     * markChunkDownloaded, using the chunk map when the segment has one.
     */
    protected void findDownloadedChunks(PlaybackSegment contentItem, int startChunk, int endChunk) {
        Log.logAt("Looking for chunks already downloaded for content id: " + contentItem.getStreamName(),
                400);
        for (int i = startChunk; i <= endChunk; i++) {
            if (contentItem.hasChunkMap()) {
                if (bufferManager.isDownloaded(contentItem.getChunkMap(), contentItem.getStreamName(), i)) {
                    Log.logAt("chunk " + i + " is already downloaded.", 400);
                    markChunkDownloaded(i);
                }
            } else {
                if (bufferManager.isDownloaded(contentItem.getStreamName(), i)) {
                    Log.logAt("chunk " + i + " is already downloaded.", 400);
                    markChunkDownloaded(i);
                }            
            }
        }
    }

    /**
     * -1 at both ends means no window: any nonnegative chunk index then falls outside it, so
     * counting and progress reports stop.
     */
    protected void resetBufferingRange() {
        setStartChunk(-1);
        setEndChunk(-1);
        setContentId(null);
    }

    public boolean isInitialized(){
        return PlaybackState.initialized.equals(getPlaybackState());
    }

    public boolean isBufferingBeforePlayback(){
        return PlaybackState.bufferingBeforePlayback.equals(getPlaybackState());
    }

    public boolean isContentPlaying(){
        return PlaybackState.contentPlaying.equals(getPlaybackState());
    }

    public boolean isBufferingDuringPlayback(){
        return PlaybackState.bufferingDuringPlayback.equals(getPlaybackState());
    }

    public boolean isSeeking(){
        return PlaybackState.seeking.equals(getPlaybackState());
    }

    public boolean isContentEnded(){
        return PlaybackState.contentEnded.equals(getPlaybackState());
    }

    // helper methods
    protected PortalApplication getPlayerHandler() {
        return environment.getMenu();
    }

    protected String getCachePath() {
        return environment.getTitle();
    }

    protected File getCacheDir() {
        return environment.getCacheDir();
    }

    protected StreamingPlaybackListener getPlaybackListener() {
        return environment.getPlayer();
    }

    protected PlaybackSource getStreamFactory() {
        return environment.getDisplay();
    }

    Timeline getTimeline() {
        return timeline;
    }

    protected EventHandler getErrorReporter() {
        return environment.getController();
    }

    public PlaybackStats getStats() {
        // With no content being played the counts go to stats that no report reads.
        PlaybackStats playbackStats = getCurrentStats();
        return playbackStats != null ? playbackStats : new PlaybackStats();
    }

    /**
     * Creates a stats entry for the current stream on first use; returns null without a segment.
     */
    private PlaybackStats getCurrentStats() {
        return getStatsFor(getCurrentContentId());
    }

    private String getCurrentContentId() {
        return currentSegment != null ? currentSegment.getStreamName() : null;
    }

    /**
     * A null or empty id yields null and leaves the map unchanged.
     */
    private PlaybackStats getStatsFor(String contentId) {
        if (contentId == null || contentId.length() == 0) {
            return null;
        }

        PlaybackStats playbackStats = (PlaybackStats) statsByContent.get(contentId);
        if (playbackStats == null) {
            playbackStats = new PlaybackStats();
            statsByContent.put(contentId, playbackStats);
        }

        return playbackStats;
    }

    private int getStartChunk() {
        return startChunk;
    }

    private void setStartChunk(int startChunk) {
        this.startChunk = startChunk;
    }

    private int getEndChunk() {
        return endChunk;
    }

    private void setEndChunk(int endChunk) {
        this.endChunk = endChunk;
    }

    private int getDownloadedCount() {
        return downloadedChunks;
    }

    private void setDownloadedCount(int downloadedChunks) {
        this.downloadedChunks = downloadedChunks;
    }

    private long getDurationMs() {
        return durationMs;
    }

    private void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    private String getContentId() {
        return contentId;
    }

    private void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
