/* Stand-in for the Blu-ray player's org.bluray.media.UOMaskTableControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** Tells which user operations the playing play item masks, and reports changes. */
public interface UOMaskTableControl extends Control {
    void addUOMaskTableEventListener(UOMaskTableListener listener);

    void removeUOMaskTableEventListener(UOMaskTableListener listener);

    boolean[] getMaskedUOTable();
}
