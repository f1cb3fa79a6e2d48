package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.BindException;

import org.junit.Test;

import bdlive.BdLiveServer;

import com.aldavik.dds.LiveExtrasXlet;
import com.bydeluxe.bluray.msg.Message;

/**
 * Streamed playback from the menu: Stream on an item's actions plays it through the bd://
 * player by its clock, on the playback screen, and its end returns to the menu.
 */
public class PlaybackScreenTest {
    private LiveExtrasXlet xlet;

    /** Runs the key on the app thread, as the player's key events do, and waits for it. */
    private void key(final int code) throws InterruptedException {
        final boolean[] done = new boolean[1];
        xlet.postMessage(new Message() {
            public void dispatch() {
                xlet.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            long end = System.currentTimeMillis() + 10000;
            while (!done[0] && System.currentTimeMillis() < end) {
                done.wait(50);
            }
        }
    }

    private static Object active() {
        return AppSettings.getInstance() == null ? null : AppSettings.getInstance().getScreenManager().getActiveScreen();
    }

    @Test
    public void streamedItemPlaysByTheClockToItsEndAndReturnsToTheMenu() throws Exception {
        BdLiveServer server = null;
        try {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started by the launcher already answers there.
        }
        bdplayer.media.content.playlist.Handler.register();
        File buda = File.createTempFile("play", "");
        buda.delete();
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", buda.getPath());
        System.setProperty("dvb.persistent.root", new File(buda, "persistent").getPath());
        xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        try {
            for (int i = 0; i < 600 && !(active() instanceof ChannelMenu && AppSettings.getInstance().getApplication() == xlet); i++) {
                Thread.sleep(50);
            }
            // Movies, its first title, the row of its first item (Harbor Run): Stream.
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 600 && AppSettings.getInstance().getApplication().getFeedManager().getTotalItems() == 0; i++) {
                Thread.sleep(50);
            }
            key(KeyEvent.VK_ENTER);
            assertTrue(String.valueOf(active()), active() instanceof DownloadListItem);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 600 && !(active() instanceof PlaybackScreen); i++) {
                Thread.sleep(50);
            }
            assertTrue(active() instanceof PlaybackScreen);
            // The player runs by its clock; PAUSE holds it, PLAY runs it again.
            Thread.sleep(1500);
            key(19);
            long held = PlaybackManager.getMediaTime();
            assertTrue(held > 0);
            Thread.sleep(500);
            assertEquals(held, PlaybackManager.getMediaTime());
            key(415);
            for (int i = 0; i < 200 && PlaybackManager.getMediaTime() <= held; i++) {
                Thread.sleep(50);
            }
            assertTrue(PlaybackManager.getMediaTime() > held);
            // The popup's first button plays the stream again from its start (no resume point).
            long before = PlaybackManager.getMediaTime();
            key(461);
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 200 && PlaybackManager.getMediaTime() >= before; i++) {
                Thread.sleep(50);
            }
            assertTrue(PlaybackManager.getMediaTime() < before);
            assertTrue(active() instanceof PlaybackScreen);
            // The stream's 12 s end returns to the item's page.
            for (int i = 0; i < 1200 && !(active() instanceof MenuController); i++) {
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(active()), active() instanceof MenuController);
        } finally {
            xlet.destroyXlet(true);
            if (server != null) {
                server.stop();
            }
        }
    }
}
