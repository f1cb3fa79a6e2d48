/*
 * Groups drawable children inside a rectangle that can be moved without touching the children.
 * Children are kept in a list sorted by ascending z-order as they arrive through onItemChanged,
 * and are painted in that order. Painting, and the dirty rectangles passed up to the parent, are
 * shifted by how far the container has moved since it was built.
 */
package portal;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class ChildContainer extends SceneElement implements ViewListener
{
	/**
	 * Kept sorted by getZOrder; items with equal z-order stay in arrival order.
	 */
	protected ArrayList children = new ArrayList();
	protected int originX; // where the child on (0,0) is 
	protected int originY;
	
	public ChildContainer(ViewListener parent, int left, int top, int width, int height, int layer)
	{
		this(parent, left, top, width, height, 100, layer);
	}

	public ChildContainer(ViewListener parent, int left, int top, int width, int height, int zOrder, int layer)
	{

		super(parent, zOrder, layer);
		
		

		this.left = left;
		this.top = top;
		this.right = left + width;
		this.bottom = top + height;
		
		originX = left;
		originY = top;
	}
	
	public void setRange(int left, int top)
	{
		if (this.left == left && this.top == top)
		{
			return;
		}
		
		// Size is taken from the old bounds, so a move keeps it: left 10, right 110 moved to left
		// 50 gives right 150.
		int width = right - this.left;
		int height = bottom - this.top;
		
		// Repainting before and after the move redraws both the vacated area and the new one.
		repaint();
		
		this.left = left;
		this.top = top;
		this.right = left + width;
		this.bottom = top + height;
		
		repaint();
	}

	protected void paintContent(Graphics2D graphics)
	{
		// Built at (20,30) and moved to (50,30): dx is 30, so every child is drawn 30 pixels
		// further right.
		int dx = left - originX;
		int dy = top - originY;

		graphics.translate(dx, dy);
		
		ArrayList children = this.children;
		int count = children.size();
		
		for (int i = 0; i < count; i++)
		{
			((Drawable)children.get(i)).paint(graphics);
		}
		
		// Undoes the translation so the caller's graphics state is left as it was.
		graphics.translate(-dx, -dy);
	}
	
	public void onItemChanged(Drawable item, int mediaId)
	{
		// The int argument is used as the z-order for the sorted insert.
		children.add(findInsertIndex(mediaId), item);
	}
	
	public void onItemSelected(Drawable item)
	{
		children.remove(item);
	}
	
	public boolean canSelect(Drawable item)
	{
		return children.contains(item);
	}
	
	public void onBoundsChanged(int x1, int y1, int x2, int y2)
	{
		if (!isVisible()) return;
		
		int dx = left - originX;
		int dy = top - originY;
		
		parent.onBoundsChanged(x1 + dx, y1 + dy, x2 + dx, y2 + dy);
	}

	
	private int findInsertIndex(int zOrder)
	{
		ArrayList children = this.children;
		int size = children.size();
		
		for (int i = 0; i < size; i++)
		{
			// Strictly greater, so a new item goes after those with the same z-order: [1,3,3,5]
			// with 3 gives index 3.
			if (((Drawable)children.get(i)).getZOrder() > zOrder)
			{
				return i;
			}
		}
		
		return children.size();
	}
	
}
