/* Stand-in for the Blu-ray player's com.aacsla.bluray.online.DeviceAttribute (platform API, not served by any registry). */
package com.aacsla.bluray.online;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.SecureRandom;

/**
 * The AACS online attributes of the player. Its device binding id is made with SecureRandom on first
 * use and kept in the file device-binding.id under system property dvb.persistent.root.
 */
public class DeviceAttribute {
    /** The 16-byte device binding id, or null if it can not be read or kept. */
    public byte[] getDeviceBindingID() {
        synchronized (DeviceAttribute.class) {
            try {
                File file = new File(System.getProperty("dvb.persistent.root"), "device-binding.id");
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                try {
                    byte[] id = new byte[16];
                    if (raf.length() == id.length) {
                        raf.readFully(id);
                    } else {
                        new SecureRandom().nextBytes(id);
                        raf.setLength(0);
                        raf.write(id);
                    }
                    return id;
                } finally {
                    raf.close();
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
