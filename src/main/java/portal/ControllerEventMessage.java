/*
 * Wraps a media controller event as a queue message. Dispatching hands the event to
 * PlaybackManager, and toString prints the event, or "null" when none was given.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import javax.media.ControllerEvent;

class ControllerEventMessage implements Message {
    private final ControllerEvent event;


    public ControllerEventMessage(ControllerEvent event) {
        this.event = event;

    }


    public void dispatch() {
        PlaybackManager.forwardControllerEvent(event);
    }


    public String toString() {
        return String.valueOf(event);
    }
}
