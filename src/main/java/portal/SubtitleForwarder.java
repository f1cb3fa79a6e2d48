/*
 * Relays each subtitle status event to a MessageQueue by posting it wrapped in an EventMessage; it
 * keeps no other state.
 */
package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

class SubtitleForwarder implements SubtitleListener {
    private final MessageQueue queue;

    public SubtitleForwarder(MessageQueue queue) {
        this.queue = queue;
    }

    public void subtitleStatusChanged(EventObject e) {
        queue.postMessage(new EventMessage(e));
    }
}
