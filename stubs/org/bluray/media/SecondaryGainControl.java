/* Stand-in for the Blu-ray player's org.bluray.media.SecondaryGainControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** The gain of the secondary audio. */
public interface SecondaryGainControl extends Control {
}
