/* Stand-in for the Blu-ray player's org.bluray.media.PrimaryGainControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** The gain of the primary audio. */
public interface PrimaryGainControl extends Control {
}
