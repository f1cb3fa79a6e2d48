/*
 * Queued message that, on dispatch, reports the last media position to the streaming player's
 * listener when one is registered. It then asks the player to check whether its queue is empty,
 * which happens even without a listener.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class SegmentEndedMessage implements Message {

    private final long lastPosition;
    private final StreamingPlayer streamingController;


    SegmentEndedMessage(StreamingPlayer streamingController, long lastPosition) {
        this.streamingController = streamingController;
        this.lastPosition = lastPosition;
    }


    public void dispatch() throws InterruptedException {
        StreamingPlaybackListener callback = streamingController.getPlaybackListener();

            if (callback != null) {
                callback.onMediaTime(lastPosition);
            }

            streamingController.checkQueueEmpty();
    }


    public String toString() {
        return "onSegmentEnded: " + lastPosition;
    }

}
