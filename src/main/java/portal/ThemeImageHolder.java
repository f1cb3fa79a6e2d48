package portal;

import java.awt.Image;
import java.util.StringTokenizer;

/**
 * The image sheets of a skin's image properties and the regions cut from them. A region spec is
 * "sheet,x,y,w,h", sheet counting from 1 in the order of the image1..imageN paths. Deferred sheets
 * are loaded when their first region is cut.
 */
public class ThemeImageHolder
{
	private String[] paths = new String[0];
	private Image[] images = new Image[0];

	public void setImagePaths(boolean deferred, String[] paths)
	{
		this.paths = paths;
	}

	public void allocateImages(boolean deferred)
	{
		images = new Image[paths.length];
		if (!deferred)
		{
			for (int i = 0; i < paths.length; i++)
			{
				images[i] = ImageLoader.tryLoadImage(paths[i]);
			}
		}
	}

	/**
	 * The region a spec names; core specs come from the loading screen's properties and are read
	 * the same way.
	 */
	public ImageRegion parseImageSpec(boolean core, String spec)
	{
		StringTokenizer values = new StringTokenizer(spec, ", ");
		int sheet = Integer.parseInt(values.nextToken()) - 1;
		if (images[sheet] == null)
		{
			images[sheet] = ImageLoader.tryLoadImage(paths[sheet]);
		}
		return new ImageRegion(images[sheet], spec, Integer.parseInt(values.nextToken()),
				Integer.parseInt(values.nextToken()), Integer.parseInt(values.nextToken()),
				Integer.parseInt(values.nextToken()));
	}
}
