/* Stand-in for the Blu-ray player that runs the disc's Xlets (a device, not served by any registry). */
package player;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

/**
 * Does the player's part: sets the system properties and registers a player sets, starts the disc's
 * Xlet in its context, turns keyboard keys into remote-control keys, switches titles (starting the
 * title-bound Xlet in each new title) and destroys the Xlets when the window closes.
 * <p>
 * Options: --screenshot FILE [--at SECONDS] writes a PNG of the window content; --exit-after SECONDS
 * closes the window as a user would; --title-switch-at SECONDS switches to the next title.
 */
public class Launcher {
    private static final String MAIN_XLET = "com.aldavik.dds.LiveExtrasXlet";
    private static final String TITLE_XLET = "framework.title.TitleBoundXlet";

    /** Keyboard key, remote-control key code. The T key switches title. */
    private static final int[][] KEYS = {
        {KeyEvent.VK_ENTER, 10},        // OK
        {KeyEvent.VK_LEFT, 37},
        {KeyEvent.VK_UP, 38},
        {KeyEvent.VK_RIGHT, 39},
        {KeyEvent.VK_DOWN, 40},
        {KeyEvent.VK_ESCAPE, 461},      // POPUP_MENU
        {KeyEvent.VK_BACK_SPACE, 461},
        {KeyEvent.VK_SPACE, 19},        // PAUSE
        {KeyEvent.VK_P, 415},           // PLAY
        {KeyEvent.VK_S, 462},           // STILL_OFF
        {KeyEvent.VK_F, 417},           // FAST_FWD
        {KeyEvent.VK_R, 412},           // REWIND
        {KeyEvent.VK_PAGE_UP, 424},     // TRACK_PREV
        {KeyEvent.VK_PAGE_DOWN, 425},   // TRACK_NEXT
    };

    private static final Launcher player = new Launcher();

    private static final TitleContext titleContext = new TitleContext() {
        /** The title has no autostart playlist. */
        public ServiceContentHandler[] getServiceContentHandlers() {
            return new ServiceContentHandler[0];
        }

        public void start(final Title title, boolean restart) {
            new Thread("title switch") {
                public void run() {
                    player.selectTitle(((DiscTitle) title).number);
                }
            }.start();
        }
    };

    private final Timer timer = new Timer(true);
    private final Hashtable contexts = new Hashtable();
    private String orgId;
    private volatile Xlet mainXlet;
    private volatile Xlet titleXlet;
    private boolean closing;

    /** A title of the disc, as the player's service information hands it out. */
    public static class DiscTitle implements Title {
        private final int number;

        public DiscTitle(int number) {
            this.number = number;
        }
    }

    /** An Xlet's context: its ids, its arguments and the way it tells the player it has ended. */
    private class Context implements XletContext {
        private final Hashtable properties = new Hashtable();

        Context(String appId, String[] args) {
            properties.put("dvb.org.id", orgId);
            properties.put("dvb.app.id", appId);
            properties.put(ARGS, args);
        }

        public Object getXletProperty(String key) {
            return properties.get(key);
        }

        /** The Xlet has ended on its own; when it is the disc's Xlet, the player closes. */
        public void notifyDestroyed() {
            if (this == context(mainXlet)) {
                System.out.println("player: the disc's Xlet has ended");
                mainXlet = null;
                closeLater();
            } else if (this == context(titleXlet)) {
                titleXlet = null;
            }
        }
    }

    public static TitleContext getTitleContext() {
        return titleContext;
    }

    public static void main(String[] args) throws Exception {
        File screenshot = null;
        double at = 10;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--screenshot")) {
                screenshot = new File(args[++i]);
            } else if (args[i].equals("--at")) {
                at = Double.parseDouble(args[++i]);
            } else if (args[i].equals("--exit-after")) {
                player.later(Double.parseDouble(args[++i]), new Runnable() {
                    public void run() {
                        player.closeWindow();
                    }
                });
            } else if (args[i].equals("--title-switch-at")) {
                player.later(Double.parseDouble(args[++i]), new Runnable() {
                    public void run() {
                        player.selectTitle(RegisterAccess.getInstance().getPSR(4) + 1);
                    }
                });
            } else {
                System.err.println("usage: player.Launcher [--screenshot FILE [--at SECONDS]] "
                        + "[--exit-after SECONDS] [--title-switch-at SECONDS]");
                System.exit(2);
            }
        }
        if (screenshot != null) {
            final File file = screenshot;
            player.later(at, new Runnable() {
                public void run() {
                    player.screenshot(file);
                }
            });
        }
        setUp();
        // The BD-Live server stand-in is started here.
        // The disc's stream.properties (host.override) points the portal at this port.
        bdlive.BdLiveServer.start(new File("stubs/bdlive/data"), Integer.getInteger("bdlive.port", 8089).intValue());
        // The player's media player for bd:// locators, found through JMF's own lookup.
        bdplayer.media.content.playlist.Handler.register();
        player.start();
    }

    /** Sets the system properties and registers that a player sets, where not set already. */
    private static void setUp() {
        File project = new File(System.getProperty("user.dir"));
        setDefault("bluray.vfs.root", new File(project, "disc").getPath());
        setDefault("bluray.bindingunit.root", new File(project, "target" + File.separator + "buda").getPath());
        setDefault("dvb.persistent.root", new File(project, "target" + File.separator + "persistent").getPath());
        setDefault("bluray.localstorage.level", "1");
        setDefault("aacs.bluray.online.capability", "YES");
        setDefault("bluray.network.connected", "YES");
        setDefault("bluray.profile.2", "YES");
        new File(System.getProperty("bluray.bindingunit.root")).mkdirs();
        new File(System.getProperty("dvb.persistent.root")).mkdirs();

        RegisterAccess registers = RegisterAccess.getInstance();
        registers.setPSR(4, 1);       // title number: the disc's Xlet runs in title 1
        registers.setPSR(13, 0xFF);   // parental level: no limit
        String language = Locale.getDefault().getISO3Language();
        if (language.length() != 3) {
            language = "eng";
        }
        registers.setPSR(18, (language.charAt(0) << 16) | (language.charAt(1) << 8) | language.charAt(2));
    }

    private static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }

    private void start() throws Exception {
        orgId = readOrgId();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
            public boolean dispatchKeyEvent(KeyEvent e) {
                return remoteKey(e);
            }
        });
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent e) {
                if (e.getID() == WindowEvent.WINDOW_CLOSING) {
                    closeLater();
                }
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        mainXlet = load(MAIN_XLET, new Context("4000", new String[0]));
        mainXlet.startXlet();
    }

    /** The organisation id: the 4 bytes at offset 40 of the disc's CERTIFICATE/id.bdmv, in hex. */
    private static String readOrgId() throws Exception {
        RandomAccessFile file = new RandomAccessFile(new File(System.getProperty("bluray.vfs.root"),
                "CERTIFICATE" + File.separator + "id.bdmv"), "r");
        try {
            file.seek(40);
            String hex = "0000000" + Integer.toHexString(file.readInt());
            return hex.substring(hex.length() - 8);
        } finally {
            file.close();
        }
    }

    /** Loads an Xlet of the disc by its class name and initialises it in the context. */
    private Xlet load(String className, Context context) throws Exception {
        Xlet xlet = (Xlet) Class.forName(className).getConstructor(new Class[0]).newInstance(new Object[0]);
        contexts.put(xlet, context);
        xlet.initXlet(context);
        return xlet;
    }

    private Object context(Xlet xlet) {
        return xlet == null ? null : contexts.get(xlet);
    }

    /**
     * Starts a title: PSR 4 takes its number, the old title's Xlet is destroyed and the title-bound
     * Xlet starts in a context of its own.
     */
    synchronized void selectTitle(int title) {
        if (closing) {
            return;
        }
        System.out.println("player: title " + title);
        RegisterAccess.getInstance().setPSR(4, title);
        destroy(titleXlet);
        titleXlet = null;
        try {
            Xlet xlet = load(TITLE_XLET, new Context("4001", new String[0]));
            titleXlet = xlet;
            xlet.startXlet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Translates a keyboard key into the remote-control key and sends it to the focused component. */
    private boolean remoteKey(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_T) {
            new Thread("title switch") {
                public void run() {
                    selectTitle(RegisterAccess.getInstance().getPSR(4) + 1);
                }
            }.start();
            return true;
        }
        if (e.getID() == KeyEvent.KEY_TYPED) {
            return true;
        }
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i][0] == e.getKeyCode()) {
                KeyEvent remote = new KeyEvent(e.getComponent(), e.getID(), e.getWhen(), 0, KEYS[i][1],
                        KeyEvent.CHAR_UNDEFINED);
                KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(e.getComponent(), remote);
            }
        }
        return true;
    }

    /** Closes the window as a user would, or ends at once if there is none. */
    private void closeWindow() {
        Frame frame = showingFrame();
        if (frame == null) {
            closeLater();
        } else {
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                    new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
    }

    /** Destroys the Xlets off the event thread (they release their scene on it), then exits. */
    private void closeLater() {
        new Thread("player close") {
            public void run() {
                synchronized (Launcher.this) {
                    if (closing) {
                        return;
                    }
                    closing = true;
                    System.out.println("player: closing");
                    destroy(titleXlet);
                    destroy(mainXlet);
                }
                System.exit(0);
            }
        }.start();
    }

    private static void destroy(Xlet xlet) {
        if (xlet == null) {
            return;
        }
        try {
            xlet.destroyXlet(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void screenshot(File file) {
        Frame frame = showingFrame();
        if (frame == null) {
            System.out.println("player: no window to take a screenshot of");
            return;
        }
        try {
            Component scene = frame.getComponent(0);
            Rectangle bounds = new Rectangle(scene.getLocationOnScreen(), scene.getSize());
            ImageIO.write(new Robot().createScreenCapture(bounds), "png", file);
            System.out.println("player: screenshot " + file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Frame showingFrame() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isShowing()) {
                return frames[i];
            }
        }
        return null;
    }

    private void later(double seconds, final Runnable task) {
        timer.schedule(new TimerTask() {
            public void run() {
                task.run();
            }
        }, (long) (seconds * 1000));
    }
}
