package portal;

/**
 *
 * An array of images displayed as an animation sequence.
 */
public class ButtonGrid extends FrameAnimation
{
	/**
	 * @param display
	 * @param frames
	 * @param x the x position of each frame
	 * @param y the y position of each frame
	 * @param level
	 */
	public ButtonGrid(ViewListener display, ImageRegion[] frames, int[] x, int[] y, int level)
	{
		// Every frame gets the same value 100. The arrays are sized by frames.length, so null
		// frames fail here.
		super(display, frames, x, y, FrameAnimation.createFilled(100, frames.length), level);
	}
	
	/**
	 * @param display
	 * @param frames
	 * @param x the x position used for all frames
	 * @param y the y position used for all frames
	 * @param level
	 */
	public ButtonGrid(ViewListener display, ImageRegion[] frames, int x, int y, int level)
	{
		// One x and one y are repeated once for each frame.
		this(display, frames, FrameAnimation.createFilled(x, frames.length), FrameAnimation.createFilled(y, frames.length), level);
	}
}
