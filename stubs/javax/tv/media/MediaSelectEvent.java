/* Stand-in for the Blu-ray player's javax.tv.media.MediaSelectEvent (platform API, not served by any registry). */
package javax.tv.media;

import java.util.EventObject;

/** A media selection event; its source is the player that made the selection. */
public class MediaSelectEvent extends EventObject {
    public MediaSelectEvent(Object source) {
        super(source);
    }
}
