package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The catalog menu after the real start, driven by remote keys: the categories, a category's
 * titles, a title's items, My Stuff and the sort options.
 */
public class MenuTest {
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

    private static FeedManager catalog() {
        return AppSettings.getInstance().getApplication().getFeedManager();
    }

    /** The names of the open category's titles. */
    private static String titles() {
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < catalog().getTotalContentCount(); i++) {
            names.append(catalog().getTitleName(i)).append(';');
        }
        return names.toString();
    }

    @Test
    public void keysBrowseTheThreeLevelsAndMyStuff() throws Exception {
        BdLiveServer server = null;
        try {
            // The disc's stream.properties names this port.
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started by the launcher already answers there.
        }
        File buda = File.createTempFile("menu", "");
        buda.delete();
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", buda.getPath());
        // A fresh persistent folder: no resume point of an earlier run.
        System.setProperty("dvb.persistent.root", new File(buda, "persistent").getPath());
        xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        try {
            for (int i = 0; i < 200 && !(active() instanceof ChannelMenu && AppSettings.getInstance().getApplication() == xlet); i++) {
                Thread.sleep(50);
            }
            // Level 1: the categories, Movies in the middle; right selects Television.
            ChannelMenu channels = (ChannelMenu) active();
            assertEquals(0, channels.index);
            key(KeyEvent.VK_RIGHT);
            assertEquals(1, channels.index);
            // Level 2: Enter opens its titles; right selects the second.
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof TitleCardMenu);
            assertEquals("Drama;Animation;", titles());
            key(KeyEvent.VK_RIGHT);
            // Level 3: Enter opens the second title's items on the detail page.
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof MenuController);
            assertEquals(1, ((MenuController) active()).getCurrentIndex());
            assertTrue(catalog().getTotalItems() > 0);
            String favourite = catalog().getTitleName(1);
            // Up reaches the buttons (Close); left twice is My Stuff, Enter adds the title.
            key(KeyEvent.VK_UP);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(AppSettings.getInstance().isFavorite(1));
            // Right, Enter: the sort options; down, Enter sorts by content date.
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof SortTitlesTask);
            key(KeyEvent.VK_DOWN);
            key(KeyEvent.VK_ENTER);
            assertEquals(1, SortTitlesTask.currentSortState().getType());
            key(461);
            assertTrue(active() instanceof MenuController);
            // Close goes back to the titles, Back to the categories; left twice is My Stuff.
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof TitleCardMenu);
            key(461);
            assertTrue(active() instanceof ChannelMenu);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(titles(), titles().indexOf(favourite + ";") != -1);
            // In My Stuff the title's My Stuff button removes it after the confirmation.
            int inMyStuff = titles().substring(0, titles().indexOf(favourite + ";")).split(";").length;
            for (int i = 0; i < inMyStuff; i++) {
                key(KeyEvent.VK_RIGHT);
            }
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_UP);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof BaseScreen);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            assertFalse(AppSettings.getInstance().isFavorite(inMyStuff));
        } finally {
            xlet.destroyXlet(true);
            if (server != null) {
                server.stop();
            }
        }
    }
}
