/*
 * Static holder for the single HAVi scene and its drawing context. init creates the default scene,
 * a 1920x1080 root component and a key adapter tied to the message queue. show makes the scene
 * visible, focuses the root and takes its Graphics2D, which the metric, draw and clear methods
 * then use. init must run before show, and show before any drawing or metric call, because
 * graphics stays null until show. shutdown disposes the graphics and the scene.
 */
package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.dvb.ui.DVBBufferedImage;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public class SceneGraphics {
    private static HScene scene;
    private static Graphics2D graphics;
    private static KeyMessageAdapter keyHandler;
    private static Component rootComponent;
    private static Paintable painter;
    private static ArrayList keyListeners;
    /**
     * This is fully transparent black, so unpainted areas of the scene and root stay transparent.
     */
    private static final Color clearColor = new Color(0, 0, 0, 0);


    public static void init(MessageQueue queue) {
        scene = createScene();
        rootComponent = createRootComponent(queue);
        keyHandler = new KeyMessageAdapter(queue);
        // The listener list exists only after init; calling addKeyListener or removeKeyListener
        // before then fails.
        keyListeners = new ArrayList();

        ((Container) scene).add(rootComponent);
        rootComponent.setBounds(0, 0, 1920, 1080);
        rootComponent.addKeyListener(keyHandler);

        // The root component also serves as ImageLoader's tracker component.
        ImageLoader.setTrackerComponent(rootComponent);
    }


    public static void shutdown() {
        if (scene == null) {
            return;
        }

        // graphics is still null here if show never ran.
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }

        // rootComponent and keyListeners are left in place.
        rootComponent.removeKeyListener(keyHandler);
        keyHandler = null;

        scene.setVisible(false);
        scene.dispose();
        scene = null;
    }


    public static void show() {
        scene.setVisible(true);

        rootComponent.requestFocus();
        graphics = (Graphics2D) rootComponent.getGraphics();
        // With Src, drawing replaces destination pixels, alpha included, instead of blending with
        // them.
        graphics.setComposite(AlphaComposite.Src);
    }


    public static void addKeyListener(KeyListener keyListener) {
        keyListeners.add(keyListener);
    }


    public static void removeKeyListener(KeyListener keyListener) {
        keyListeners.remove(keyListener);
    }


    /**
     * destroyBuffer casts to DVBBufferedImage, so a buffer passed there should come from this
     * method.
     */
    public static Image createBuffer(int w, int h) {
        Logger.log(1, "Creating buffer:", w, h);
        return new DVBBufferedImage(w, h);
    }


    public static void destroyBuffer(Image buffer) {
        if (buffer != null) {
            Logger.log(1, "Destroying buffer");
            buffer.flush();
            ((DVBBufferedImage) buffer).dispose();
        }
    }


    /**
     * All three metric helpers read from the screen graphics, so they need show to have run.
     */
    public static int stringWidth2(Font font, String text) {
        return graphics.getFontMetrics(font).stringWidth(text);
    }


    public static int getAscent2(Font font) {
        return graphics.getFontMetrics(font).getAscent();
    }


    public static int getLineHeight(Font font) {
        return graphics.getFontMetrics(font).getHeight();
    }


    public static void drawImage(Image image, int dstx1, int dsty1, int dstx2, int dsty2, int srcx1,
            int srcy1, int srcx2, int srcy2) {
        graphics.drawImage(image, dstx1, dsty1, dstx2, dsty2, srcx1, srcy1, srcx2, srcy2, null);
    }


    public static void clearRect(int x, int y, int w, int h) {
        // The Clear composite makes the rectangle fully transparent. The previous composite is
        // restored afterwards so later draws keep the Src mode.
        Composite original = graphics.getComposite();
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(x, y, w, h);
        graphics.setComposite(original);
    }


    public static void sync2() {
        // Toolkit.sync flushes pending drawing to the display.
        Toolkit.getDefaultToolkit().sync();
    }


    private static HScene createScene() {
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        ((Component) scene).setBackground(clearColor);
        return scene;
    }


    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    private static Component createRootComponent(MessageQueue postman) {
        Component component = new RepaintSurface(postman);
        component.setBackground(clearColor);
        return component;
    }


    static void dispatchKeyEvent(KeyEvent e, int type) {
        // 401, 402 and 400 are AWT's KEY_PRESSED, KEY_RELEASED and KEY_TYPED. Any other type is
        // ignored. Listeners are called in registration order.
        if (type == 401) {
            for (int i = 0, last = keyListeners.size(); i < last; i++) {
                ((KeyListener) keyListeners.get(i)).keyPressed(e);
            }

        } else if (type == 402) {
            for (int i = 0, last = keyListeners.size(); i < last; i++) {
                ((KeyListener) keyListeners.get(i)).keyReleased(e);
            }
        } else if (type == 400) {
            for (int i = 0, last = keyListeners.size(); i < last; i++) {
                ((KeyListener) keyListeners.get(i)).keyTyped(e);
            }
        }
    }


    /**
     * Sets what flush paints through: the root of the element tree.
     */
    public static void setPainter(Paintable paintable) {
        painter = paintable;
    }


    /**
     * This does nothing until setPainter has been given a non-null painter.
     */
    static void flush() {
        if (painter == null) {
            return;
        }
        painter.paint(graphics);
    }
}
