package portal;

/**
 * The sizes of the title-card carousel: the card in focus, the cards beside it (inner) and the
 * cards at the edges (outer).
 */
public class ScreenInfo
{
	/** A width and height pair. */
	public static class Size
	{
		private final int[] dimensions;

		public Size(int width, int height)
		{
			dimensions = new int[] { width, height };
		}

		/** {width, height}. */
		public int[] getDimensions()
		{
			return dimensions;
		}
	}

	private final Size size;
	private final int innerWidth;
	private final int innerHeight;
	private final int outerWidth;
	private final int outerHeight;

	public ScreenInfo(Size size, int innerWidth, int innerHeight, int outerWidth, int outerHeight)
	{
		this.size = size;
		this.innerWidth = innerWidth;
		this.innerHeight = innerHeight;
		this.outerWidth = outerWidth;
		this.outerHeight = outerHeight;
	}

	public Size getSize()
	{
		return size;
	}

	public int getInnerWidth()
	{
		return innerWidth;
	}

	public int getInnerHeight()
	{
		return innerHeight;
	}

	public int getOuterWidth()
	{
		return outerWidth;
	}

	public int getOuterHeight()
	{
		return outerHeight;
	}
}
