/* Stand-in for the Blu-ray player's org.davic.media.SubtitlingLanguageControl (platform API, not served by any registry). */
package org.davic.media;

import javax.media.Control;

/** Switches the subtitles of a player on and off. */
public interface SubtitlingLanguageControl extends Control {
    /** Returns whether subtitles were on before. */
    boolean setSubtitling(boolean on);

    boolean isSubtitlingOn();
}
