package portal;

/**
 * What a seekable content item opens for the resolution being played
 * (PlaybackSession.openChunk); the segment keeps it while the content plays.
 */
public class Marker {
}
