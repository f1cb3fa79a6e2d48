/* Stand-in for the Blu-ray player's org.bluray.media.AsynchronousPiPControl (platform API, not served by any registry). */
package org.bluray.media;

/** Controls a picture-in-picture video that plays on its own clock. */
public interface AsynchronousPiPControl extends PiPControl {
}
