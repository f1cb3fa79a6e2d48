/* Stand-in for the Blu-ray player's org.dvb.media.SubtitleListener (platform API, not served by any registry). */
package org.dvb.media;

import java.util.EventListener;
import java.util.EventObject;

/** Told when subtitles are switched on or off; the event's source is the control. */
public interface SubtitleListener extends EventListener {
    void subtitleStatusChanged(EventObject event);
}
