package portal;

import java.io.File;

/**
 * Plays a segment's preroll: the playback source opens the preroll stream from the cache
 * folder for the segment's times.
 */
public class PrerollDownloadTask extends PlaylistRequestTask {

    public PrerollDownloadTask(StreamingController controller, PlaybackSource source, File cacheDir, PlaybackSegment segment) {
        super(controller, source, cacheDir, segment);
    }

    public Object execute() throws Throwable {
        PlaybackSegment segment = getSegment();
        return getSource().openStream(getCacheDir().getAbsolutePath(), segment.getContentItem(), segment.getStartTime(),
                segment.getEndTime(), currentPlaylist, null, false, false);
    }
}
