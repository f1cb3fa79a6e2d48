/* Stand-in for the Blu-ray player's org.dvb.ui.FontFactory (platform API, not served by any registry). */
package org.dvb.ui;

import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Makes fonts from a font file that an application brings. */
public class FontFactory {
    private final Font font;

    /** Loads the TrueType/OpenType file at the URL. */
    public FontFactory(URL url) throws IOException, FontFormatException {
        InputStream in = url.openStream();
        try {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (java.awt.FontFormatException e) {
            throw new FontFormatException(e.getMessage());
        } finally {
            in.close();
        }
    }

    /** The loaded font in the given style and size. */
    public Font createFont(String family, int style, int size)
            throws FontNotAvailableException, FontFormatException, IOException {
        return font.deriveFont(style, (float) size);
    }
}
