/* Stand-in for the Blu-ray player's org.bluray.media.PlaybackListener (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventListener;

/** Told when playback reaches a play item or a mark of the playlist. */
public interface PlaybackListener extends EventListener {
    void markReached(PlaybackMarkEvent event);

    void playItemReached(PlaybackPlayItemEvent event);
}
