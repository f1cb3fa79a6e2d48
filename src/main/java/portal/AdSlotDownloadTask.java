package portal;

import java.io.File;

/**
 * Plays an ad slot: loads the guide of the slot's feed and its catalog of ads, then asks the
 * server for the slot's ads one by one (as many as the guide's content view count), sending the
 * ads already served, and downloads each as its own segment.
 */
public class AdSlotDownloadTask extends SequenceDownloadTask {
    private MediaFeedGuide adGuide;
    private boolean started;

    public AdSlotDownloadTask(StreamingController controller, PlaybackSource source, File cacheDir, PlaybackSegment segment) {
        super(controller, source, cacheDir, segment);
    }

    /** The ads this slot served, kept by the controller per slot. */
    protected GuideOffsetTracker createSequence() {
        GuideOffsetTracker served = getController().createTask(getSegment().getAdSlot());
        return served != null ? served : new GuideOffsetTracker();
    }

    protected ChannelList openCatalog() throws Exception {
        adGuide = getSource().createLoader(getSegment().getAdSlot());
        getSegment().setContentItem(adGuide);
        AdCatalogParser catalog = new AdCatalogParser();
        catalog.load(adGuide.getResourceFile().getData());
        return catalog.getGuide();
    }

    protected int getInitialSequence() {
        return 1;
    }

    protected int getContentViewCount() {
        return adGuide.getCount();
    }

    /** GetNextAd. */
    protected StreamResponse fetchSequence(GuideOffsetTracker request) throws Exception {
        return getSource().openSegment(getController().getTitle(), adGuide, getRequest().getStartTime(),
                getRequest().getEndTime(), request.getCurrentItem(), request.getOffsetList());
    }

    /** GetNextAd sent again, at other rates. */
    protected StreamResponse fetchRange(GuideOffsetTracker request, long readRate, long writeRate) throws Exception {
        return getSource().openSegmentAsync(getController().getTitle(), adGuide, readRate, writeRate,
                request.getCurrentItem(), request.getOffsetList());
    }

    /** The ad's own segment: the first one starts at the slot's start time, the others at 0. */
    protected PlaybackSegment createDownloadRecord(PlaybackSession ad, GuideOffsetTracker request) {
        PlaybackSegment record = new PlaybackSegment(getSegment(), started ? 0L : getSegment().getStartTime());
        started = true;
        record.setStream(ad);
        return record;
    }

    /** Once every ad of the catalog was served, the rotation may serve them again. */
    protected void bindSequence(GuideOffsetTracker request, ChannelList catalog) {
        if (request.containsAllOffsets(catalog)) {
            request.clearSeen();
        }
    }
}
