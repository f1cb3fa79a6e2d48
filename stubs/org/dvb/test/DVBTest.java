/* Stand-in for the Blu-ray player's org.dvb.test.DVBTest (platform API, not served by any registry). */
package org.dvb.test;

import java.io.IOException;

/** The player's test log. */
public class DVBTest {
    /** Prints one line to System.out. */
    public static void log(String id, String message) throws IOException {
        System.out.println("DVBTest " + id + " " + message);
    }
}
