/* Stand-in for the Blu-ray player's org.bluray.media.PlayListChangeControl (platform API, not served by any registry). */
package org.bluray.media;

import javax.media.Control;

import org.bluray.net.BDLocator;

/** Tells and changes the playlist a player plays. */
public interface PlayListChangeControl extends Control {
    BDLocator getCurrentPlayList();

    void selectPlayList(BDLocator locator);
}
