/*
 * Wraps a play-item event as a Message whose dispatch forwards it to
 * PlaybackManager.forwardPlayItem; toString prints the event or "null".
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import org.bluray.media.PlaybackPlayItemEvent;

class PlayItemMessage implements Message {
    private final PlaybackPlayItemEvent playItemEvent;

    public PlayItemMessage(PlaybackPlayItemEvent playItemEvent) {
        this.playItemEvent = playItemEvent;
    }

    @Override // com.bydeluxe.bluray.msg.Message
    public void dispatch() {
        PlaybackManager.forwardPlayItem(this.playItemEvent);
    }

    public String toString() {
        return String.valueOf(this.playItemEvent);
    }
}
