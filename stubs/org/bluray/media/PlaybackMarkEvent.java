/* Stand-in for the Blu-ray player's org.bluray.media.PlaybackMarkEvent (platform API, not served by any registry). */
package org.bluray.media;

import java.util.EventObject;

/** Playback reached a mark of the playlist. */
public class PlaybackMarkEvent extends EventObject {
    private final int mark;

    public PlaybackMarkEvent(Object source, int mark) {
        super(source);
        this.mark = mark;
    }

    public int getMark() {
        return mark;
    }
}
