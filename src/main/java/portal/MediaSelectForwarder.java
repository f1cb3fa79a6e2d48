/*
 * Wraps each completed JavaTV media selection in a MediaSelectMessage and posts it to a
 * MessageQueue; PlaybackManager registers it on the player's MediaSelectControl.
 */
package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

class MediaSelectForwarder implements MediaSelectListener {

    /**
     * The same queue given to every forwarder in PlaybackManager.attachPlayer.
     */
    private final MessageQueue queue;

    public MediaSelectForwarder(MessageQueue queue) {
        this.queue = queue;
    }

    /**
     * Post the event to the message queue.
     * 
     * @param mediaSelectEvent
     *            The event.
     */
    public void selectionComplete(MediaSelectEvent mediaSelectEvent) {
        queue.postMessage(new MediaSelectMessage(mediaSelectEvent));
    }
}
