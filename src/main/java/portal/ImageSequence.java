/*
 * Draws several image regions as one composite picture. The first frame and its source rectangle
 * go to the ImageRegion superclass, and every frame is kept in parallel arrays. paint copies each
 * frame's source rectangle into its own destination rectangle, shifted by the point given. draw
 * and drawScaled take no account of their size and source arguments, so the sequence always
 * appears at its stored layout.
 */
package portal;

import java.awt.Graphics;
import java.awt.Image;

public class ImageSequence extends ImageRegion {

    /**
     * Index i of every array describes frame i. Each array needs at least frames.length entries,
     * and frames must not be empty because element 0 goes to the superclass.
     */
    public ImageSequence(Image frames[],
                         String resourceKey,
                         int frameXOffsets[],
                         int frameYOffsets[],
                         int frameWidths[],
                         int frameHeights[],
                         int scaledWidths[],
                         int scaledHeights[],
                         int scaledXOffsets[],
                         int scaledYOffsets[],
                         int width,
                         int height) {
        super(frames[0],
              resourceKey,
              frameXOffsets[0],
              frameYOffsets[0],
              frameWidths[0],
              frameHeights[0]);
        this.baseHeight = height;
        this.width2 = width;
        this.destY = scaledYOffsets;
        this.destX = scaledXOffsets;
        this.frames = frames;
        this.sourceX = frameXOffsets;
        this.sourceY = frameYOffsets;
        this.sourceWidth = frameWidths;
        this.sourceHeight = frameHeights;
        this.destHeight = scaledHeights;
        this.destWidth = scaledWidths;
    }

    /**
     * Frames are drawn in array order, so a later frame covers an earlier one where they overlap.
     * With x=10, destX[i]=5 and destWidth[i]=20, frame i spans 15 to 35 on screen. drawImage
     * scales the frame whenever sourceWidth[i] differs from destWidth[i].
     */
    public void paint(Graphics g, int x, int y) {
        int size = this.frames.length;

        for (int i = 0; i < size; i++) {
            g.drawImage(this.frames[i],
                        x + this.destX[i],
                        y + this.destY[i],
                        (x + this.destX[i]) + this.destWidth[i],
                        (y + this.destY[i]) + this.destHeight[i],
                        this.sourceX[i],
                        this.sourceY[i],
                        this.sourceX[i] + this.sourceWidth[i],
                        this.sourceY[i] + this.sourceHeight[i],
                        null);
        }
    }

    /**
     * width and height are not used; the frames keep the sizes given to the constructor.
     */
    public void draw(Graphics g, int x, int y, int width, int height) {
        paint(g, x, y);
    }

    public void drawScaled(Graphics g,
                           int dx1,
                           int dy1,
                           int dx2,
                           int dy2,
                           int sx1,
                           int sy1,
                           int sx2,
                           int sy2) {
        // The source corners sx1..sy2 are dropped, and the width and height computed here are then
        // not used by draw.
        draw(g, dx1, dy1, dx2 - dx1, dy2 - dy1);
    }

    public int getWidth() {
        return this.width2;
    }

    /**
     * The first frame's vertical offset is part of the height: baseHeight 40 with destY[0]=6 gives
     * 46.
     */
    public int getHeight() {
        return this.baseHeight + this.destY[0];
    }

    private Image[] frames;
    private int[] sourceX;
    private int[] sourceY;
    private int[] sourceWidth;
    private int[] sourceHeight;
    private int[] destWidth;
    private int[] destHeight;
    private int[] destX;
    private int[] destY;
    private int width2;
    private int baseHeight;
}
