/* Stand-in for the Blu-ray player's org.davic.media.ResourceWithdrawnEvent (platform API, not served by any registry). */
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/** Posted when a player loses a resource it needs for presentation. */
public class ResourceWithdrawnEvent extends ControllerEvent {
    public ResourceWithdrawnEvent(Controller source) {
        super(source);
    }
}
