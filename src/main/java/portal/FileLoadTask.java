/*
 * A Task that fetches nothing: it reports no download as needed and fetchChunk yields null. call
 * hands getStreamInfo() to onChunkReceived, which is a no-op here, then returns null.
 */
package portal;

import java.io.File;

public class FileLoadTask extends Task {
    public FileLoadTask(StreamingController delegate, PlaybackSource source, File loadFile, PlaybackSegment segment) {
        super(delegate, source, loadFile, segment);
    }

    @Override
    public Object call() throws Throwable {
        onChunkReceived(getStreamInfo());
        return null;
    }

    @Override // portal.Task
    protected boolean isDownloadNeeded(PlaylistItem entry, ProgressState segment) {
        return false;
    }

    @Override // portal.Task
    protected StreamResponse fetchChunk(PlaylistItem entry, ProgressState segment, boolean known) throws Throwable {
        return null;
    }

    @Override // portal.Task
    protected void onChunkReceived(StreamResponse entryStream) {
    }
}
