/* Stand-in for the Blu-ray player's org.davic.net.Locator (platform API, not served by any registry). */
package org.davic.net;

/** Names a piece of content by a URL. */
public class Locator {
    private final String url;

    public Locator(String url) {
        this.url = url;
    }

    /** The URL. */
    public String toString() {
        return url;
    }
}
