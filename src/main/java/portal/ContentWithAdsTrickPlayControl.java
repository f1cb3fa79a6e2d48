package portal;

import java.util.ArrayList;
import java.util.List;

/**
 * Version of trick play controls that runs on content spliced with ads.
 * Requires a StreamingQueue.
 */
public class ContentWithAdsTrickPlayControl extends TrickPlayControl {

    /**
     * Taken from the controller once, at construction; every index used in this class refers to
     * this list.
     */
    private List items;

    public ContentWithAdsTrickPlayControl(StreamingQueue seq, StreamingController state) {
        super(seq, state);
        items = getController().getSegments();
    }

    /**
     * Requests are dropped while nothing plays. During an ad the queue is rebuilt from that ad's
     * own segment. During content the time is first clamped to the content range and then mapped
     * to content segment indices.
     */
    public void jumpToTime(long requestedTime) {
        Log.logAt("ContentWithAdsTrickPlayControl.jumpToTime: " + requestedTime, 400);
        if (!isPlaying()) {
            Log.logAt("content is not playing. blocking request.", 400);
            return;
        }
        long fromTime = getState().getPosition();
        Log.logAt("current media time: " + fromTime, 400);
        Log.logAt("destination media time: " + requestedTime, 400);

        if (getState().isBusy()) {
            Log.logAt("ad is currently playing.", 400);
            AdSlot ad = getState().getType();
            if (ad != null) {
                int i = indexOfAd(ad);
                Log.logAt("index: " + i, 400);
                if (i != -1) {
                    // Both indices are the ad's index, so no skipped ads are inserted. The list
                    // restarts the current task at the requested time, followed by every segment
                    // after the ad.
                    ArrayList upcoming = buildTransitionList(i, i, requestedTime,true, getState().getCurrentTask());
                    applyTransitionList(upcoming);
                }
            }
        } else {
            Log.logAt("content is currently playing.", 400);
            PlaybackSegment firstContentItem = findFirstContentSegment();
            if (firstContentItem != null && requestedTime < firstContentItem.getStartTime()) {
                Log.logAt("requested time is before beginning of the content. jumping to the begninng of content.", 400);
                requestedTime = firstContentItem.getStartTime();
                Log.logAt("updated media time: " + requestedTime, 400);

            } else if (firstContentItem != null && (firstContentItem.getTiming() != null
                    && firstContentItem.getTiming().getDuration() < requestedTime)) {
                Log.logAt("requested time is after end of the content. jumping to a second before the end.", 400);
                // 1000000000L is one second, per the log text, so media times here are in
                // nanoseconds. The end bound comes from the first content segment's timing.
                requestedTime = firstContentItem.getTiming().getDuration() - 1000000000L;
                Log.logAt("updated media time: " + requestedTime, 400);
            }

            // Ad segments are never returned here, so both indices point at content segments.
            int from = findContentIndexAt(fromTime);
            int to = findContentIndexAt(requestedTime);
            Log.logAt("fromIndex: " + from, 400);
            Log.logAt("toIndex: " + to, 400);

            // If either time precedes every content segment start, the request is dropped without
            // changing the queue.
            if (from != -1 && to != -1) {
                ArrayList upcomingItems = buildListForTransition(from, to, requestedTime, true);
                applyTransitionList(upcomingItems);
            }
        }
    }

    protected StreamingQueue getController() {
        return (StreamingQueue) getSequencer();
    }

    /**
     * Finds the index of the last content segment that starts at or before the given media time.
     */
    public int findContentIndexAt(long position) {
        // Walks backward so the latest qualifying start wins; segments with an ad slot are
        // skipped.
        for (int i = items.size() - 1; i >= 0; i--) {
            PlaybackSegment item = (PlaybackSegment) items.get(i);
            if (item.getAdSlot() == null) {
                if (item.getStartTime() <= position) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns null when the list is empty or holds only ad segments.
     */
    public PlaybackSegment findFirstContentSegment() {
        for (int i = 0; i < items.size(); i++) {
            PlaybackSegment item = (PlaybackSegment) items.get(i);
            if (item.getAdSlot() == null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Ad slots are compared by reference (==), not equals; -1 when no segment carries this ad.
     */
    public int indexOfAd(AdSlot ad) {
        for (int i = items.size() - 1; i >= 0; i--) {
            // Searched from the end so the latest segment for the ad wins.
            if (((PlaybackSegment) items.get(i)).getAdSlot() == ad) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Based on the index of the playing item, a new list of upcoming items is queued.
     * The requested time is used to create a new instance of the playback segment.
     * addMatching adds ad segments between the playing and the requested index.
     */
    public ArrayList buildListForTransition(int playingIndex, int requestedIndex, long requestedTime, boolean addMatching) {
        Log.logAt("ContentWithAdsTrickPlayControl.buildListForTransition: " + playingIndex + " " + requestedIndex + " " + requestedTime, 400);
        // requestedIndex must be a valid list index; callers here only pass it after checking for
        // -1.
        PlaybackSegment requestedSegment = (PlaybackSegment) items.get(requestedIndex);
        return buildTransitionList(playingIndex, requestedIndex, requestedTime, addMatching, requestedSegment);
    }

    /**
     * Only a forward jump (playingIndex below requestedIndex) may insert skipped ads, and only
     * when addMatching is set. Backward and same-index jumps never add ads. In both cases the
     * segments after requestedIndex follow in list order.
     */
    public ArrayList buildTransitionList(int playingIndex, int requestedIndex, long requestedTime, boolean addMatching, PlaybackSegment requestedSegment) {
        ArrayList list = new ArrayList();

        if (playingIndex < requestedIndex) {
            if (addMatching) {
                addMatchingSegments(list, playingIndex, requestedIndex);
            }
            // don't add requested segment if less than a second from end of segment
            if (requestedSegment.getEndTime() == -1
                    || (requestedSegment.getEndTime() - requestedTime) > 1000000000L) {
                list.add(new PlaybackSegment(requestedSegment, requestedTime));
            }
            addRemainingSegments(list, requestedIndex);
        } else if (playingIndex >= requestedIndex) {
            // don't add requested segment if less than a second from end of segment
            if (requestedSegment.getEndTime() == -1
                    || (requestedSegment.getEndTime() - requestedTime) > 1000000000L) {
                list.add(new PlaybackSegment(requestedSegment, requestedTime));
            }
            addRemainingSegments(list, requestedIndex);
        }

        Log.logAt("list size: " + list.size(), 400);
        return list;
    }

    private void addMatchingSegments(ArrayList list, int playingIndex, int requestedIndex) {
        // ad rotation slot: 0 = first ad forward, 1 = last ad backward, 2 = all ads
        switch (PortalConfig.ensureLoaded().getAdRotationSlot()) {
            case 0:
                addFirstPlayableAdForward(list, playingIndex, requestedIndex);
                break;
            case 1:
                addLastPlayableAdBackward(list, playingIndex, requestedIndex);
                break;
            case 2:
                addAllPlayableAds(list, playingIndex, requestedIndex);
                break;
            // Any other configured value inserts no ads.
            default:
                break;
        }
    }

    /**
     * add the first playable ad after playing index up to the requested index
     */
    private void addFirstPlayableAdForward(ArrayList list, int playingIndex, int requestedIndex) {
        // The range includes playingIndex and excludes requestedIndex. Only ad slots reporting
        // forcePlay count as playable, and the loop stops at the first one.
        for (int i = playingIndex; i < requestedIndex; i++) {
            PlaybackSegment item = (PlaybackSegment) items.get(i);
            if (item.getAdSlot() != null && item.getAdSlot().isForcePlay()) {
                list.add(item);
                break;
            }
        }
    }

    /**
     * add the last playable ad before requested index down to the playing index
     */
    private void addLastPlayableAdBackward(ArrayList list, int playingIndex, int requestedIndex) {
        // Walks from requestedIndex - 1 down to playingIndex inclusive; the nearest forced ad
        // before the target wins.
        for (int i = requestedIndex - 1; i >= playingIndex; i--) {
            PlaybackSegment item = (PlaybackSegment) items.get(i);
            if (item.getAdSlot() != null && item.getAdSlot().isForcePlay()) {
                list.add(item);
                break;
            }
        }
    }

    private void addAllPlayableAds(ArrayList list, int playingIndex, int requestedIndex) {
        // Every forced ad in [playingIndex, requestedIndex) is added in list order, as the
        // existing segment objects.
        for (int i = playingIndex; i < requestedIndex; i++) {
            PlaybackSegment item = (PlaybackSegment) items.get(i);
            if (item.getAdSlot() != null && item.getAdSlot().isForcePlay()) {
                list.add(item);
            }
        }
    }

    private void addRemainingSegments(ArrayList list, int from) {
        // Starts after from, so the requested segment, already re-created at the new time, is not
        // added twice.
        for (int i = from + 1; i < items.size(); i++) {
            list.add(items.get(i));
        }
    }

    private void applyTransitionList(ArrayList list) {
        // The queue is replaced while the download loop is paused, and reset runs only after the
        // new list is set; the loop resumes last, on the new list.
        getState().pausePlayback();
        getController().setItems(list);
        getState().reset();
        getState().resumePlayback();
    }
}
