/* Stand-in for the Blu-ray player's org.bluray.media.PrimaryAudioControl (platform API, not served by any registry). */
package org.bluray.media;

/** The audio control of the primary audio. */
public interface PrimaryAudioControl extends AudioControl {
}
