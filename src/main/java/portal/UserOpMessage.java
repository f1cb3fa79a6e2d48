package portal;

import com.bydeluxe.bluray.msg.Message;

import org.bluray.media.UOMaskedEvent;

/**
 * Carries a masked user operation so that dispatch forwards it to PlaybackManager.
 */
class UserOpMessage implements Message {

    private final UOMaskedEvent event;

    public UserOpMessage(UOMaskedEvent event) {
        this.event = event;
    }

    public void dispatch() {
        PlaybackManager.forwardUoMasked(event);
    }

    public String toString() {
        return String.valueOf(event);
    }
}
