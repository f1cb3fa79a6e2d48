/*
 * Keeps a private image that onBoundsChanged fills by painting the children into it. paintContent
 * then draws that image scaled into the current bounds and rotated about their centre. The image
 * is made once, at the size first requested. setRate changes only the on-screen bounds, so later
 * sizes stretch the same buffer. Subclasses supply visibility handling and the level.
 */
package portal;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

/**
 * A drawing surface that paints its children into an offscreen image.
 */
public abstract class OffscreenBuffer extends ChildContainer implements Drawable, MenuEntry
{
	protected Image image;
	protected Graphics2D graphics;
	protected int bufferWidth;
	protected int bufferHeight;
	protected int requestedWidth;
	protected int requestedHeight;
	/**
	 * Sentinel value: a requested size equal to -1 makes updateBounds use the buffer's own size on
	 * that axis.
	 */
	protected int autoSize = -1;
	private int rotation;
	
	/**
	 * @param scene
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param level
	 */
	public OffscreenBuffer(ViewListener scene, int x, int y, int width, int height, int level)
	{
		super(scene, x, y, width, height, 100, level);
		this.requestedWidth = width;
		this.requestedHeight = height;
		this.createBuffer();
	}
	
	protected void createBuffer()
	{
		this.image = SceneGraphics.createBuffer(requestedWidth, requestedHeight);
		graphics = (Graphics2D) image.getGraphics();
		bufferWidth = requestedWidth;
		bufferHeight = requestedHeight;
	}
	
	protected void paintContent(Graphics2D graphics)
	{
		// The buffer is scaled into the current bounds, turned by the rotation about its centre.
		graphics.rotate(Math.toRadians(rotation), (left + right) / 2.0, (top + bottom) / 2.0);
		// The source rectangle is the whole buffer, so a 200x100 buffer shown in 400x100 bounds is
		// stretched to twice its width.
		graphics.drawImage(image, left, top, right, bottom, 0, 0, bufferWidth, bufferHeight, null);
		// Undoes the rotation so later painting with the same graphics is not turned.
		graphics.rotate(-Math.toRadians(rotation), (left + right) / 2.0, (top + bottom) / 2.0);
	}

	/**
	 * Turns the painted buffer by the given degrees.
	 */
	public void setRotation(int degrees)
	{
		if (rotation == degrees)
		{
			return;
		}
		rotation = degrees;
		repaint();
	}
	
	public void onBoundsChanged(int newLeft, int newTop, int newRight, int newBottom)
	{
		// The whole buffer is cleared first, so nothing from an earlier paint remains under the
		// children.
		graphics.clearRect(0, 0, this.bufferWidth, this.bufferHeight);
		
		ArrayList snapshot = this.children;
		for(int idx1=0, size1=snapshot.size(); idx1<size1; idx1++)
		{
			((Paintable)snapshot.get(idx1)).paint(graphics);
		}
		repaint();
	}

	protected abstract void onVisibilityChanged(boolean isVisible);
	
	public abstract int getLevel();
	public abstract void setLevel(int level);
	
	public void setEnabled(boolean enabled)
	{
		// onVisibilityChanged fires only when the requested state differs from the current
		// visibility.
		if(isVisible() == enabled)
		{
			return;
		}
		onVisibilityChanged(enabled);
		super.setEnabled(enabled);
	}
	
	public void setRate(int newWidth, int newHeight)
	{
		if((this.requestedWidth == newWidth) && (this.requestedHeight == newHeight))
		{
			return;
		}
		repaint();
		requestedWidth = newWidth;
		requestedHeight = newHeight;
		this.updateBounds();
		repaint();
	}
	
	public void release()
	{
		getParent().onItemSelected(this);
		SceneGraphics.destroyBuffer(image);
	}
	
	protected void updateBounds()
	{
		if(this.requestedWidth == autoSize)
		{
			// Example: a 200x100 buffer with a requested size of -1 by 300 gives right = left+200
			// and bottom = top+300.
			this.right = this.left + this.bufferWidth;
		}
		else
		{
			this.right = this.left + this.requestedWidth;
		}

		if(this.requestedHeight == autoSize)
		{
			this.bottom = this.top + this.bufferHeight;
		}
		else
		{
			this.bottom = this.top + this.requestedHeight;
		}
	}
}
