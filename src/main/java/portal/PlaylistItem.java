package portal;

/**
 * One stream of a content item at one bitrate: the BD playlist that plays it and its chunks,
 * ordered by stream offset.
 */
public interface PlaylistItem extends Comparable {
    /** The chunk of the given order, or null. */
    public ChunkInfo getChunk(int order) throws Exception;

    /** Every chunk of the stream. */
    public ClipList getClipList() throws Exception;

    /** The chunks around the given time (ns), or null when none covers it. */
    public ClipList clipListAt(long timeNanos) throws Exception;

    /** Makes the chunk of the given order the one the next reads start from. */
    public void setCurrentChunk(int order);

    /** Whether the list getClipList returns is a copy the caller may clear. */
    public boolean shouldResetClips();

    public boolean isPastLastChunk(int order);

    public int clampToLastChunk(int order);

    /** The order of the last chunk of the stream. */
    public int getLastOrder();

    /** The bytes of all chunks. */
    public long getTotalBytes() throws Exception;

    /** The most chunks the player's storage may hold at once. */
    public int getMaxChunks();

    /** The BD playlist number. */
    public int getPlaylistId();

    public int getStreamOffset();

    /** The guide offset of the content. */
    public int getHeight();

    /** The stream name the chunks are filed under. */
    public String getName();

    /** The content duration in nanoseconds. */
    public long getDuration();

    /** The play item at which the playlist starts over, 0 for none. */
    public int getLoopPlayItem();

    /** The duration of one pass of the playlist in nanoseconds. */
    public long getLoopDurationNanos();

    public Resolution getResolution();

    /** The audio language. */
    public String getLanguage();

    public String getSubtitleLanguage();

    /** The user operations allowed while the stream plays. */
    public int getUserOps();
}
