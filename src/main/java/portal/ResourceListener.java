/*
 * Progress listener that is also told of playback segments, track chunks and track errors.
 */
package portal;

public interface ResourceListener extends ProgressListener
{
	public abstract void registerSession(PlaybackSegment segment);
	public abstract void registerTrack(ChunkInfo chunkinfo);
	public abstract void reportTrackError(ChunkInfo chunkInfo, ProgressState state);
}
