/* Stand-in for the Blu-ray player's org.bluray.media.AngleControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** Reports angle changes of a player. */
public interface AngleControl extends Control {
    void addAngleChangeListener(AngleChangeListener listener);

    void removeAngleChangeListener(AngleChangeListener listener);
}
