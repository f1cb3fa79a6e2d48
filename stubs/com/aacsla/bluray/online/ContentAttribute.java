/* Stand-in for the Blu-ray player's com.aacsla.bluray.online.ContentAttribute (platform API, not served by any registry). */
package com.aacsla.bluray.online;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * The AACS online attributes of the disc's content: the content certificate id is the 6 bytes at
 * offset 14 of the disc's AACS/Content000.cer.
 */
public class ContentAttribute {
    /** The content certificate id, or null where the disc has no content certificate. */
    public byte[] getContentCertID() {
        try {
            RandomAccessFile file = new RandomAccessFile(new File(System.getProperty("bluray.vfs.root"),
                    "AACS" + File.separator + "Content000.cer"), "r");
            try {
                byte[] id = new byte[6];
                file.seek(14);
                file.readFully(id);
                return id;
            } finally {
                file.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
