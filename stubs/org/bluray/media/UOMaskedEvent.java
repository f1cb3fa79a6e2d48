/* Stand-in for the Blu-ray player's org.bluray.media.UOMaskedEvent (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventObject;

/** A user operation was refused because the UO mask table masks it. */
public class UOMaskedEvent extends EventObject {
    private final int position;

    public UOMaskedEvent(Object source, int position) {
        super(source);
        this.position = position;
    }

    /** The masked operation's position in the UO mask table. */
    public int getUOMaskPosition() {
        return position;
    }
}
