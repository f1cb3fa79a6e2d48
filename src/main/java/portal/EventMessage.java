/*
 * Wraps an event as a Message whose dispatch passes it to PlaybackManager's subtitle forwarding.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import java.util.EventObject;

class EventMessage implements Message {
    private final EventObject event;

    public EventMessage(EventObject event) {
        this.event = event;
    }

    public void dispatch() {
        PlaybackManager.forwardSubtitleEvent(event);
    }

    public String toString() {
        // A null event prints as "null".
        return String.valueOf(event);
    }
}
