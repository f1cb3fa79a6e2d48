package portal;

import com.bydeluxe.bluray.msg.Message;

class BufferingProgressMessage implements Message {

    private final StreamingPlayer streamingController;
    private final int percent;


    BufferingProgressMessage(StreamingPlayer streamingController, int percent) {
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
