/* Stand-in for the Blu-ray player's javax.tv.media.AWTVideoSizeControl (platform API, not served by any registry). */
package javax.tv.media;

import javax.media.Control;

/** Scales and positions the video of a player. */
public interface AWTVideoSizeControl extends Control {
}
