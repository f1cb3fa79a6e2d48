package portal;

import com.bydeluxe.bluray.msg.Message;

class HideBufferingMessage implements Message {

    private final StreamingPlayer streamingController;


    HideBufferingMessage(StreamingPlayer streamingController) {
        this.streamingController = streamingController;
    }


    /**
     * Buffering is over and the content plays: the listener hears that playback resumes.
     */
    public void dispatch() throws InterruptedException {
        StreamingPlaybackListener gl = streamingController.getPlaybackListener();

        if (gl != null) {
            gl.onResume();
        }
    }


    public String toString() {
        return "hideBuffering";
    }
}
