/*
 * PlaylistItem whose metadata is copied in the constructor from PlaylistData, the session position
 * and the record id. Chunk queries go through the one ClipList held in clips: first chunk, lookup
 * by id, last index, past-last test, clamping and a byte total. loadClips, clipListAt and
 * getClipList all return that same list. Entries compare by their order value.
 */
package portal;

public class PlaylistEntry
    implements PlaylistItem
{
    /**
     * All fields are set here; afterwards only getFirstChunk assigns clips.
     */
    public PlaylistEntry(PlaybackSession session, ContentRecord PlaybackSessionV2, PlaylistData packageInfo)
    {
        clips = packageInfo.getClips();
        position = session.getPosition();
        order = packageInfo.getOrder();
        count = packageInfo.getCount();
        stride = packageInfo.getStride();
        length = packageInfo.getLength();
        name = PlaybackSessionV2.getId();
        resolution = Resolution.forName(packageInfo.getResolutionName());
        title = packageInfo.getLanguage();
        subtitle = packageInfo.getSubtitleLanguage();
        offset = packageInfo.getOffset();
        limit = packageInfo.getLimit();
    }

    public ChunkInfo getFirstChunk()
    {
        ChunkInfo chunk;
        try
        {
            if(clips != null)
                chunk = clips.first();
            else
            {
                // loadClips returns the current clips, so when clips is null the next call throws
                // and the catch yields null.
                clips = loadClips(1);
                chunk = clips.first();
            }
        }
        catch(Exception e)
        {
            chunk = null;
        }
        return chunk;
    }

    public ChunkInfo getChunk(int n)
    throws Exception
    {
        // A null list gives null rather than an exception.
        if(clips == null)
            return null;
        else
            return clips.findById(n);
    }

    public ClipList getClips()
    {
        return clips;
    }

    public ClipList loadClips(int n)
    throws Exception
    {
        return clips;
    }

    public ClipList clipListAt(long time)
    throws Exception
    {
        return clips;
    }

    public ClipList getClipList()
    throws Exception
    {
        return clips;
    }

    /**
     * Every chunk of a download is on disk, so reads may start at any order.
     */
    public void setCurrentChunk(int n)
    {
    }

    /**
     * The clip list is the download's own, not a copy.
     */
    public boolean shouldResetClips()
    {
        return false;
    }

    /**
     * Returns -1 when there are no clips.
     */
    public int getLastOrder()
    {
        ChunkInfo chunk = clips.last();
        return chunk == null ? -1 : chunk.getIndex();
    }

    public boolean isPastLastChunk(int n)
    {
        ChunkInfo chunk = clips.last();
        if(chunk == null)
            return true;
        // Example: with last index 7, n = 8 gives true and n = 7 gives false; no last chunk counts
        // as past.
        boolean pastLast = chunk.getIndex() < n;
        // Logged at level 400 with both indices and the result.
        Log.logAt((new StringBuffer()).append("isPastLastChunk: last chunk order = ").append(chunk.getIndex()).append(" current chunk order = ").append(n).append(", result = ").append(pastLast).toString(), 400);
        return pastLast;
    }

    public int clampToLastChunk(int n)
    {
        // Example: last index 7 turns n = 9 into 7 and leaves n = 5 as is; with no last chunk n is
        // returned unchanged.
        ChunkInfo lastClip = clips.last();
        if(lastClip == null)
            return n;
        else
            return Math.min(n, lastClip.getIndex());
    }

    /**
     * The guide offset of the content.
     */
    public int getHeight()
    {
        return position;
    }

    public int getLoopPlayItem()
    {
        return limit;
    }

    public int getStreamOffset()
    {
        return order;
    }

    public int getPlaylistId()
    {
        return count;
    }

    public int getUserOps()
    {
        return stride;
    }

    public int getResolutionId()
    {
        Resolution displayInfo = getResolution();
        // The height of the resolution found by name in the constructor, or -1 if none was found.
        return displayInfo == null ? -1 : displayInfo.getHeight();
    }

    public int getMaxChunks()
    {
        // Estimated from the first chunk, which may be null when no clips can be read.
        return BdPaths.estimateCapacity(getFirstChunk());
    }

    public long getDuration()
    {
        return length;
    }

    public long getLoopDurationNanos()
    {
        return offset;
    }

    public String getName()
    {
        return name;
    }

    public Resolution getResolution()
    {
        return resolution;
    }

    public String getLanguage()
    {
        return title;
    }

    public String getSubtitleLanguage()
    {
        return subtitle;
    }

    public long getTotalBytes()
    throws Exception
    {
        long totalSize = 0L;
        ClipList clipList = getClipList();
        // The total adds each clip item's getDuration value and is logged at level 400.
        for(int i = 0; i < clipList.getCount(); i++)
            totalSize += clipList.getItem(i).getDuration();

        Log.logAt((new StringBuffer()).append("total size of Stream: ").append(totalSize).append(" bytes").toString(), 400);
        return totalSize;
    }

    public boolean isLive()
    {
        return false;
    }

    public int compareTo(Object o)
    {
        PlaylistItem block = (PlaylistItem)o;
        // Equal order values compare as 0; otherwise a smaller order sorts first, e.g. 3 against 5
        // gives -1.
        if(order == block.getStreamOffset())
            return 0;
        return order <= block.getStreamOffset() ? -1 : 1;
    }

    private ClipList clips;
    private int order;
    private int count;
    private String name;
    private String title;
    private String subtitle;
    private int stride;
    private long length;
    private Resolution resolution;
    private long offset;
    private int limit;
    private int position;
}
