/*
 * A playlist item whose chunks all live in one ClipList, created with the object. preload,
 * clipListAt and getClipList all return that same list, and addChunk appends to it. The last
 * chunk's index bounds isPastLastChunk, clampToLastChunk and getLastOrder. Several PlaylistItem
 * methods return fixed values (-1, 0 or false). Items order by streamOffset.
 */
package portal;

public class MediaStream implements PlaylistItem {

    /**
     * Any exception from reading the list is turned into null for the caller.
     */
    public ChunkInfo getFirstChunk() {

        try {
            return (chunks != null)
                    ? chunks.first()
                    : this.preload(1).first();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks the chunk up through findById, not by position in the list.
     */
    public ChunkInfo getChunk(int index)
            throws Exception {

        return (chunks != null) ? chunks.findById(index) : null;
    }

    public ClipList getChunks() {
        return chunks;
    }

    public ClipList preload(int minimum)
            throws Exception {
        return chunks;
    }

    public ClipList clipListAt(long startTimestamp)
            throws Exception {
        return chunks;
    }

    public ClipList getClipList()
            throws Exception {
        return chunks;
    }

    /**
     * With no last chunk, every index counts as past the end. With a last index of 7, index 8
     * gives true and 7 gives false. Each result is logged at level 400.
     */
    public boolean isPastLastChunk(int index) {

        ChunkInfo lastItem = chunks.last();

        if (lastItem == null) {
            return true;
        } else {
            boolean result = (lastItem.getIndex() < index);
            Log.logAt("isPastLastChunk: last chunk order = " + lastItem.getIndex() + " current chunk order = " + index + ", result = " + result, 400);
            return result;
        }
    }

    /**
     * With a last index of 7, index 9 becomes 7 and 3 stays 3. An empty list returns the index
     * unchanged.
     */
    public int clampToLastChunk(int index) {

        ChunkInfo lastItem = chunks.last();

        return (lastItem == null)
                ? index
                : Math.min(index, lastItem.getIndex());
    }

    public long getSizeBytes() {
        return -1L;
    }

    public int getTotalCount() {
        return -1;
    }

    public int getPlaylistId() {
        return this.type;
    }

    public int getStreamOffset() {
        return this.streamOffset;
    }

    public int getHeight() {
        return this.order;
    }

    public int getUserOps() {
        return this.sequence;
    }

    /**
     * Returns the resolution's height, or -1 when no resolution is set.
     */
    public int getChunkIndex() {
        return (getResolution() != null)
                ? getResolution().getHeight()
                : -1;
    }

    /**
     * An "unlimited" maxValue (in any case) counts as Integer.MAX_VALUE, so the capacity estimate
     * decides. "5" against an estimate of 10 gives 5. Text that does not parse falls back to 0
     * through parseIntOrDefault. Without maxValue, the estimate alone is returned.
     */
    public int getMaxChunks() {
        return (this.maxValue != null)
                ? Math.min(
                (this.maxValue.equalsIgnoreCase("unlimited"))
                        ? Integer.MAX_VALUE
                        : ValueParser.parseIntOrDefault(this.maxValue, 0),
                BdPaths.estimateCapacity(getFirstChunk()))
                : BdPaths.estimateCapacity(getFirstChunk());
    }

    public long getDuration() {
        return this.duration;
    }

    public String getLanguage() {
        return this.language;
    }

    public Resolution getResolution() {
        return this.resolution;
    }

    public String getSubtitleLanguage() {
        return this.description;
    }

    public String getName() {
        return this.title;
    }

    /**
     * Adds each chunk's getDuration value in list order and logs the total at level 400.
     */
    public long getTotalBytes()
            throws Exception {
        long size = 0L;
        ClipList list = getClipList();

        for (int i = 0; i < list.getCount(); ++i) {
            ChunkInfo info = list.getItem(i);
            size += info.getDuration();
        }

        Log.logAt("total size of Stream: " + size + " bytes", 400);
        return size;
    }

    /**
     * Every chunk is loaded with the stream, so there is nothing to load here.
     */
    public void setCurrentChunk(int index) {
    }

    /**
     * getClipList returns the stream's own list, which must not be cleared.
     */
    public boolean shouldResetClips() {
        return false;
    }

    /**
     * Returns -1 when the list has no last chunk.
     */
    public int getLastOrder() {
        ChunkInfo lastItem = chunks.last();
        return (lastItem == null) ? -1 : lastItem.getIndex();
    }

    /**
     * An optimized stream does not start over, so it has no loop.
     */
    public int getLoopPlayItem() {
        return 0;
    }

    /**
     * Stays at zero, as getLoopPlayItem does.
     */
    public long getLoopDurationNanos() {
        return 0L;
    }

    public boolean isLive() {
        return false;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStreamOffset(int x) {
        this.streamOffset = x;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSequence(int startFrameNumber) {
        this.sequence = startFrameNumber;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMaxValue(String max) {
        this.maxValue = max;
    }

    public void setDescription(String text) {
        this.description = text;
    }

    public void setTitle(String text) {
        this.title = text;
    }

    /**
     * When chunks is null, the chunk is dropped without notice.
     */
    public void addChunk(ChunkInfo info) {

        if (chunks != null) {
            chunks.addClip(info);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String toString() {
        return getClass().getName() + "[" + describe() + "]";
    }

    public String describe() {

        StringBuffer sb = new StringBuffer(100);
        sb.append("streamOffset=").append(getStreamOffset());
        sb.append(",resolution=").append(getResolution());

        return sb.toString();
    }

    /**
     * Ascending by streamOffset: offset 3 against 5 gives -1. o must be a PlaylistItem, or the
     * cast throws ClassCastException.
     */
    public int compareTo(Object o) {

        PlaylistItem so = (PlaylistItem) o;

        if (this.streamOffset == so.getStreamOffset()) {
            return 0;
        } else if (this.streamOffset > so.getStreamOffset()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Created here; no method in the class assigns this field again.
     */
    private ClipList chunks = new ClipList();
    private int type;
    private int streamOffset;
    private int order;
    private int sequence;
    private long duration;
    private String name;
    private String language;
    private Resolution resolution;
    private String source;
    private String maxValue;
    private String description;
    private String title;
}
