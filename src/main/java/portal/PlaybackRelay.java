package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

/**
 * Posts playlist mark and play item events as messages for the queue to dispatch.
 */
class PlaybackRelay implements PlaybackListener {

    private final MessageQueue queue;

    public PlaybackRelay(MessageQueue queue) {
        this.queue = queue;
    }

    public void markReached(PlaybackMarkEvent event) {
        queue.postMessage(new MarkMessage(event));
    }

    public void playItemReached(PlaybackPlayItemEvent event) {
        queue.postMessage(new PlayItemMessage(event));
    }
}
