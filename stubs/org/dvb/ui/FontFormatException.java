/* Stand-in for the Blu-ray player's org.dvb.ui.FontFormatException (platform API, not served by any registry). */
package org.dvb.ui;

/** Thrown when font data is not in a format the player reads. */
public class FontFormatException extends Exception {
    public FontFormatException(String message) {
        super(message);
    }
}
