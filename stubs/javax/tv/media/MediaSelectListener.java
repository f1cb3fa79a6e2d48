/* Stand-in for the Blu-ray player's javax.tv.media.MediaSelectListener (platform API, not served by any registry). */
package javax.tv.media;

import java.util.EventListener;

/** Told when a media selection on a player has completed. */
public interface MediaSelectListener extends EventListener {
    void selectionComplete(MediaSelectEvent event);
}
