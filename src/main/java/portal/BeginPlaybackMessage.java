package portal;

import com.bydeluxe.bluray.msg.Message;

class BeginPlaybackMessage implements Message {

    private final StreamingPlayer streamingController;
    private final int userOps;


    BeginPlaybackMessage(StreamingPlayer streamingController, int userOps) {
        this.streamingController = streamingController;
        this.userOps = userOps;
    }


    /**
     * The first chunks are enabled: the segment's playlist starts playing.
     */
    public void dispatch() throws InterruptedException {
        streamingController.getTimeline().start();
    }


    public String toString() {
        return "beginPlayback: userOps " + userOps;
    }
}
