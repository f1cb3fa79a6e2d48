/* Stand-in for the Blu-ray player's javax.tv.media.MediaSelectControl (platform API, not served by any registry). */
package javax.tv.media;

import javax.media.Control;

/** Selects media components of a player and reports the selections. */
public interface MediaSelectControl extends Control {
    void addMediaSelectListener(MediaSelectListener listener);

    void removeMediaSelectListener(MediaSelectListener listener);
}
