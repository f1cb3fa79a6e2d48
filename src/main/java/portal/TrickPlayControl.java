package portal;

import java.util.ArrayList;

/**
 * Seeks a playback by rebuilding its segment queue from the requested time. This form serves
 * content without ads: the segment playing restarts at the new time.
 */
public abstract class TrickPlayControl implements Streamer {
    private AbstractStreamingQueue sequencer;
    private StreamingController state;

    public TrickPlayControl(AbstractStreamingQueue sequencer, StreamingController state) {
        this.sequencer = sequencer;
        this.state = state;
    }

    public AbstractStreamingQueue getSequencer() {
        return sequencer;
    }

    public StreamingController getState() {
        return state;
    }

    /** Whether content is playing, which is when a seek is taken. */
    public boolean isPlaying() {
        return state.isContentPlaying();
    }

    public void seekTo(long timeNanos) {
        jumpToTime(timeNanos);
    }

    public void jumpToTime(long requestedTime) {
        Log.logAt("TrickPlayControl.jumpToTime: " + requestedTime, 400);
        PlaybackSegment current = state.getCurrentTask();
        if (!isPlaying() || current == null) {
            Log.logAt("content is not playing. blocking request.", 400);
            return;
        }
        ArrayList list = new ArrayList();
        list.add(new PlaybackSegment(current, Math.max(requestedTime, 0L)));
        state.pausePlayback();
        sequencer.setItems(list);
        state.reset();
        state.resumePlayback();
    }
}
