/* Stand-in for the Blu-ray player's org.bluray.media.SubtitlingControl (platform API, not served by any registry). */
package org.bluray.media;

import org.davic.media.SubtitlingLanguageControl;
import org.dvb.media.SubtitlingEventControl;

/** Tells, switches and reports the subtitle stream of a player. */
public interface SubtitlingControl extends SubtitlingLanguageControl, SubtitlingEventControl {
    int getCurrentStreamNumber();
}
