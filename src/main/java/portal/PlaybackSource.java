package portal;

/**
 * PlaybackSource provides playlists, streams and loaders for playback.
 */
public interface PlaybackSource {
  /**
   * Requests a playlist for the given start and end times.
   */
  public StreamResponse requestPlaylist(MediaFeedGuide contentSource, PlaybackSession content, PlaybackOptions options, long startTime, long endTime, String discId, String organizationId) throws Exception;
  
  /**
   * Requests a playlist for the given start and end times, continuing from the current byte location.
   */
  public StreamResponse requestPlaylistAt(MediaFeedGuide contentSource, PlaybackSession content, PlaybackOptions options, long startTime, long endTime, String discId, String organizationId, int currentByteLocation) throws Exception;

  /**
   * Opens a stream.
   * @param vfsroot The VFS root directory.
   * @param contentSource
   * @param startTime
   * @param stopTime
   * @param info
   * @param songs
   * @param aacenc
   * @param replace
   */
  public GuideXmlHandler openStream(String vfsroot, MediaFeedGuide contentSource, long startTime, long stopTime, StreamResponse info, GuideOffsetList songs, boolean aacenc, boolean replace) throws Exception;

  /**
   * Creates an item list for the given content.
   */
  public ItemList createPlayback(MediaFeedGuide contentSource, PlaybackSession content) throws Exception;
  
  /**
   * Creates a feed handle for the given stream info.
   */
  public MediaFeedGuide createLoader(AdSlot info) throws Exception;

  /**
   * Opens a segment.
   * @param vfsroot The VFS root directory.
   */
  public StreamInfo openSegment(String vfsroot, MediaFeedGuide loader, long startTime, long stopTime, StreamResponse info, GuideOffsetList songs) throws Exception;
  
  /** Opens a segment asynchronously. */
  public StreamInfo openSegmentAsync(String vfsroot, MediaFeedGuide loader, long startTime, long stopTime, StreamResponse info, GuideOffsetList songs) throws Exception;
}
