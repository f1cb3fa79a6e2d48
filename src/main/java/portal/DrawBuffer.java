/*
 * Keeps one shared offscreen image and its Graphics2D in static fields and copies regions of it to
 * the screen through SceneGraphics. create must run before any method that uses graphics; after
 * dispose those fields are null until create runs again.
 */
package portal;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

public class DrawBuffer {
    public static Image image;
    public static Graphics2D graphics;
    private static int width, height;
    
    public DrawBuffer() {
    }

    public static void create(int size_x, int size_y) {
        image = SceneGraphics.createBuffer(size_x, size_y);
        graphics = (Graphics2D)image.getGraphics();
        width = size_x;
        height = size_y;
        // Src is the starting mode, so drawing into a fresh buffer overwrites pixels, alpha
        // included, until enableAlphaBlending is called.
        disableAlphaBlending();
    }

    /**
     * Copies the buffer's top-left draw_x by draw_y area to dest; for a 1920 by 1080 buffer, a
     * draw_x of 2000 throws.
     */
    public static void copyRegion(int dest_x, int dest_y, int draw_x, int draw_y) {
        if (draw_x > width || draw_y > height) {
            throw new IllegalArgumentException("Attempting to draw area larger than buffer");
        }
        SceneGraphics.drawImage(image, dest_x, dest_y, dest_x + draw_x, dest_y + draw_y,
                                       0, 0, draw_x, draw_y);
    }
    
    /**
     * dest_x and dest_y act as width and height here: the rectangle at src_x, src_y is drawn back
     * to the same place.
     */
    public static void duplicateRegion(int src_x, int src_y, int dest_x, int dest_y) {
        if (dest_x > width || dest_y > height) {
            throw new IllegalArgumentException("Attempting to draw area larger than buffer");
        }
        SceneGraphics.drawImage(image, src_x, src_y, src_x + dest_x, src_y + dest_y,
                                       src_x, src_y, src_x + dest_x, src_y + dest_y);
    }

    public static void dispose() {
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
        if (image != null) {
            SceneGraphics.destroyBuffer(image);
            image = null;
        }
    }

    /**
     * The width and height parameters shadow the static fields inside this method.
     */
    public static void setClip(int x, int y, int width, int height) {
        graphics.setClip(x, y, width, height);
    }

    public static void resetClip() {
        graphics.setClip(null);
    }
    
    /**
     * The Clear composite makes fillRect wipe the area to fully transparent whatever the color;
     * the previous composite is restored afterwards.
     */
    public static void clearRegion(int rect_x, int rect_y, int rect_w, int rect_h) {
        Composite prev = graphics.getComposite();
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(rect_x, rect_y, rect_w, rect_h);
        graphics.setComposite(prev);
    }

    public static void enableAlphaBlending() {
        graphics.setComposite(AlphaComposite.SrcOver);
    }
    
    public static void disableAlphaBlending() {        
        graphics.setComposite(AlphaComposite.Src);        
    }    
    
    public static void translate(int x, int y) {
        graphics.translate(x, y);
    }
}
