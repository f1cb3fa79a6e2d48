/* Stand-in for the Blu-ray player's org.bluray.ti.Disc (platform API, not served by any registry). */
package org.bluray.ti;

/** The disc in the player. */
public interface Disc {
    /** The 16-byte disc id as 32 lower-case hex digits, or null where the disc has none. */
    String getId();
}
