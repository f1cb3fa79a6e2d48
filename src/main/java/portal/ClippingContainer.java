/*
 * A scene element that clips its children to its own rectangle and acts as their view listener.
 * Children are kept sorted by z-order and painted in that order inside the clip. Dirty regions
 * they report are cut down to the container's bounds before being passed to the parent.
 */
package portal;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.ArrayList;

public class ClippingContainer extends SceneElement implements ViewListener {
	protected int width;
	protected int height;
	protected ArrayList children;

	public ClippingContainer(ViewListener view, int left, int top, int width, int height, int priority) {
		this(view, left, top, width, height, 100, priority);
	}

	public ClippingContainer(ViewListener view, int left, int top, int width, int height, int zOrder, int priority) {
		super(view, zOrder, priority);
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		children = new ArrayList();
		updateBounds();
	}

	/**
	 * Each setter repaints before and after the change, so both the old and the new area are
	 * invalidated. It returns early when nothing changes.
	 */
	public void setRange(int left, int top) {
		if (this.left == left && this.top == top) return;
		repaint();
		this.left = left;
		this.top = top;
		updateBounds();
		repaint();
	}

	public void setBounds(int left, int top, int width, int height) {
		if (this.left == left &&
				this.top == top &&
				this.width == width &&
				this.height == height) return;
		repaint();
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		updateBounds();
		repaint();
	}

	public void setWidth(int newWidth) {
		if (this.width == newWidth) return;
		repaint();
		this.width = newWidth;
		updateBounds();
		repaint();
	}

	public void setHeight(int height) {
		if(this.height == height) return;
		repaint();
		this.height = height;
		updateBounds();
		repaint();
	}
	
	protected void paintContent(Graphics2D g) {
		Shape savedClip = g.getClip();
		// clipRect intersects with any clip already set by outer containers, and the saved clip is
		// restored afterwards so siblings paint normally.
		g.clipRect(left, top, width, height);
		for (int i=0; i<children.size(); ++i) {
			Drawable child = getChild(i);
			child.paint(g);
		}
		g.setClip(savedClip);
	}

	public void onItemChanged(Drawable sender, int update) {
		// The int is used as the child's z-order. Insertion goes before the first child with a
		// strictly greater z-order, so equal z-orders keep their arrival order. For example,
		// inserting z 5 into [3, 5, 7] lands at index 2.
		children.add(findInsertIndex(update), sender);
	}

	public void onItemSelected(Drawable sender) {
		children.remove(sender);
	}

	public boolean canSelect(Drawable sender) {
		return children.contains(sender);
	}

	public void onBoundsChanged(int left, int top, int right, int bottom) {
		if (!isVisible()) return;

		// limit change to local clip bounds

		int minLeft = Math.max(this.left, left);
		int maxRight = Math.min(this.right, right);
		int minTop = Math.max(this.top, top);
		int maxBottom = Math.min(this.bottom, bottom);

		if (minLeft < maxRight && minTop < maxBottom) {
			parent.onBoundsChanged(minLeft, minTop, maxRight, maxBottom);
		}
	}

	private int findInsertIndex(int update) {
		for (int i=0, n=children.size(); i<n; ++i) {
			if (getChild(i).getZOrder() > update) {
				return i;
			}
		}
		return children.size();
	}

	protected Drawable getChild(int index) {
		return (Drawable) children.get(index);
	}

	private void updateBounds() {
		right = left + width;
		bottom = top + height;
	}
}
