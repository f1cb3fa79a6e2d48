/*
 * Queued message that, when dispatched, tells the streaming player's playback listener that
 * progress is zero and playback has paused. With no registered listener it does nothing.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class BufferingMessage implements Message {

    private final StreamingPlayer streamingController;


    BufferingMessage(StreamingPlayer streamingController) {
        this.streamingController = streamingController;
    }


    public void dispatch() throws InterruptedException {
        StreamingPlaybackListener gl =
                        streamingController.getPlaybackListener();

        if (gl != null) {
            gl.onProgress( 0 );

            gl.onPause();
        }

    }


    public String toString() {
        return "showBuffering on dataStarve";
    }
}
