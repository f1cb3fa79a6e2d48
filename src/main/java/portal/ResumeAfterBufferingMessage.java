package portal;

import com.bydeluxe.bluray.msg.Message;

class ResumeAfterBufferingMessage implements Message {

    private final StreamingPlayer streamingController;


    ResumeAfterBufferingMessage(StreamingPlayer streamingController) {
        this.streamingController = streamingController;
    }


    /**
     * The buffering window is complete again: the paused playlist goes on and the content
     * counts as playing.
     */
    public void dispatch() throws InterruptedException {
        streamingController.getTimeline().resume();
        streamingController.setPlaybackState(PlaybackState.contentPlaying);
    }


    public String toString() {
        return "resumeAfterBuffering";
    }
}
