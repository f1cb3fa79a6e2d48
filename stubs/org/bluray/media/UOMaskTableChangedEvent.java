/* Stand-in for the Blu-ray player's org.bluray.media.UOMaskTableChangedEvent (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventObject;

/** The UO mask table changed, as at a new play item. */
public class UOMaskTableChangedEvent extends EventObject {
    public UOMaskTableChangedEvent(Object source) {
        super(source);
    }
}
