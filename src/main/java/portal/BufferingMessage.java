package portal;

import com.bydeluxe.bluray.msg.Message;

class BufferingMessage implements Message {

    private final StreamingController streamingController;


    BufferingMessage(StreamingController streamingController) {
        this.streamingController = streamingController;
    }


    /**
     * With no listener set, nothing happens. Otherwise progress is reset to 0 before the listener
     * is shown.
     */
    public void dispatch() throws InterruptedException {
        PlaybackListener2 gl =
                        streamingController.getPlaybackListener();

        if (gl != null) {
            gl.setProgress( 0 );

            gl.show();
        }

    }


    public String toString() {
        return "showBuffering on dataStarve";
    }
}
