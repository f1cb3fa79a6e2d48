package portal;

/**
 * One state (normal, selected or active) of a button skin: the right, fill and left image files
 * and the button's width and height.
 */
public class ButtonFrame
{
	private final int width;
	private final int height;

	public ButtonFrame(String[] files, int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/** The button's width. */
	public int getStart()
	{
		return width;
	}

	/** The button's height. */
	public int getEnd()
	{
		return height;
	}
}
