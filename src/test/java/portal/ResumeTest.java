package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldavik.dds.LiveExtrasXlet;
import com.bydeluxe.bluray.msg.Message;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.BindException;
import java.util.Properties;

import org.junit.Test;

import bdlive.BdLiveServer;

/**
 * The resume point through the real start and shutdown: the menu comes back at the category and
 * title of the last visit to the disc.
 */
public class ResumeTest {
    private LiveExtrasXlet xlet;

    /**
     * Runs the key on the app thread, as the player's key events do, and waits for it; key 0 only
     * waits for what the app thread has in hand.
     */
    private void key(final int code) throws InterruptedException {
        final boolean[] done = new boolean[1];
        xlet.postMessage(new Message() {
            public void dispatch() {
                if (code != 0) xlet.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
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

    /** Starts the disc's Xlet and returns its menu's active screen once the catalog has loaded. */
    private Object start() throws Exception {
        xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        for (int i = 0; i < 200; i++) {
            AppSettings settings = AppSettings.getInstance();
            if (settings != null && settings.getApplication() == xlet
                    && settings.getScreenManager().getActiveScreen() instanceof MenuScreen2) {
                break;
            }
            Thread.sleep(50);
        }
        key(0);
        return AppSettings.getInstance().getScreenManager().getActiveScreen();
    }

    /** The selected category, once its name is seen to be the one in the middle. */
    private static int category() {
        ChannelMenu home = (ChannelMenu) AppSettings.getInstance().getMenu().getHomeScreen();
        ButtonMenu names = (ButtonMenu) home.getNavigator();
        assertEquals(AppSettings.getInstance().getApplication().getFeedManager().getChannelName(home.index),
                names.texts[names.count - 1 - names.count / 2]);
        return home.index;
    }

    @Test
    public void theMenuComesBackWhereItWas() throws Exception {
        BdLiveServer server = null;
        try {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started by the launcher already answers there.
        }
        File tmp = File.createTempFile("resume", "");
        tmp.delete();
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", new File(tmp, "buda").getPath());
        System.setProperty("dvb.persistent.root", new File(tmp, "persistent").getPath());
        try {
            // The second category, its second title; the store's folder does not exist yet.
            assertEquals(0, ((ChannelMenu) start()).index);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_RIGHT);
            xlet.destroyXlet(true);
            assertTrue(start() instanceof TitleCardMenu);
            assertEquals(1, category());
            assertEquals(1, AppSettings.getInstance().getMenu().getCategoryView().selectedIndex);
            // Back to the categories and on to the third: it comes back at that category.
            key(461);
            key(KeyEvent.VK_RIGHT);
            xlet.destroyXlet(true);
            assertTrue(start() instanceof ChannelMenu);
            assertEquals(2, category());
            xlet.destroyXlet(true);
            // A store that holds the category but no title still resumes at the category.
            File file = new File(tmp, "persistent/7fff1234/4000").listFiles()[0];
            Properties saved = new Properties();
            saved.load(new FileInputStream(file));
            saved.remove("TITLE");
            saved.store(new FileOutputStream(file), "");
            assertTrue(start() instanceof ChannelMenu);
            assertEquals(2, category());
        } finally {
            xlet.destroyXlet(true);
            if (server != null) {
                server.stop();
            }
        }
    }
}
