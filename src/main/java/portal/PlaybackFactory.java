/*
 * Picks which feed source to build for a playback segment by testing the segment's fields in a
 * fixed order.
 */
package portal;

import java.io.File;

public class PlaybackFactory {

    /**
     * A chunk map wins over everything, then preroll data, then an ad slot, then a stream, then
     * timing; null comes back when none is set. For example, a segment with both an ad slot and a
     * stream yields ResumeAdSlotDownloadTask, not PlaylistRequestTask.
     */
    public static FeedSource create (StreamingController controller, PlaybackSource playbackSource, File localCopy, PlaybackSegment segment) {
        FeedSource result = null;
        if (segment.hasChunkMap())
            result =  new SeekTask(controller, playbackSource, localCopy, segment);
        else if (segment.getPrerollData() != null)
            result = new PrerollDownloadTask(controller, playbackSource, localCopy, segment);
        else if (segment.getAdSlot() != null) {
        	if (segment.getStream() != null)
        		result = new ResumeAdSlotDownloadTask(controller, playbackSource, localCopy, segment);
        	else
                result = new AdSlotDownloadTask(controller, playbackSource, localCopy, segment);
        } else if (segment.getStream() != null)
            result = new PlaylistRequestTask(controller, playbackSource, localCopy, segment);
        else if (segment.getTiming() != null)
            result = new FileLoadTask(controller, playbackSource, localCopy, segment);
        
        return result;
    }
}
