package portal;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Base of every scene element: bounds [left,right) x [top,bottom), a parent, a z-order and an
 * alpha (0..100). An element is shown while it is one of its parent's children; it starts hidden.
 */
public abstract class SceneElement implements Drawable
{
	protected int left;
	protected int top;
	protected int right;
	protected int bottom;
	protected ViewListener parent;
	private int alpha;
	private int zOrder;

	public SceneElement(ViewListener parent, int zOrder)
	{
		this(parent, 100, zOrder);
	}

	public SceneElement(ViewListener parent, int alpha, int zOrder)
	{
		this.parent = parent;
		this.alpha = alpha;
		this.zOrder = zOrder;
	}

	/**
	 * An element at alpha 0 still paints, unseen: a MeasuredText measures its text so
	 * (MeterDetailPanel.layoutMeters).
	 */
	public void paint(Graphics2D g)
	{
		if (alpha < 0)
		{
			return;
		}
		if (alpha >= 100)
		{
			paintContent(g);
			return;
		}
		Composite original = g.getComposite();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha / 100f));
		paintContent(g);
		g.setComposite(original);
	}

	protected abstract void paintContent(Graphics2D g);

	/** Asks the parent to paint this element's area again. */
	public void repaint()
	{
		if (isVisible())
		{
			parent.onBoundsChanged(left, top, right, bottom);
		}
	}

	public void markDirty()
	{
		repaint();
	}

	public boolean isVisible()
	{
		return parent.canSelect(this);
	}

	public void setEnabled(boolean enabled)
	{
		if (enabled == isVisible())
		{
			return;
		}
		if (enabled)
		{
			parent.onItemChanged(this, zOrder);
			repaint();
		}
		else
		{
			repaint();
			parent.onItemSelected(this);
		}
	}

	public void setVisible(boolean visible)
	{
		setEnabled(visible);
	}

	public void setActive(boolean active)
	{
		setEnabled(active);
	}

	public void setDelay(int alpha)
	{
		if (this.alpha == alpha)
		{
			return;
		}
		this.alpha = alpha;
		repaint();
	}

	public void setAlpha(int alpha)
	{
		setDelay(alpha);
	}

	/** Moves the element, keeping its size. */
	public void setRange(int x, int y)
	{
		if (left == x && top == y)
		{
			return;
		}
		repaint();
		right += x - left;
		bottom += y - top;
		left = x;
		top = y;
		repaint();
	}

	public void setLocation(int x, int y)
	{
		setRange(x, y);
	}

	public int getX()
	{
		return left;
	}

	public int getY()
	{
		return top;
	}

	public int getWidth()
	{
		return right - left;
	}

	public int getHeight2()
	{
		return bottom - top;
	}

	public int getZOrder()
	{
		return zOrder;
	}

	/** A shown element is put again among its parent's children at the new z-order. */
	public void setZOrder(int zOrder)
	{
		if (this.zOrder == zOrder)
		{
			return;
		}
		boolean visible = isVisible();
		setEnabled(false);
		this.zOrder = zOrder;
		setEnabled(visible);
	}

	public ViewListener getParent()
	{
		return parent;
	}
}
