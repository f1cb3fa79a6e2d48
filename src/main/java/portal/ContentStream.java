package portal;

import java.util.HashMap;

/**
 * A content item of the catalog (a contentItem of a module XML): its name, description, guide
 * offset, duration, content id, images, and the stream module files its playback reads. Its
 * offset is matched against the guide's offsets, and its duration is its rating in seconds.
 */
public class ContentStream extends AbstractContentSource implements PlaybackSession
{
    private String description;
    private String detailed;
    private String streamLayout;
    private int guideOffset = 1;
    private float duration;
    private String contentId;
    private boolean adAvailable;
    private boolean trickPlay;
    private Credentials navigation;
    private HashMap streams = new HashMap();

    public ContentStream()
    {
        super(0);
    }

    public void setName2(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDetailed(String detailed)
    {
        this.detailed = detailed;
    }

    public void setStreamLayout(String mode)
    {
        streamLayout = mode;
    }

    public void setGuideOffset(int offset)
    {
        guideOffset = offset;
    }

    /** Sets the duration in seconds. */
    public void setScale(float seconds)
    {
        duration = seconds;
    }

    public void setRating(float seconds)
    {
        duration = seconds;
    }

    /** The duration in seconds. */
    public float getRating()
    {
        return duration;
    }

    public void setContentId(String contentId)
    {
        this.contentId = contentId;
    }

    public void setId(String id)
    {
        contentId = id;
    }

    public String getContentId()
    {
        return contentId;
    }

    public String getId()
    {
        return contentId;
    }

    public void setAdAvailable(boolean adAvailable)
    {
        this.adAvailable = adAvailable;
    }

    public void setTrickPlay(boolean trickPlay)
    {
        this.trickPlay = trickPlay;
    }

    public void setListener(Credentials navigation)
    {
        this.navigation = navigation;
    }

    public void addImage(String type, RequestState image)
    {
        addProperty(type, image);
    }

    /** Keeps the stream module file under its key (its layout decides the key). */
    public void putLayout(String key, RequestState module)
    {
        setParent(key, module);
    }

    public void putStream(Resolution resolution, RequestState stream)
    {
        streams.put(resolution, stream);
    }

    public boolean isCategory()
    {
        return false;
    }

    public boolean isScheduleItem()
    {
        return false;
    }

    public boolean isSession()
    {
        return true;
    }

    public boolean isContentItem()
    {
        return true;
    }

    /** The guide offset, matched against the guide's offsets and sent back in stream requests. */
    public int getPosition()
    {
        return guideOffset;
    }

    public String getDisplayName()
    {
        return getName();
    }

    /** The stream module file of this item. */
    public RequestState getCache()
    {
        return getParent();
    }

    public String getBaseUri()
    {
        return getCache() != null ? getCache().getName() : null;
    }

    public String getLayoutName()
    {
        return streamLayout;
    }

    public String getLocator()
    {
        return contentId;
    }

    public boolean isPlaying()
    {
        return false;
    }

    /** Catalog items are streamed: they buffer before they play. */
    public boolean isBuffering()
    {
        return true;
    }

    public boolean isSeekable()
    {
        return trickPlay;
    }

    public float getRate()
    {
        return 1.0F;
    }

    public PlaylistItem openStream(String key, int streamOffset) throws Exception
    {
        return openStream2(key, streamOffset);
    }

    /**
     * Reads the stream of the given offset from the item's stream module file.
     */
    protected PlaylistItem openStream2(String key, int streamOffset) throws Exception
    {
        PlaylistLoader loader = new PlaylistLoader();
        loader.load(getPosition(), getBaseUri(), getCache().getName());
        return loader.getStream(streamOffset);
    }

    /** The mark a seekable item's segment keeps while it plays; it reads no data. */
    public Marker openChunk(Resolution resolution) throws Exception
    {
        return new Marker();
    }
}
