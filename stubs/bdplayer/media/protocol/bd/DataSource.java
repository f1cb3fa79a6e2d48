/* Stand-in for the Blu-ray player's media source for bd:// locators (a device; not served by any registry). */
package bdplayer.media.protocol.bd;

import java.io.IOException;

import javax.media.Time;

/**
 * The source of a BD playlist locator, bd://PLAYLIST:nnnnn: JMF finds it for protocol "bd"
 * under the package prefix the player registers. It names the playlist; the clips are the
 * player's own files, so there is nothing to connect to.
 */
public class DataSource extends javax.media.protocol.DataSource {
    /** The content type of a BD playlist: JMF looks up its Player as ...media.content.playlist.Handler. */
    public String getContentType() {
        return "playlist";
    }

    /** The playlist number of the locator, or -1 if it names none. */
    public int getPlayListId() {
        String locator = getLocator().toString();
        int at = locator.indexOf("PLAYLIST:");
        if (at < 0) {
            return -1;
        }
        int end = at += 9;
        while (end < locator.length() && Character.isDigit(locator.charAt(end))) {
            end++;
        }
        return end == at ? -1 : Integer.parseInt(locator.substring(at, end));
    }

    public void connect() throws IOException {
        if (getPlayListId() < 0) {
            throw new IOException("not a BD playlist locator: " + getLocator());
        }
    }

    public void disconnect() {
    }

    public void start() {
    }

    public void stop() {
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Object getControl(String type) {
        return null;
    }

    public Time getDuration() {
        return DURATION_UNKNOWN;
    }
}
