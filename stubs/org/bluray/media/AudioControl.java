/* Stand-in for the Blu-ray player's org.bluray.media.AudioControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** Tells the audio stream a player plays. */
public interface AudioControl extends Control {
    int getCurrentStreamNumber();
}
