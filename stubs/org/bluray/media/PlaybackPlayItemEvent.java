/* Stand-in for the Blu-ray player's org.bluray.media.PlaybackPlayItemEvent (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventObject;

/** Playback reached a play item of the playlist. */
public class PlaybackPlayItemEvent extends EventObject {
    private final int playItem;

    public PlaybackPlayItemEvent(Object source, int playItem) {
        super(source);
        this.playItem = playItem;
    }

    public int getPlayItem() {
        return playItem;
    }
}
