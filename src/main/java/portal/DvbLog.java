/*
 * Sends each status line to DVBTest.log with an empty first argument and prints any IOException;
 * onDone does nothing.
 */
package portal;

import java.io.IOException;

import org.dvb.test.DVBTest;

/**
 * implementation that logs through DVBTest
 */
public class DvbLog implements StatusListener {

    public void onStatus(String body) {
       try {
           DVBTest.log("", body);
       } catch (IOException x) {
            x.printStackTrace();
       }
    }

    public void onDone() {
    }
}
