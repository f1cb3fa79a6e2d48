package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

/**
 * Posts the player's controller events as messages, so they are handled when the queue
 * dispatches them rather than inside the player's callback.
 */
class ControllerEventForwarder implements ControllerListener {

    private final MessageQueue queue;

    public ControllerEventForwarder(MessageQueue queue) {
        this.queue = queue;
    }

    public void controllerUpdate(ControllerEvent event) {
        queue.postMessage(new ControllerEventMessage(event));
    }
}
