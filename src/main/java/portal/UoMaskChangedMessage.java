package portal;

import com.bydeluxe.bluray.msg.Message;

import org.bluray.media.UOMaskTableChangedEvent;

/**
 * Tells PlaybackManager, on dispatch, to read the user-operation mask table again.
 */
class UoMaskChangedMessage implements Message {

    private final UOMaskTableChangedEvent event;

    public UoMaskChangedMessage(UOMaskTableChangedEvent event) {
        this.event = event;
    }

    public void dispatch() {
        PlaybackManager.updateMaskTable();
    }

    public String toString() {
        return "UoMaskChangedMessage[" + event + "]";
    }
}
