package portal;

import com.bydeluxe.bluray.msg.Message;

class PlaybackReadyMessage implements Message {

    private final StreamingPlayer streamingController;
    private final StreamingController controller;
    private final EventHandler handler;


    PlaybackReadyMessage(StreamingPlayer streamingController, StreamingController controller, EventHandler handler) {
        this.streamingController = streamingController;
        this.controller = controller;
        this.handler = handler;
    }


    /**
     * The buffering window is complete: the handler decides whether playback begins.
     */
    public void dispatch() throws InterruptedException {
        handler.handleEvent(controller);
    }


    public String toString() {
        return "playbackReady";
    }
}
