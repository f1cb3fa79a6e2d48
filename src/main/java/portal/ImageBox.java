package portal;

/**
 * An image element that shows a picture fetched by URL through the image cache. Until the
 * picture has arrived, and after reset, it shows its icon (a placeholder region).
 */
public class ImageBox extends PositionedImage implements TimeSource
{
	private final CacheStore cache;
	private ImageRegion icon;
	private String imagePath;

	public ImageBox(ViewListener parent, CacheStore cache, ImageRegion icon, int left, int top, int width, int height,
			int zOrder)
	{
		super(parent, icon, left, top, width, height, zOrder);
		this.cache = cache;
		this.icon = icon;
	}

	/**
	 * Shows the picture at the URL as soon as the cache holds it. With showIcon the icon is shown
	 * while it loads; else the current picture stays until then.
	 */
	public void setImageWithCache(String path, boolean showIcon)
	{
		if (path != null && path.equals(imagePath))
		{
			return;
		}
		if (imagePath != null)
		{
			cache.unregisterCallback(imagePath, this);
		}
		imagePath = path;
		ImageRegion image = path == null ? null : cache.getImage(path, this);
		if (image != null)
		{
			setImage(image);
		}
		else if (showIcon)
		{
			setImage(icon);
		}
	}

	public String getImagePath()
	{
		return imagePath;
	}

	/**
	 * Shows the picture if the cache has it; called by the cache when its download ends.
	 */
	public void refresh()
	{
		ImageRegion image = imagePath == null ? null : cache.getImage(imagePath, this);
		setImage(image != null ? image : icon);
	}

	/**
	 * Sets the placeholder, shown while no picture is.
	 */
	public void setIcon(ImageRegion icon)
	{
		boolean showingIcon = getImage() == this.icon;
		this.icon = icon;
		if (showingIcon)
		{
			setImage(icon);
		}
	}

	/**
	 * Forgets the picture and shows the icon again.
	 */
	public void reset()
	{
		if (imagePath != null)
		{
			cache.unregisterCallback(imagePath, this);
			imagePath = null;
		}
		setImage(icon);
	}

	/**
	 * The bytes the picture will take once loaded: the cache counts it while it loads.
	 */
	public long getTime()
	{
		return (long) getWidth() * getHeight2() * 4;
	}
}
