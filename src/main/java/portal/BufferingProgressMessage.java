package portal;

import com.bydeluxe.bluray.msg.Message;

class BufferingProgressMessage implements Message {

    private final Player2 streamingController;
    private final int percent;


    BufferingProgressMessage(Player2 streamingController, int percent) {
        this.streamingController = streamingController;
        this.percent = percent;
    }


    /**
     * Hands the percent of the buffering window downloaded to the listener, if one is set.
     */
    public void dispatch() throws InterruptedException {
        StreamingPlaybackListener gl = streamingController.getPlaybackListener();

        if (gl != null) {
            gl.onProgress(percent);
        }
    }


    public String toString() {
        return "bufferingProgress: " + percent;
    }
}
