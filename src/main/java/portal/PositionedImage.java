package portal;

import java.awt.Graphics2D;

/**
 * This class displays an image at a given position.
 * 
 */
public class PositionedImage extends SceneElement {

	private ImageRegion image;
	private int width;
	private int height;
	private boolean flipX;
	private boolean flipY;

	/**
	 * Initializes a new instance of the <code>PositionedImage</code> class.
	 * 
	 * @param parent
	 *            The parent which will receive update notifications.
	 * @param image
	 *            The image region to display.
	 * @param left
	 *            The left position of the component.
	 * @param top
	 *            The top position of the component.
	 * @param zOrder
	 *            The z-order of the component.
	 */
	public PositionedImage(ViewListener parent, ImageRegion image, int left, int top, int zOrder) {
		// Passing -1 for width and height uses the image's own size. Alpha defaults to 100.
		this(parent, image, left, top, -1, -1, 100, zOrder);
	}

	/**
	 * Initializes a new instance of the <code>PositionedImage</code> class.
	 * 
	 * @param parent
	 *            The parent which will receive update notifications.
	 * @param image
	 *            The image region to display.
	 * @param left
	 *            The left position of the component.
	 * @param top
	 *            The top position of the component.
	 * @param width
	 *            The width to scale the image to. If -1, the width of the
	 *            image is used.
	 * @param height
	 *            The height to scale the image to. If -1, the height of the
	 *            image is used.
	 * @param zOrder
	 *            The z-order of the component.
	 */
	public PositionedImage(ViewListener parent, ImageRegion image, int left, int top, int width, int height,
			int zOrder) {
		this(parent, image, left, top, width, height, 100, zOrder);
	}

	/**
	 * Initializes a new instance of the <code>PositionedImage</code> class.
	 * 
	 * @param parent
	 *            The parent which will receive update notifications.
	 * @param image
	 *            The image region to display.
	 * @param left
	 *            The left position of the component.
	 * @param top
	 *            The top position of the component.
	 * @param width
	 *            The width to scale the image to. If -1, the width of the
	 *            image is used.
	 * @param height
	 *            The height to scale the image to. If -1, the height of the
	 *            image is used.
	 * @param alpha
	 *            The alpha value of the image.
	 * @param zOrder
	 *            The z-order of the component.
	 */
	public PositionedImage(ViewListener parent, ImageRegion image, int left, int top, int width, int height,
			int alpha, int zOrder) {

		super(parent, alpha, zOrder);

		this.image = image;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;

		this.updateBounds();
	}

	/**
	 * Sets the location of the image to display.
	 * 
	 * @param left
	 *            The left position of the component, in pixels.
	 * @param top
	 *            The top position of the component, in pixels.
	 */
	public void setRange(int left, int top) {

		// An unchanged position returns early without any repaint.
		if (left == this.left && top == this.top) {
			return;
		}
		
		// Repainting before and after the change redraws both the old area and the new one.
		this.repaint();

		this.left = left;
		this.top = top;

		this.updateBounds();
		this.repaint();
	}

	/**
	 * Sets the size to scale the image to.
	 * 
	 * @param width
	 *            The width to scale the image to.
	 * @param height
	 *            The height to scale the image to.
	 */
	public void setRate(int width, int height) {

		if (this.width == width && this.height == height) {
			return;
		}

		this.repaint();

		this.width = width;
		this.height = height;

		this.updateBounds();
		this.repaint();
	}

	/**
	 * Sets the size to scale the image to and re-positions it at the
	 * coordinates specified.
	 * 
	 * @param left
	 *            The left position of the component, in pixels.
	 * @param top
	 *            The top position of the component, in pixels.
	 * @param width
	 *            The width to scale the image to.
	 * @param height
	 *            The height to scale the image to.
	 */
	public void setBounds(int left, int top, int width, int height) {

		if (this.left == left && this.top == top && this.width == width && this.height == height) {
			return;
		}
		
		this.repaint();

		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;

		this.updateBounds();
		this.repaint();
	}

	/**
	 * Sets the image to display.
	 * 
	 * @param image
	 *            The image to be displayed.
	 */
	public void setImage(ImageRegion image) {

		// This is a reference comparison, so only the same instance skips the update.
		if (this.image == image) {
			return;
		}
		
		this.repaint();
		this.image = image;
		// Bounds are recomputed because a -1 dimension follows the new image's size.
		this.updateBounds();
		this.repaint();
	}

	/**
	 * Gets the image being displayed by this component.
	 * 
	 * @return The image region.
	 */
	public ImageRegion getImage() {
		return this.image;
	}

	protected void paintContent(Graphics2D graphics) {

		int sw = this.image.getWidth();
		int sh = this.image.getHeight();
		// Swapping the source corners mirrors the image. With flipX and a width of 200, source x
		// runs from 200 to 0.
		int sx1 = this.flipX ? sw : 0;
		int sy1 = this.flipY ? sh : 0;
		int sx2 = this.flipX ? 0 : sw;
		int sy2 = this.flipY ? 0 : sh;

		this.image.drawScaled(graphics, this.left, this.top, this.right, this.bottom, sx1, sy1, sx2, sy2);
	}

	/**
	 * right and bottom are derived from left and top. Each must be recomputed after any change to
	 * position, size or image. For example, left 100 with width -1 and a 64-pixel image gives
	 * right 164.
	 */
	private void updateBounds() {

		if (this.width == -1) {
			this.right = this.left + this.image.getWidth();
		} else {
			this.right = this.left + this.width;
		}

		if (this.height == -1) {
			this.bottom = this.top + this.image.getHeight();
		} else {
			this.bottom = this.top + this.height;
		}
	}
}
