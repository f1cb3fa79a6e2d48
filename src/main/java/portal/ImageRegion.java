/*
 * Describes a rectangle inside an image and draws it, whole or in part, scaled to a destination
 * rectangle through Graphics.drawImage.
 */
package portal;

import java.awt.Graphics;
import java.awt.Image;

public class ImageRegion {
    private Image image;
    private String name;
    private int x;
    private int y;
    private int width;
    private int height;


    public ImageRegion(Image image) {
        // An image that has not finished loading reports a width and height of -1 through AWT, and
        // that would become the region size.
        this(image, "", 0, 0, image.getWidth(null), image.getHeight(null));
    }


    public ImageRegion(Image image, String name, int x, int y, int width, int height) {
        this.image = image;
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }


    public Image getImage() {
        return image;
    }


    /**
     * The whole region is scaled into the destination. For example, a region at (10,20) sized
     * 30x40, drawn at 0,0 with size 60x80, reads source (10,20)-(40,60) at double size.
     */
    public void draw(Graphics g, int x, int y, int width, int height) {
        g.drawImage(image, x, y, x + width, y + height, this.x, this.y, this.x + this.width, this.y +
                this.height, null);
    }


    /**
     * Source coordinates are relative to the region's origin and are not clamped to its size.
     */
    public void drawScaled(Graphics g, int dstx1, int dsty1, int dstx2, int dsty2, int srcx1,
            int srcy1, int srcx2, int srcy2) {
        g.drawImage(image, dstx1, dsty1, dstx2, dsty2, this.x + srcx1, this.y + srcy1, this.x +
                srcx2, this.y + srcy2, null);
    }


    public int getX() {
        return x;
    }


    public int getY() {
        return y;
    }


    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }

}
