package portal;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * The root of the element tree and the compositor of the screen. Elements report changed regions;
 * each frame the root steps its animations, then paints the changed regions into the back buffer
 * (DrawBuffer) and copies them to the screen. Installed as SceneGraphics' painter, so an expose
 * repaints the whole screen.
 */
public class PortalController implements ViewListener, Paintable
{
	static final int WIDTH = 1920;
	static final int HEIGHT = 1080;

	private final ArrayList children = new ArrayList();
	private final ArrayList animations = new ArrayList();
	private final RectList dirty = new RectList();

	public void onItemChanged(Drawable item, int zOrder)
	{
		// Ties go after the children already there, so the newest paints on top.
		int i = 0;
		while (i < children.size() && ((Drawable) children.get(i)).getZOrder() <= zOrder)
		{
			i++;
		}
		children.add(i, item);
	}

	public void onItemSelected(Drawable item)
	{
		children.remove(item);
	}

	public boolean canSelect(Drawable item)
	{
		return children.contains(item);
	}

	/**
	 * Keeps the region, cut to the screen, for the next update. A region that overlaps a kept one
	 * is merged into it.
	 */
	public void onBoundsChanged(int left, int top, int right, int bottom)
	{
		left = Math.max(left, 0);
		top = Math.max(top, 0);
		right = Math.min(right, WIDTH);
		bottom = Math.min(bottom, HEIGHT);
		if (left >= right || top >= bottom)
		{
			return;
		}
		for (int i = 0; i < dirty.size(); i++)
		{
			Rectangle r = dirty.get(i);
			BoundingBox box = new BoundingBox(r.x, r.y, r.x + r.width, r.y + r.height);
			if (box.intersects(left, top, right, bottom))
			{
				box.expandTo(left, top, right, bottom);
				r.setBounds(box.left, box.top, box.right - box.left, box.bottom - box.top);
				return;
			}
		}
		dirty.add(left, top, right - left, bottom - top);
	}

	/**
	 * Paints the changed regions now: each is cleared in the back buffer, the children are painted
	 * into it clipped to the region, and the region is copied to the screen.
	 */
	public void update()
	{
		if (dirty.isEmpty() || DrawBuffer.graphics == null)
		{
			return;
		}
		Graphics2D g = DrawBuffer.graphics;
		for (int i = 0; i < dirty.size(); i++)
		{
			Rectangle r = dirty.get(i);
			DrawBuffer.setClip(r.x, r.y, r.width, r.height);
			DrawBuffer.clearRegion(r.x, r.y, r.width, r.height);
			DrawBuffer.enableAlphaBlending();
			for (int j = 0; j < children.size(); j++)
			{
				((Drawable) children.get(j)).paint(g);
			}
			DrawBuffer.disableAlphaBlending();
			DrawBuffer.duplicateRegion(r.x, r.y, r.width, r.height);
		}
		DrawBuffer.resetClip();
		dirty.clear();
		SceneGraphics.sync2();
	}

	/** Paints the changed regions now, as update does. */
	public void repaint()
	{
		update();
	}

	/**
	 * The screen was exposed: paints all of it again.
	 */
	public void paint(Graphics2D g)
	{
		onBoundsChanged(0, 0, WIDTH, HEIGHT);
		update();
	}

	/**
	 * One frame: steps every running animation once, stops those at their end, then paints what
	 * changed.
	 */
	public void onFrame()
	{
		Object[] running = animations.toArray();
		for (int i = 0; i < running.length; i++)
		{
			Controllable c = (Controllable) running[i];
			if (hasChild(c))
			{
				c.seek(0, 0);
				if (c.isFinished())
				{
					c.stop();
				}
			}
		}
		update();
	}

	/** A screen added to the root takes the remote-control keys. */
	public void addChild(LayoutListener screen)
	{
		AppSettings.getInstance().getScreenManager().setActiveScreen(screen);
	}

	public void addChild(Controllable c)
	{
		if (!animations.contains(c))
		{
			animations.add(c);
		}
	}

	public boolean hasChild(Controllable c)
	{
		return animations.contains(c);
	}

	public void removeChild(Controllable c)
	{
		animations.remove(c);
	}

	/**
	 * Starts the animation again from its first frame and steps it before the others.
	 */
	public void moveToFront(Controllable c)
	{
		c.start();
		animations.remove(c);
		animations.add(0, c);
	}
}
