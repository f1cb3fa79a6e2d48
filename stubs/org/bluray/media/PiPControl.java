/* Stand-in for the Blu-ray player's org.bluray.media.PiPControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** Controls the picture-in-picture video of a player. */
public interface PiPControl extends Control {
}
