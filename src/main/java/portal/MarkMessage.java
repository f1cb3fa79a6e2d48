/*
 * Carries a playback mark event as a Message; dispatch hands it to
 * PlaybackManager.forwardPlaybackMark, and toString shows the event or "null".
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import org.bluray.media.PlaybackMarkEvent;

class MarkMessage implements Message {
    private final PlaybackMarkEvent markEvent;

    public MarkMessage(PlaybackMarkEvent markEvent) {
        this.markEvent = markEvent;
    }

    @Override // com.bydeluxe.bluray.msg.Message
    public void dispatch() {
        PlaybackManager.forwardPlaybackMark(this.markEvent);
    }

    public String toString() {
        return String.valueOf(this.markEvent);
    }
}
