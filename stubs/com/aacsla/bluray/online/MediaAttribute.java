/* Stand-in for the Blu-ray player's com.aacsla.bluray.online.MediaAttribute (platform API, not served by any registry). */
package com.aacsla.bluray.online;

/**
 * The AACS online attributes of the disc. The volume id and the PMSN are not in the disc's files
 * (a pressed disc holds them in its ROM mark and burst cutting area), so a disc folder has neither.
 */
public class MediaAttribute {
    /** The 16-byte volume id, or null where the disc has none. */
    public byte[] getVolumeID() {
        return null;
    }

    /** The 16-byte pre-recorded media serial number, or null where the disc has none. */
    public byte[] getPMSN() {
        return null;
    }
}
