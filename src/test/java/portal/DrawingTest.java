package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.bydeluxe.bluray.msg.Message;
import com.bydeluxe.bluray.msg.MessageQueue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import org.havi.ui.HSceneFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The element tree drawn by its root into the back buffer: repaint regions, the expose path,
 * animations, the skin images and pictures fetched by URL, and the layout and text rules.
 */
public class DrawingTest {
    /** Keeps posted messages for the test to dispatch, as the app thread would. */
    static class Queue implements MessageQueue {
        final ArrayList messages = new ArrayList();

        public synchronized void postMessage(Message message) {
            messages.add(message);
            notifyAll();
        }

        synchronized Message take(long timeoutMs) throws InterruptedException {
            long end = System.currentTimeMillis() + timeoutMs;
            while (messages.isEmpty() && System.currentTimeMillis() < end) {
                wait(50);
            }
            return messages.isEmpty() ? null : (Message) messages.remove(0);
        }

        /** Dispatches messages until one of the given kind has run. */
        void dispatchUntil(Class kind) throws Exception {
            for (Message m = take(5000); m != null; m = take(5000)) {
                m.dispatch();
                if (kind.isInstance(m)) {
                    return;
                }
            }
        }
    }

    static Queue queue = new Queue();

    @BeforeClass
    public static void showScene() {
        System.setProperty("bluray.vfs.root", "disc");
        SceneGraphics.init(queue);
        SceneGraphics.show();
        DrawBuffer.create(1920, 1080);
        new AppSettings(null).configure("89005", 598, 554, 1105, 86, 90, 599);
    }

    @AfterClass
    public static void closeScene() {
        DrawBuffer.dispose();
        SceneGraphics.shutdown();
    }

    static int pixel(int x, int y) {
        return ((BufferedImage) DrawBuffer.image).getRGB(x, y);
    }

    static void mark(int x, int y) {
        DrawBuffer.graphics.setColor(Color.green);
        DrawBuffer.graphics.fillRect(x, y, 1, 1);
    }

    @Test
    public void changedElementsRepaintOnlyTheirRegionAndAnExposeRepaintsAll() throws Exception {
        PortalController root = new PortalController();
        SceneGraphics.setPainter(root);
        ColoredRect rect = new ColoredRect(root, 100, 100, 50, 50, Color.red, 1);
        rect.setEnabled(true);
        root.update();
        assertEquals(Color.red.getRGB(), pixel(120, 120));

        mark(500, 500);
        rect.setRange(300, 100);
        root.update();
        assertEquals(0, pixel(120, 120));
        assertEquals(Color.red.getRGB(), pixel(320, 120));
        assertEquals(Color.green.getRGB(), pixel(500, 500));

        rect.setEnabled(false);
        root.update();
        assertEquals(0, pixel(320, 120));
        assertEquals(Color.green.getRGB(), pixel(500, 500));

        // An expose of the window posts a repaint that paints the whole screen again.
        queue.messages.clear();
        HSceneFactory.getInstance().getDefaultHScene().getComponent(0).paint(null);
        queue.dispatchUntil(RepaintMessage.class);
        assertEquals(0, pixel(500, 500));
    }

    @Test
    public void anAnimationStepsOncePerFrameAndEndsAtItsLastFrame() {
        PortalController root = new PortalController();
        ColoredRect rect = new ColoredRect(root, 0, 0, 10, 10, Color.blue, 1);
        BatchStyler slide = new BatchStyler(root, 3);
        slide.setItem(rect);
        slide.setXs(new int[] { 10, 20, 30 });
        slide.start();
        root.onFrame();
        assertEquals(10, rect.getX());
        root.onFrame();
        assertEquals(20, rect.getX());
        assertTrue(root.hasChild(slide));
        root.onFrame();
        assertEquals(30, rect.getX());
        assertFalse(root.hasChild(slide));
        root.onFrame();
        assertEquals(30, rect.getX());
    }

    @Test
    public void skinImagesLoadFromTheImageFolderAndPicturesByUrlReachTheirBox() throws Exception {
        UiImageCache images = new UiImageCache();
        images.loadLoadingScreen();
        assertEquals(1100, ImageAnimator.icon7.getImage().getWidth(null));
        assertEquals(1043, ImageAnimator.icon7.getWidth());

        ImageCache cache = new ImageCache(queue, 1000000);
        ImageBox box = new ImageBox(new PortalController(), cache, ImageAnimator.icon7, 0, 0, 47, 43, 1);
        String url = new File("disc/BDMV/JAR/89005/images/moon.png").toURI().toURL().toString();
        queue.messages.clear();
        box.setImageWithCache(url, true);
        assertTrue(box.getImage() == ImageAnimator.icon7);
        cache.maintain();
        queue.dispatchUntil(CallMessage.class);
        assertNotSame(ImageAnimator.icon7, box.getImage());
        assertEquals(47, box.getImage().getWidth());

        box.reset();
        assertTrue(box.getImage() == ImageAnimator.icon7);
    }

    @Test
    public void aMissingPictureLeavesTheIcon() throws Exception {
        ImageCache cache = new ImageCache(queue, 1000000);
        ImageBox box = new ImageBox(new PortalController(), cache, ImageAnimator.icon7, 0, 0, 47, 43, 1);
        queue.messages.clear();
        box.setImageWithCache(new File("disc/none.png").toURI().toURL().toString(), true);
        cache.maintain();
        queue.dispatchUntil(CallMessage.class);
        assertTrue(box.getImage() == ImageAnimator.icon7);
    }

    @Test
    public void overlappingRegionsMergeAndTheScreenEdgeCutsThem() {
        PortalController root = new PortalController();
        ColoredRect a = new ColoredRect(root, -20, 0, 50, 40, Color.red, 1);
        ColoredRect b = new ColoredRect(root, 20, 30, 40, 40, Color.blue, 2);
        ColoredRect c = new ColoredRect(root, 1900, 1060, 100, 100, Color.red, 1);
        a.setEnabled(true);
        b.setEnabled(true);
        c.setEnabled(true);
        mark(55, 5);
        root.update();
        // The merged region spans both, so the marked pixel in its corner is cleared.
        assertEquals(0, pixel(55, 5));
        assertEquals(Color.blue.getRGB(), pixel(25, 35));
        assertEquals(Color.red.getRGB(), pixel(1919, 1079));
    }

    @Test
    public void hiddenOrTransparentElementsDoNotPaint() {
        PortalController root = new PortalController();
        ColoredRect rect = new ColoredRect(root, 700, 700, 10, 10, Color.red, 1);
        rect.setEnabled(true);
        rect.setDelay(0);
        root.update();
        assertEquals(0, pixel(705, 705));
        rect.setDelay(50);
        root.update();
        assertEquals(128, pixel(705, 705) >>> 24, 1);
        rect.setEnabled(false);
        root.update();
        assertEquals(0, pixel(705, 705));
    }

    @Test
    public void layoutValuesParseWithSpacesAndMissingBrackets() {
        int[][] rows = PathResolver.parseIntArrays("0,72,641);(1226, 91)");
        assertEquals(641, rows[0][2]);
        assertEquals(91, rows[1][1]);
        Color[] colors = PathResolver.parseColors("white;(34,38,104)");
        assertEquals(Color.white, colors[0]);
        assertEquals(new Color(34, 38, 104), colors[1]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownColourNameIsRejected() {
        PathResolver.parseColors("blurple");
    }

    @Test
    public void textWrapsToTheWidthAndIsCutWithAnEllipsisAtTheHeight() {
        Graphics2D g = DrawBuffer.graphics;
        Font font = new Font("SansSerif", Font.PLAIN, 20);
        int lineHeight = g.getFontMetrics(font).getHeight();
        String text = "one two three four five six seven eight nine ten";
        int width = g.getFontMetrics(font).stringWidth("one two three");
        ArrayList lines = PathResolver.wrapText(text, g.getFontMetrics(font), width, 0, false);
        assertEquals("one two three", lines.get(0));
        assertTrue(lines.size() > 2);

        ArrayList cut = PathResolver.truncateLines(g, font, text, width, lineHeight * 2, "...");
        assertEquals(2, cut.size());
        assertTrue(((String) cut.get(1)).endsWith("..."));
        assertTrue(g.getFontMetrics(font).stringWidth((String) cut.get(1)) <= width);
    }

    @Test
    public void aSetFontLastsBeyondOnePaint() {
        PortalController root = new PortalController();
        Font small = new Font("SansSerif", Font.PLAIN, 10);
        WrappedText text = new WrappedText(root, new Font("SansSerif", Font.PLAIN, 30), Color.white, "x", 0, 0, 100, 50, 1);
        text.setFont(small);
        text.paint(DrawBuffer.graphics);
        text.paint(DrawBuffer.graphics);
        assertEquals(small, text.font);
    }
}
