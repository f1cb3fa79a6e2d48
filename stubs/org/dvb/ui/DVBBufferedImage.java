/* Stand-in for the Blu-ray player's org.dvb.ui.DVBBufferedImage (platform API, not served by any registry). */
package org.dvb.ui;

import java.awt.image.BufferedImage;

/** An off-screen ARGB image. */
public class DVBBufferedImage extends BufferedImage {
    public DVBBufferedImage(int width, int height) {
        super(width, height, TYPE_INT_ARGB);
    }

    /** Releases the image; its pixels live on the Java heap, so nothing more is held. */
    public void dispose() {
        flush();
    }
}
