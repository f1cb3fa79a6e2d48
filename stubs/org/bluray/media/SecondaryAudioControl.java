/* Stand-in for the Blu-ray player's org.bluray.media.SecondaryAudioControl (platform API, not served by any registry). */
package org.bluray.media;

/** The audio control of the secondary audio. */
public interface SecondaryAudioControl extends AudioControl {
}
