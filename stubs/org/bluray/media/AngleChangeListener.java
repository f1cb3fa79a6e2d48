/* Stand-in for the Blu-ray player's org.bluray.media.AngleChangeListener (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventListener;

/** Told when the angle changes. */
public interface AngleChangeListener extends EventListener {
    void angleChange(AngleChangeEvent event);
}
