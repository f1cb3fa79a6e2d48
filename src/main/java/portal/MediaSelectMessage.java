/*
 * Wraps a media select event as a message; dispatching it hands the event to PlaybackManager, and
 * its text is the event's string form.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import javax.tv.media.MediaSelectEvent;

class MediaSelectMessage implements Message {
    private final MediaSelectEvent event;

    public MediaSelectMessage(MediaSelectEvent event) {
        this.event = event;
    }

    public void dispatch() {
        PlaybackManager.forwardMediaSelect(event);
    }

    public String toString() {
        return String.valueOf(event);
    }
}
