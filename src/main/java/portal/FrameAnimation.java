package portal;

/**
 * Animates a PositionedImage through the frames, offsets, sizes and delays
 * given on construction.
 */
public class FrameAnimation extends PositionedImage implements MenuEntry {
    private ImageRegion[] frames;
    private int[] xOffsets;
    private int[] yOffsets;
    private int[] widths;
    private int[] heights;
    private int[] delays;
    private int currentIndex;

    /**
     * Every array is indexed by frame and must be at least as long as images. Frame 0 supplies the
     * initial image, bounds and delay. Offsets are stored relative to frame 0.
     */
    public FrameAnimation(ViewListener layer, ImageRegion[] images, int[] xs, int[] ys, int[] widths, int[] heights, int[] delays, int style) {
        super(layer, images[0], xs[0], ys[0], widths[0], heights[0], delays[0], style);

        this.frames = images;
        this.xOffsets = toRelativeOffsets(xs);
        this.yOffsets = toRelativeOffsets(ys);
        this.widths = widths;
        this.heights = heights;
        this.delays = delays;
        this.currentIndex = 0;
    }

    /**
     * Create an animation whose frames all have a width and height of -1.
     */
    public FrameAnimation(ViewListener layer, ImageRegion[] images, int[] xs, int[] ys, int[] delays, int style) {
        this(layer,images,xs,ys,createFilled(-1,images.length),createFilled(-1,images.length),delays,style);
    }

    /**
     * Create an animation where all frames share the same position and delay.
     */
    public FrameAnimation(ViewListener layer, ImageRegion[] images, int x, int y, int delay, int style) {
        this(layer,images,createFilled(x,images.length),createFilled(y,images.length),createFilled(delay,images.length),style);
    }

    public void setLevel(int i) {
        // Does nothing when the frame is already current, so bounds and delay are not reapplied.
        if (this.currentIndex == i) {
            return;
        }

        this.applyFrame(i);
    }

    public int getLevel() {
        return this.currentIndex;
    }

    /** How far the current frame stands below the first. */
    public int getVerticalOffset() {
        return this.yOffsets[this.currentIndex];
    }

    @Override
    public void setDelay(int i) {
        // Overwrites every frame's delay, so per-frame delays given at construction are replaced.
        int length = this.delays.length;
        for (int j=0; j<length;j++) {
            this.delays[j] = i;
        }

        super.setDelay(i);
    }

    private void applyFrame(int i) {
        // position of the first frame, derived from the current frame's offset
        int x = -1 * xOffsets[this.currentIndex] + getX();
        int y = -1 * yOffsets[this.currentIndex] + getY();

        this.currentIndex = i;
        setImage(frames[i]);
        setBounds(x + xOffsets[i], y + yOffsets[i], widths[i], heights[i]);
        super.setDelay(delays[i]);
    }

    protected static int[] createFilled(int i, int length) {
        int[] iArr = new int[length];

        for (int j=0; j<length; j++) {
            iArr[j] = i;
        }
        return iArr;
    }

    //this method takes the given frame offsets and turns them into
    // relative offsets where the first frame offset is considered 0.
    private static int[] toRelativeOffsets(int[] iArr) {
        // Example: {50,60,45} becomes {0,10,-5}. An empty array throws here.
        int output[] = new int[iArr.length];
        int base = iArr[0];

        for (int i=0; i<output.length; i++) {
            output[i] = iArr[i] - base;
        }

        return output;
    }
}
