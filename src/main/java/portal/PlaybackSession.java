/*
 * Interface for a content session. It opens a stream at a start time or a chunk for a Resolution,
 * reports playing, buffering, seekable, rate and position, and gives the locator, rating,
 * description and content id.
 */
package portal;

public interface PlaybackSession extends ContentSource {

    public abstract PlaylistItem openStream(String contentUrl, int startTime) throws Exception;


    public abstract Marker openChunk(Resolution request) throws Exception;


    public abstract boolean isPlaying();


    public abstract boolean isBuffering();


    public abstract boolean isSeekable();


    public abstract float getRate();


    public abstract int getPosition();


    public abstract String getLocator();


    /** The duration in seconds. */
    public float getRating();


    public String getDescription();


    public String getContentId();
}
