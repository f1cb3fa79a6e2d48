package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldavik.dds.LiveExtrasXlet;
import com.bydeluxe.bluray.msg.Message;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.BindException;

import org.junit.Test;

import bdlive.BdLiveServer;

/**
 * The RSS ticker after the real start: the providers of the menu language and the default
 * provider's items come from the server stand-in and scroll in the ticker; choosing another
 * provider loads its items.
 */
public class RssTickerTest {
    private LiveExtrasXlet xlet;

    /** Runs the key on the app thread, as the player's key events do. */
    private void key(final int code) throws InterruptedException {
        final Object done = new Object();
        synchronized (done) {
            xlet.postMessage(new Message() {
                public void dispatch() {
                    xlet.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
                    synchronized (done) {
                        done.notifyAll();
                    }
                }
            });
            done.wait(10000);
        }
    }

    private static String scrolling(RssTickerMenu ticker) {
        return ((TickerMenuGraphics) ticker.getNavigator()).text.getText();
    }

    @Test
    public void tickerShowsTheDefaultFeedAndLoadsAChosenOne() throws Exception {
        BdLiveServer server = null;
        try {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started by the launcher already answers there.
        }
        File buda = File.createTempFile("rss", "");
        buda.delete();
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", buda.getPath());
        System.setProperty("dvb.persistent.root", new File(buda, "persistent").getPath());
        xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        try {
            AppSettings settings = null;
            RssTickerMenu ticker = null;
            for (int i = 0; i < 600 && (ticker == null || !scrolling(ticker).startsWith("New on Live Extras")); i++) {
                Thread.sleep(50);
                settings = AppSettings.getInstance();
                ticker = settings == null || settings.getApplication() != xlet ? null : settings.getMenu().ticker;
            }
            // The English providers, the default one loaded: its first item scrolls.
            assertEquals(3, settings.getFeedProviderCount());
            assertEquals("Studio News", ((ConfigEntry) settings.getFeedProviders().get(0)).getValue());
            assertEquals(3, settings.getFeedItemCount());
            assertEquals("New on Live Extras: three trailers and a making-of in the Extras category.", scrolling(ticker));
            assertTrue(ticker.isAnimationRunning());
            // With the keys on the ticker, right and Enter load the next provider's items.
            settings.getFocusManager().setFocus(ticker);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 600 && settings.getFeedItemCount() != 2; i++) {
                Thread.sleep(50);
            }
            assertEquals("Weekend box office: the sequel opens at number one.", settings.getFeedItems().get(0));
        } finally {
            xlet.destroyXlet(true);
            if (server != null) {
                server.stop();
            }
        }
    }
}
