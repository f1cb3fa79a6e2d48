package portal;

import com.bydeluxe.bluray.msg.Message;

class BeginPlaybackMessage implements Message {

    private final Player2 streamingController;
    private final int userOps;


    BeginPlaybackMessage(Player2 streamingController, int userOps) {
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
