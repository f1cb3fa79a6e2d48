package portal;

import com.aldavik.dds.LiveExtrasXlet;
import com.bydeluxe.bluray.msg.Message;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.BindException;

import javax.tv.xlet.XletContext;

import bdlive.BdLiveServer;

/**
 * The disc's Xlet as the player runs it, for the tests: the BD-Live server stand-in on the port
 * the disc's stream.properties names, a fresh binding unit and persistent folder, and remote keys
 * sent on the app thread.
 */
class RunningPortal {
    /** The fresh folder: the binding unit root, with the persistent root in it. */
    final File folder;
    LiveExtrasXlet xlet;
    private BdLiveServer server;
    /** Whether the Xlet has told the player that it ended on its own. */
    volatile boolean ended;

    RunningPortal(String name) throws Exception {
        try {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started by the launcher already answers there.
        }
        folder = File.createTempFile(name, "");
        folder.delete();
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", folder.getPath());
        // A fresh persistent folder: no resume point of an earlier run.
        System.setProperty("dvb.persistent.root", new File(folder, "persistent").getPath());
    }

    /**
     * Starts a new Xlet and, given a screen class, waits until that screen of its menu is
     * active.
     */
    LiveExtrasXlet start(Class screen) throws Exception {
        xlet = new LiveExtrasXlet();
        final XletContext context = XletLifecycleTest.context("4000");
        xlet.initXlet(new XletContext() {
            public Object getXletProperty(String key) {
                return context.getXletProperty(key);
            }

            public void notifyDestroyed() {
                ended = true;
            }
        });
        xlet.startXlet();
        for (int i = 0; screen != null && i < 600 && !(screen.isInstance(active())
                && AppSettings.getInstance().getApplication() == xlet); i++) {
            Thread.sleep(50);
        }
        return xlet;
    }

    /**
     * Runs the key on the app thread, as the player's key events do, and waits for it; key 0 only
     * waits for what the app thread has in hand.
     */
    void key(final int code) throws InterruptedException {
        run(new Runnable() {
            public void run() {
                if (code != 0) xlet.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    /** Runs the task on the app thread and waits for it. */
    void run(final Runnable task) throws InterruptedException {
        final boolean[] done = new boolean[1];
        xlet.postMessage(new Message() {
            public void dispatch() {
                task.run();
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

    /** Takes the server stand-in away, or brings it back on its port. */
    void server(boolean up) throws Exception {
        if (up) {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } else {
            server.stop();
            server = null;
        }
    }

    /** Opens the first category's first title (Enter twice) and waits for its items. */
    void openFirstTitle() throws InterruptedException {
        key(KeyEvent.VK_ENTER);
        key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && catalog().getTotalItems() == 0; i++) {
            Thread.sleep(50);
        }
    }

    /** Destroys the last Xlet started and stops the server stand-in if it was started here. */
    void stop() throws Exception {
        if (xlet != null) {
            xlet.destroyXlet(true);
        }
        if (server != null) {
            server.stop();
        }
    }

    static Object active() {
        return AppSettings.getInstance() == null ? null : AppSettings.getInstance().getScreenManager().getActiveScreen();
    }

    static FeedManager catalog() {
        return AppSettings.getInstance().getApplication().getFeedManager();
    }

    /** The names of the open category's titles. */
    static String titles() {
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < catalog().getTotalContentCount(); i++) {
            names.append(catalog().getTitleName(i)).append(';');
        }
        return names.toString();
    }
}
