/*
 * Forwards each angle change event onto a message queue wrapped in an AngleChangeMessage, so it is
 * handled wherever that queue dispatches rather than on the caller's thread.
 */
package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;

class AngleChangeForwarder implements AngleChangeListener {

    private final MessageQueue msgQueue;


    public AngleChangeForwarder(MessageQueue msgQueue) {
        this.msgQueue = msgQueue;
    }


    public void angleChange(AngleChangeEvent event) {
        msgQueue.postMessage(new AngleChangeMessage(event));
    }
}
