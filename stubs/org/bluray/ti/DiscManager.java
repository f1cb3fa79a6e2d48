/* Stand-in for the Blu-ray player's org.bluray.ti.DiscManager (platform API, not served by any registry). */
package org.bluray.ti;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Knows the disc in the player. The disc is the folder in system property bluray.vfs.root; its id is
 * the 16 bytes at offset 44 of CERTIFICATE/id.bdmv.
 */
public class DiscManager {
    private static final DiscManager instance = new DiscManager();

    private final Disc disc = new Disc() {
        public String getId() {
            try {
                RandomAccessFile file = new RandomAccessFile(new File(System.getProperty("bluray.vfs.root"),
                        "CERTIFICATE" + File.separator + "id.bdmv"), "r");
                byte[] id = new byte[16];
                try {
                    file.seek(44);
                    file.readFully(id);
                } finally {
                    file.close();
                }
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < id.length; i++) {
                    buf.append(Character.forDigit((id[i] >> 4) & 0xF, 16));
                    buf.append(Character.forDigit(id[i] & 0xF, 16));
                }
                return buf.toString();
            } catch (Exception e) {
                return null;
            }
        }
    };

    public static DiscManager getDiscManager() {
        return instance;
    }

    public Disc getCurrentDisc() {
        return disc;
    }
}
