package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldavik.dds.LiveExtrasXlet;
import com.bydeluxe.bluray.msg.Message;

import framework.title.TitleBoundXlet;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HSceneFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The start of the disc's Xlet on the stand-in player: its app thread, messages, timers, pause,
 * destroy and the title changes reported over IXC.
 */
public class XletLifecycleTest {
    static final String APP_THREAD = "App[" + RecordingXlet.class.getName() + "]";

    /** The disc's Xlet, recording the title changes it hears and the thread it hears them on. */
    public static class RecordingXlet extends LiveExtrasXlet {
        final ArrayList events = new ArrayList();

        public void onProgress(int title) {
            record("started " + title);
        }

        public void onFinish(int title) {
            record("destroyed " + title);
        }

        synchronized void record(String event) {
            events.add(event + " on " + Thread.currentThread().getName());
            notifyAll();
        }

        synchronized void awaitEvents(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (events.size() < count && System.currentTimeMillis() < end) {
                wait(100);
            }
        }
    }

    static XletContext context(String appId) {
        final Hashtable properties = new Hashtable();
        properties.put("dvb.org.id", "7fff1234");
        properties.put("dvb.app.id", appId);
        properties.put(XletContext.ARGS, new String[0]);
        return new XletContext() {
            public Object getXletProperty(String key) {
                return properties.get(key);
            }

            public void notifyDestroyed() {
            }
        };
    }

    private RecordingXlet xlet;

    @Before
    public void start() throws Exception {
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", "target/test-buda");
        System.setProperty("dvb.persistent.root", "target/test-persistent");
        xlet = new RecordingXlet();
        xlet.initXlet(context("4000"));
        xlet.startXlet();
        // The first message is dispatched once setUp has run.
        assertEquals(APP_THREAD, runOnAppThread(xlet, 10000));
        // The start settles with the menu or, with no server answering, the connection error.
        for (int i = 0; i < 200 && RunningPortal.active() == null; i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void destroy() throws Exception {
        xlet.destroyXlet(true);
        // destroyXlet returns once the app has finished; the thread then ends.
        for (int i = 0; i < 100 && appThreadAlive(); i++) {
            Thread.sleep(20);
        }
        assertFalse(appThreadAlive());
    }

    /** Posts a message and returns the name of the thread that ran it, or null after the timeout. */
    static String runOnAppThread(XletApplication app, long timeoutMs) throws InterruptedException {
        final String[] ranOn = new String[1];
        app.postMessage(new Message() {
            public void dispatch() {
                synchronized (ranOn) {
                    ranOn[0] = Thread.currentThread().getName();
                    ranOn.notifyAll();
                }
            }
        });
        synchronized (ranOn) {
            long end = System.currentTimeMillis() + timeoutMs;
            while (ranOn[0] == null && System.currentTimeMillis() < end) {
                ranOn.wait(50);
            }
            return ranOn[0];
        }
    }

    static boolean appThreadAlive() {
        Thread[] threads = new Thread[Thread.activeCount() + 10];
        int n = Thread.enumerate(threads);
        for (int i = 0; i < n; i++) {
            if (threads[i].getName().equals(APP_THREAD) && threads[i].isAlive()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsTheSceneAndRunsTheAppThread() {
        assertTrue(HSceneFactory.getInstance().getDefaultHScene().isShowing());
        assertTrue(appThreadAlive());
        assertTrue(AppSettings.getInstance().getApplication() == xlet);
    }

    @Test
    public void timersFireOnTheAppThreadAndEnqueueCancelsThem() throws Exception {
        final ArrayList fired = new ArrayList();
        PauseToggle kept = new PauseToggle() {
            public void togglePause() {
                fired.add("kept on " + Thread.currentThread().getName());
            }
        };
        PauseToggle cancelled = new PauseToggle() {
            public void togglePause() {
                fired.add("cancelled");
            }
        };
        xlet.enqueueAt(100, cancelled);
        xlet.enqueueAt(50, kept);
        xlet.enqueue(cancelled);
        Thread.sleep(400);
        assertEquals(APP_THREAD, runOnAppThread(xlet, 2000));
        assertEquals("[kept on " + APP_THREAD + "]", fired.toString());
    }

    @Test
    public void pauseHoldsTheAppThreadUntilStartResumesIt() throws Exception {
        xlet.pauseXlet();
        // The loop may finish its current step before it sees the pause.
        runOnAppThread(xlet, 1000);
        assertEquals(null, runOnAppThread(xlet, 300));
        xlet.startXlet();
        assertEquals(APP_THREAD, runOnAppThread(xlet, 2000));
    }

    @Test
    public void remoteKeysReachTheActiveScreenOnTheAppThread() throws Exception {
        final ArrayList keys = new ArrayList();
        AppSettings.getInstance().getScreenManager().setActiveScreen(new LayoutListener() {
            public void onLayout(int keyCode) {
                keys.add(keyCode + " on " + Thread.currentThread().getName());
            }
        });
        Component root = HSceneFactory.getInstance().getDefaultHScene().getComponent(0);
        root.dispatchEvent(new KeyEvent(root, KeyEvent.KEY_PRESSED, 0, 0, 10, KeyEvent.CHAR_UNDEFINED));
        root.dispatchEvent(new KeyEvent(root, KeyEvent.KEY_RELEASED, 0, 0, 10, KeyEvent.CHAR_UNDEFINED));
        runOnAppThread(xlet, 2000);
        assertEquals("[10 on " + APP_THREAD + "]", keys.toString());
    }

    @Test
    public void titleChangesReachTheAppOnItsThread() throws Exception {
        RegisterAccess.getInstance().setPSR(4, 2);
        TitleBoundXlet titleXlet = new TitleBoundXlet();
        titleXlet.initXlet(context("4001"));
        titleXlet.startXlet();
        xlet.awaitEvents(1);
        // The player sets the new title before it destroys the old title's Xlet.
        RegisterAccess.getInstance().setPSR(4, 3);
        titleXlet.destroyXlet(true);
        xlet.awaitEvents(2);
        assertEquals("[started 2 on " + APP_THREAD + ", destroyed 2 on " + APP_THREAD + "]",
                xlet.events.toString());
    }
}
