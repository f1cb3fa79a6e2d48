package portal;

/**
 * One piece of a playback queue: a stretch of a content item (streamed, or downloaded with its
 * chunk map) or an ad slot. Times are in nanoseconds; an end time of -1 plays to the end. The
 * task that downloads it sets its stream (timing) and the chunk orders it covers.
 */
public class PlaybackSegment {
    private MediaFeedGuide guide;
    private PlaybackSession stream;
    private PlaybackOptions options;
    private PlaylistItem timing;
    private ClipList chunkMap;
    private AdSlot adSlot;
    private long startTime;
    private long endTime = -1;
    private int startOrder;
    private int endOrder = -1;
    private boolean prefetched;
    private boolean last;
    private boolean preloaded;
    private boolean busy;
    private int index;
    private Marker listener;

    /** An ad slot. */
    public PlaybackSegment(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    /** A copy of the segment that starts at another time. */
    public PlaybackSegment(PlaybackSegment source, long startTime) {
        this(source.guide, source.stream, source.options, startTime, source.endTime, source.prefetched, source.last);
        this.timing = source.timing;
        this.chunkMap = source.chunkMap;
        this.adSlot = source.adSlot;
        this.index = source.index;
        this.preloaded = source.preloaded;
    }

    /** Downloaded content, played from its chunk map. */
    public PlaybackSegment(MediaFeedGuide guide, PlaybackSession stream, PlaylistItem timing, ClipList chunkMap,
            long startTime, long endTime, boolean prefetched, boolean last) {
        this(guide, stream, (PlaybackOptions) null, startTime, endTime, prefetched, last);
        this.timing = timing;
        this.chunkMap = chunkMap;
    }

    /** Streamed content. */
    public PlaybackSegment(MediaFeedGuide guide, PlaybackSession stream, PlaybackOptions options,
            long startTime, long endTime, boolean prefetched, boolean last) {
        this.guide = guide;
        this.stream = stream;
        this.options = options;
        this.startTime = startTime;
        this.endTime = endTime;
        this.prefetched = prefetched;
        this.last = last;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStartOrder() {
        return startOrder;
    }

    public void setStartOrder(int startOrder) {
        this.startOrder = startOrder;
    }

    public int getEndOrder() {
        return endOrder;
    }

    public void setEndOrder(int endOrder) {
        this.endOrder = endOrder;
    }

    public PlaylistItem getTiming() {
        return timing;
    }

    public void setTiming(PlaylistItem timing) {
        this.timing = timing;
    }

    public PlaybackSession getStream() {
        return stream;
    }

    public void setStream(PlaybackSession stream) {
        this.stream = stream;
    }

    public MediaFeedGuide getContentItem() {
        return guide;
    }

    public void setContentItem(MediaFeedGuide guide) {
        this.guide = guide;
    }

    public PlaybackOptions getOptions() {
        return options != null ? options : PlaybackOptions.DEFAULT;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    /** Preroll data; no queue builds preroll segments. */
    public Object getPrerollData() {
        return null;
    }

    public ClipList getChunkMap() {
        return chunkMap;
    }

    public boolean hasChunkMap() {
        return chunkMap != null;
    }

    /** The name the segment's chunks are filed under: the name of its stream. */
    public String getStreamName() {
        return timing != null ? timing.getName() : "";
    }

    /** The player application name of the stats report: the content's id. */
    public String getContentName() {
        return stream != null ? stream.getContentId() : (adSlot != null ? adSlot.getId() : null);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The last chunk order to buffer from the given one, kept within the stream or the segment. */
    public int clampToEnd(int order) {
        int clamped = timing.clampToLastChunk(order);
        return endOrder != -1 ? Math.min(clamped, endOrder) : clamped;
    }

    public boolean isPastEnd(int order) {
        return (endOrder != -1 && order > endOrder) || timing.isPastLastChunk(order);
    }

    public boolean isPrefetched() {
        return prefetched;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setListener(Marker listener) {
        this.listener = listener;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("PlaybackSegment[");
        sb.append(adSlot != null ? "ad " + adSlot.getId() : "content " + getContentName());
        sb.append(",start=").append(startTime).append(",end=").append(endTime);
        sb.append(",orders=").append(startOrder).append("-").append(endOrder).append("]");
        return sb.toString();
    }
}
