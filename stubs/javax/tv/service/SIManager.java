/* Stand-in for the Blu-ray player's javax.tv.service.SIManager (platform API, not served by any registry). */
package javax.tv.service;

import org.bluray.net.BDLocator;
import org.davic.net.Locator;

import player.Launcher;

/** The player's service information: on a Blu-ray player the services are the disc's titles. */
public class SIManager {
    public static SIManager createInstance() {
        return new SIManager();
    }

    /** Returns the title that a title locator names. */
    public Object getService(Locator locator) {
        return new Launcher.DiscTitle(((BDLocator) locator).getTitleNumber());
    }
}
