/* Stand-in for the Blu-ray player's org.bluray.media.PlaybackControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

/** Reports play items and marks, and skips to a play item. */
public interface PlaybackControl extends Control {
    void addPlaybackControlListener(PlaybackListener listener);

    void removePlaybackControlListener(PlaybackListener listener);

    void skipToPlayItem(int playItem);
}
