package portal;

import java.io.File;

/**
 * Plays again the ad a seek landed in: the server is asked to send the same ad again, and the
 * slot goes on from that ad's place in the sequence.
 */
public class ResumeAdSlotDownloadTask extends AdSlotDownloadTask {
    private boolean resent;

    public ResumeAdSlotDownloadTask(StreamingController controller, PlaybackSource source, File cacheDir, PlaybackSegment segment) {
        super(controller, source, cacheDir, segment);
    }

    protected int getInitialSequence() {
        return Math.max(getSegment().getIndex(), 1);
    }

    protected StreamResponse fetchSequence(GuideOffsetTracker request) throws Exception {
        if (resent) {
            return super.fetchSequence(request);
        }
        resent = true;
        return fetchRange(request, getRequest().getStartTime(), getRequest().getEndTime());
    }
}
