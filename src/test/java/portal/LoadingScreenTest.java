package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aldavik.dds.LiveExtrasXlet;
import com.bydeluxe.bluray.msg.Message;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The start of the disc's Xlet draws the loading screen: the message box of the loading sheet,
 * the loading description and the loading status.
 */
public class LoadingScreenTest {
    /** The back buffer as the app thread sees it between two messages. */
    static BufferedImage snapshot(XletApplication xlet) throws InterruptedException {
        final BufferedImage[] copy = new BufferedImage[1];
        xlet.postMessage(new Message() {
            public void dispatch() {
                synchronized (copy) {
                    BufferedImage buffer = (BufferedImage) DrawBuffer.image;
                    copy[0] = new BufferedImage(buffer.getColorModel(), buffer.copyData(null), false, null);
                    copy.notifyAll();
                }
            }
        });
        synchronized (copy) {
            long end = System.currentTimeMillis() + 10000;
            while (copy[0] == null && System.currentTimeMillis() < end) {
                copy.wait(50);
            }
            return copy[0];
        }
    }

    static int countNot(BufferedImage screen, int rgb, int x1, int y1, int x2, int y2) {
        int count = 0;
        for (int y = y1; y < y2; y++) {
            for (int x = x1; x < x2; x++) {
                if (screen.getRGB(x, y) != rgb) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void theStartDrawsTheLoadingScreen() throws Exception {
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", "target/test-buda");
        System.setProperty("dvb.persistent.root", "target/test-persistent");
        LiveExtrasXlet xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        try {
            // The first message runs after the start has loaded and shown the loading screen.
            BufferedImage screen = snapshot(xlet);
            assertNotNull(screen);
            // The message box of the loading sheet at the dialog origin (445,270), 1043x504.
            int box = screen.getRGB(445 + 20, 270 + 450);
            assertTrue(Integer.toHexString(box), (box >>> 24) > 200);
            assertEquals(0, screen.getRGB(445 - 5, 270 + 450));
            // Text in the title box (the description) and in the status box.
            assertTrue(countNot(screen, box, 524, 335, 1398, 369) > 100);
            assertTrue(countNot(screen, box, 524, 395, 1397, 525) > 100);
        } finally {
            xlet.destroyXlet(true);
        }
    }
}
