/* Stand-in for the Blu-ray player's org.bluray.ti.Title (platform API, not served by any registry). */
package org.bluray.ti;

/** A title of the disc. */
public interface Title {
}
