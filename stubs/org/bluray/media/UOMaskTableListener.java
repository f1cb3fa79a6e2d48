/* Stand-in for the Blu-ray player's org.bluray.media.UOMaskTableListener (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventListener;

/** Told when the UO mask table changes and when it refuses a user operation. */
public interface UOMaskTableListener extends EventListener {
    void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event);

    void receiveUOMaskedEvent(UOMaskedEvent event);
}
