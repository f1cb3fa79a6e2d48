package portal;

import java.io.File;

/**
 * Downloads one playback segment on the download thread: finds the chunk orders that cover the
 * segment's times in its stream, hands the segment to the controller, then downloads the chunks
 * in order into the cache folder and reports each one. After each chunk the subclass may ask the
 * server for another playlist (a bitrate change): isDownloadNeeded, fetchChunk, onChunkReceived.
 */
public abstract class Task implements FeedSource {
    private StreamingController controller;
    private PlaybackSource source;
    private File cacheDir;
    private PlaybackSegment segment;
    private PlaylistItem currentPosition;
    private StreamResponse streamInfo;
    private volatile boolean cancelled;

    public Task(StreamingController controller, PlaybackSource source, File cacheDir, PlaybackSegment segment) {
        this.controller = controller;
        this.source = source;
        this.cacheDir = cacheDir;
        this.segment = segment;
    }

    /** Downloads the stream the segment already holds. */
    public Object execute() throws Throwable {
        startAt(segment.getTiming());
        return null;
    }

    /** Whether the server should be asked for another playlist after a chunk. */
    protected boolean isDownloadNeeded(PlaylistItem current, ProgressState state) {
        return false;
    }

    /** Asks the server for a playlist; seek tells it the current stream is being left. */
    protected StreamResponse fetchChunk(PlaylistItem current, ProgressState state, boolean seek) throws Throwable {
        return null;
    }

    /** Applies a playlist the server returned. */
    protected void onChunkReceived(StreamResponse response) throws Throwable {
    }

    public int getPriority() {
        return 0;
    }

    public Object call() throws Throwable {
        return execute();
    }

    /** Runs on the app thread with the outcome: 1 done, 2 interrupted, 3 failed. */
    public void onDone(int statusKind, Object data, Throwable error) {
        if (statusKind == 3 && error != null && !cancelled) {
            controller.getOptions().onError(segment.getStartOrder(), error);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled || Thread.currentThread().isInterrupted();
    }

    public PlaybackSegment getSegment() {
        return segment;
    }

    public void setCurrentSegment(PlaybackSegment segment) {
        this.segment = segment;
    }

    protected File getCacheDir() {
        return cacheDir;
    }

    protected StreamingController getController() {
        return controller;
    }

    public PlaybackSource getSource() {
        return source;
    }

    public MediaFeedGuide getContentSource() {
        return segment.getContentItem();
    }

    public PlaybackOptions getOptions() {
        return segment.getOptions();
    }

    /** The rates and languages a playlist request sends. */
    public Task getRequest() {
        return this;
    }

    /** The average read rate. */
    public long getStartTime() {
        return controller.getSize();
    }

    /** The average write rate. */
    public long getEndTime() {
        return controller.getDuration();
    }

    /** The audio language. */
    public String getDiscId() {
        return PortalConfig.ensureLoaded().getDefaultAudioLanguage();
    }

    /** The subtitle language. */
    public String getOrganizationId() {
        return PortalConfig.ensureLoaded().getDefaultSubtitleLanguage();
    }

    public PlaylistItem getCurrentPosition() {
        return currentPosition;
    }

    /** The stream whose chunks are looked up by time. */
    public PlaylistItem getClipIndex() {
        return currentPosition != null ? currentPosition : segment.getTiming();
    }

    public StreamResponse getStreamInfo() {
        return streamInfo;
    }

    /** Hands the segment to the controller on the app thread. */
    public void publishSegment(PlaybackSegment segment) {
        controller.post(new StreamingSegmentMessage(this, controller.getOptions(), segment));
    }

    public void finishDownload(PlaylistItem stream) throws Throwable {
        startAt(stream);
    }

    /** Sets the segment's stream and chunk orders, publishes it and downloads its chunks. */
    public void startAt(PlaylistItem position) throws Throwable {
        currentPosition = position;
        segment.setTiming(position);
        segment.setStartOrder(orderAt(position, segment.getStartTime(), true));
        if (segment.getEndTime() != -1L) {
            // the chunk one second past the end time is the last one needed
            segment.setEndOrder(orderAt(position, segment.getEndTime() + 1000000000L, false));
        }
        publishSegment(segment);
        download(segment.getStartOrder());
    }

    /** Goes on downloading from another stream of the content, e.g. at another bitrate. */
    public void seekTo(PlaylistItem position) {
        Log.logAt("switching to stream: " + position, 400);
        currentPosition = position;
    }

    private int orderAt(PlaylistItem position, long timeNanos, boolean required) throws Exception {
        ClipList list = position.clipListAt(timeNanos);
        ChunkInfo chunk = list != null ? list.clipAt(timeNanos) : null;
        if (chunk == null && required) {
            throw new Exception("No chunk found for time: " + timeNanos);
        }
        return chunk != null ? chunk.getIndex() : -1;
    }

    private void download(int order) throws Throwable {
        DownloadChunkList chunks = controller.getState();
        ResourceListener listener = controller.getOptions();
        chunks.setMaxChunksAllowed(currentPosition.getMaxChunks());
        byte[] padding = null;
        boolean first = true;

        while (!isCancelled() && !currentPosition.isPastLastChunk(order)
                && (segment.getEndOrder() == -1 || order <= segment.getEndOrder())) {
            ChunkInfo chunk = currentPosition.getChunk(order);
            if (chunk == null) {
                break;
            }
            if (!isListed(chunks, chunk)) {
                if (first) {
                    padding = UnitFetcher.fetchBytes(chunk);
                    first = false;
                }
                chunks.waitForSpace();
                ProgressState state;
                try {
                    state = downloadChunk(chunk, padding, listener);
                } catch (InterruptedException e) {
                    return;
                } catch (Throwable t) {
                    controller.post(new ChunkWriteError(this, listener, order, t));
                    return;
                }
                if (state == null) {
                    return;
                }
                chunks.addChunk(chunk);
                listener.reportTrackError(chunk, state);
                if (isDownloadNeeded(currentPosition, state)) {
                    StreamResponse reply = fetchChunk(currentPosition, state, true);
                    if (reply != null) {
                        streamInfo = reply;
                        onChunkReceived(reply);
                    }
                }
            }
            order++;
        }
    }

    private boolean isListed(DownloadChunkList chunks, ChunkInfo chunk) {
        for (int i = 0; i < chunks.getCount(); i++) {
            ChunkInfo c = chunks.getItem(i);
            if (c.getIndex() == chunk.getIndex() && c.getUrl().equalsIgnoreCase(chunk.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the chunk into a temp file next to the clips while a writer thread drains the buffer.
     * Returns the read and write figures, or null when cancelled.
     */
    private ProgressState downloadChunk(ChunkInfo chunk, byte[] padding, ResourceListener listener) throws Throwable {
        chunk.setFile(BdPaths.createTempMedia(cacheDir, chunk));
        listener.registerTrack(chunk);
        TripleBuffer buffer = new TripleBuffer();
        BackgroundTask reader = ReaderFactory.createReader(buffer, chunk, padding);
        ChunkWriteThread writer = new ChunkWriteThread(chunk.getIndex(), buffer, chunk.getFile(), listener);
        long start = System.currentTimeMillis();
        try {
            writer.start();
            reader.execute();
            writer.join();
        } finally {
            writer.interrupt();
            buffer.clearAll();
        }
        if (isCancelled()) {
            chunk.getFile().delete();
            return null;
        }
        long readBytes = reader.getBytesRead();
        long writeBytes = writer.getBytesWritten();
        long readRate = readBytes * 1000L / Math.max(reader.getElapsedMillis(), 1L);
        long writeRate = writeBytes * 1000L / Math.max(writer.getWriteTime(), 1L);
        Log.logAt("Chunk " + chunk.getIndex() + " downloaded. Read Rate: " + readRate + " Write Rate: " + writeRate, 400);
        return new ProgressState(readBytes, writeBytes, readRate, writeRate, System.currentTimeMillis() - start);
    }

    public String toString() {
        return getClass().getName() + "[" + segment + "]";
    }
}
