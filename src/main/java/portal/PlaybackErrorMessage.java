package portal;

import com.bydeluxe.bluray.msg.Message;

class PlaybackErrorMessage implements Message {

    private final StreamingPlayer streamingController;
    private final Throwable error;


    PlaybackErrorMessage(StreamingPlayer streamingController, Throwable error) {
        this.streamingController = streamingController;
        this.error = error;
    }


    /**
     * Hands the error that stopped playback to the listener, if one is set.
     */
    public void dispatch() throws InterruptedException {
        StreamingPlaybackListener gl = streamingController.getPlaybackListener();

        if (gl != null) {
            gl.onError(error);
        }
    }


    public String toString() {
        return "playbackError: " + error;
    }
}
