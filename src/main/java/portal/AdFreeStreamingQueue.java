package portal;

/**
 * The segment queue of content without ads: one segment from the start time, for the duration
 * or to the end.
 */
public class AdFreeStreamingQueue extends AbstractStreamingQueue {

    public AdFreeStreamingQueue(MediaFeedGuide guide, PlaybackSession session, PlaybackOptions options,
            long start, long duration) {
        addItem(new PlaybackSegment(guide, session, options, start, endOf(start, duration), false, false));
    }

    public AdFreeStreamingQueue(MediaFeedGuide guide, PlaybackSession session, PlaylistItem timing,
            ClipList chunkMap, long start, long duration) {
        addItem(new PlaybackSegment(guide, session, timing, chunkMap, start, endOf(start, duration), false, false));
    }

    private static long endOf(long start, long duration) {
        return duration == -1 ? -1 : start + duration;
    }

    protected Streamer createStreamer(StreamingController controller) {
        return new SessionHandler(this, controller);
    }
}
