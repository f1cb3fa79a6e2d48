/* Stand-in for the Blu-ray player's org.dvb.media.SubtitlingEventControl (platform API, not served by any registry). */
package org.dvb.media;

import javax.media.Control;

/** Reports subtitle changes of a player. */
public interface SubtitlingEventControl extends Control {
    void addSubtitleListener(SubtitleListener listener);

    void removeSubtitleListener(SubtitleListener listener);
}
