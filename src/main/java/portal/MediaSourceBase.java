/*
 * Assembles a playback source from four collaborators that subclasses supply through factory
 * methods, then forwards each public call to one of them. Playlist requests go to the
 * StreamOpener, segments to the StreamFactory, playback metadata to the ResponseFetcher and
 * loaders to the LoaderFactory. Preroll through openStream is refused.
 */
package portal;

/**
 * Any implementation of playlist source will extend this class
 */
public abstract class MediaSourceBase implements PlaybackSource, Startable
{
	protected StreamOpener mediaFeed;
	protected StreamFactory contentManager;
	protected LoaderFactory guideLoader;
	protected ResponseFetcher metadataProvider;

	/**
	 * The factory methods run inside this constructor, before any subclass field initializer or
	 * constructor body, so they must not depend on subclass state; each receives this object as
	 * its parent.
	 */
	public MediaSourceBase(String name)
	{
		mediaFeed = createFeed(name, this);
		contentManager = createStreamLoader(name, this);
		guideLoader = createGuideLoader(name, this);
		metadataProvider = createMetadataProvider(name, this);
	}

	public abstract StreamOpener createFeed(String name, Startable parent);

	public abstract StreamFactory createStreamLoader(String name, Startable parent);

	public abstract LoaderFactory createGuideLoader(String name, Startable parent);

	public abstract ResponseFetcher createMetadataProvider(String name, Startable parent);
	
	public void start()
	{
	}

	public StreamResponse requestPlaylist(
			MediaFeedGuide source, 
			PlaybackSession guide, 
			PlaybackOptions resolutionPrefs,
			long bytesPerSecond,
			long bytesInBufferFile,
			String audioLanguage,
			String subtitleLanguage) throws Exception
	{
		// bytesPerSecond is passed as the read rate and bytesInBufferFile as the write rate, and
		// free space is read from BluRayEnvironment anew on every call.
		return mediaFeed.openStream(source, 
									guide, 
									resolutionPrefs, 
									bytesPerSecond, 
									bytesInBufferFile, 
									BluRayEnvironment.getFreeSpace2(),
									audioLanguage,
									subtitleLanguage);
	}

	public StreamResponse requestPlaylistAt(
			MediaFeedGuide source, 
			PlaybackSession guide, 
			PlaybackOptions resolutionPrefs,
			long bytesPerSecond,
			long bytesInBufferFile,
			String audioLanguage,
			String subtitleLanguage,
			int streamOffset) throws Exception
	{
		// Same as requestPlaylist but through openStreamWithMode, which with MediaFeedRequest also
		// sends the stream offset and a resend flag.
		return mediaFeed.openStreamWithMode(source, 
									guide, 
									resolutionPrefs, 
									bytesPerSecond, 
									bytesInBufferFile, 
									BluRayEnvironment.getFreeSpace2(),
									audioLanguage,
									subtitleLanguage,
									streamOffset);
	}
	
	public GuideXmlHandler openStream(String playlistName, MediaFeedGuide source, long startPosition, long endPosition, StreamResponse playlist, GuideOffsetList metadata, boolean settingsChanged, boolean audioChanged) throws Exception
	{
		// Always throws, whatever the arguments.
		throw new UnsupportedOperationException("Preroll is not supported.");
	}

	public ItemList createPlayback(MediaFeedGuide item, PlaybackSession guide) throws Exception
	{
		return metadataProvider.fetch(item, guide);
	}

	public StreamInfo openSegment(String streamName, MediaFeedGuide playlist, long startPosition, long endPosition, StreamResponse playlistInfo, GuideOffsetList metadata) throws Exception
	{
		// openSegment and openSegmentAsync pass identical arguments and differ only in calling
		// createStream or createCachedStream.
		return contentManager.createStream(streamName, playlist, startPosition, endPosition, playlistInfo, metadata);
	}

	public StreamInfo openSegmentAsync(String streamName, MediaFeedGuide playlist, long startPosition, long endPosition, StreamResponse playlistInfo, GuideOffsetList metadata) throws Exception
	{
		return contentManager.createCachedStream(streamName, playlist, startPosition, endPosition, playlistInfo, metadata);
	}
	
	public MediaFeedGuide createLoader(AdSlot stream) throws Exception
	{
		return guideLoader.create(stream);
	}
}
