/* Stand-in for the Blu-ray player's org.bluray.media.AngleChangeEvent (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventObject;

/** The angle of the playing video changed. */
public class AngleChangeEvent extends EventObject {
    private final int angle;

    public AngleChangeEvent(Object source, int angle) {
        super(source);
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }
}
