package portal;

/**
 * Marker interface for feeds.
 */
public interface FeedSource extends ContentSource2 {
}
