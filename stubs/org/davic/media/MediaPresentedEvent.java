/* Stand-in for the Blu-ray player's org.davic.media.MediaPresentedEvent (platform API, not served by any registry). */
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/** Posted when a player first presents media. */
public class MediaPresentedEvent extends ControllerEvent {
    public MediaPresentedEvent(Controller source) {
        super(source);
    }
}
