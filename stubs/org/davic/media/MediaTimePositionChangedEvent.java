/* Stand-in for the Blu-ray player's org.davic.media.MediaTimePositionChangedEvent (platform API, not served by any registry). */
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/** Posted when the media time of a player jumps. */
public class MediaTimePositionChangedEvent extends ControllerEvent {
    public MediaTimePositionChangedEvent(Controller source) {
        super(source);
    }
}
