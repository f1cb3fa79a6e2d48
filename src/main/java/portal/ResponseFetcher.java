package portal;

/**
 * Fetches an item list from a content source for a session
 */

public interface ResponseFetcher  {
    /**
     * Called with the source and session; any failure is thrown to the caller.
     */
    ItemList fetch(MediaFeedGuide source2, PlaybackSession session) throws Exception;
}
