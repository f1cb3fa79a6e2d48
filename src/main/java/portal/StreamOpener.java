package portal;

/**
 * Components that find the information required to open a single
 * content stream.
 */
public interface StreamOpener {
	/**
	 * Finds what is needed to open one stream for the given item, entry, options, bounds and
	 * offset.
	 */
	public StreamResponse openStream(
		MediaFeedGuide currentItem,
		PlaybackSession currentEntry,
		PlaybackOptions options,
		long upperBound,
		long lowerBound,
		long offset,
		String identifier,
		String searchType) throws Exception;

	/**
	 * Takes the same inputs as openStream plus a play mode.
	 */
	public StreamResponse openStreamWithMode(
		MediaFeedGuide currentItem,
		PlaybackSession currentEntry,
		PlaybackOptions options,
		long upperBound,
		long lowerBound,
		long offset,
		String identifier,
		String searchType,
		int playMode) throws Exception;
}
