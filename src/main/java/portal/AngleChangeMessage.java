package portal;

import com.bydeluxe.bluray.msg.Message;

import org.bluray.media.AngleChangeEvent;

class AngleChangeMessage implements Message {
    private final AngleChangeEvent event;

    public AngleChangeMessage(final AngleChangeEvent event) {
        this.event = event;
    }

    /**
     * Forwards the stored event when the message is dispatched.
     */
    public void dispatch() {
        PlaybackManager.forwardAngleChange(event);
    }

    /**
     * Prints "null" when the event is null.
     */
    public String toString() {
        return String.valueOf(event);
    }

}
