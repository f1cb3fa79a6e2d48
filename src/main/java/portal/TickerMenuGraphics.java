package portal;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.HashMap;

/**
 * The view of the RSS ticker at the foot of the menu: one or three provider pictures on their
 * button backgrounds between two arrows (slot 1 in the middle), the provider's name while the
 * user browses the providers, and a text strip in which one feed item at a time scrolls from
 * right to left (a PageStepper moving the text).
 */
public class TickerMenuGraphics extends ItemGrid
{
	/** Pixels the text moves per frame. */
	private static final int SPEED = 6;

	protected ChildContainer frame;
	/** The button backgrounds of the slots, levels 0 normal, 1 focused, 2 pressed. */
	protected FrameAnimation[] slots;
	protected ImageBox[] pictures;
	/** Left, right. */
	protected FrameAnimation[] arrows;
	protected ChildContainer strip;
	protected TextLine text;
	protected WrappedText label;
	protected ColoredRect labelBox;

	/** The picture URLs by place, left to right. */
	protected String[] urls = new String[3];

	/** The number of slots shown, 1 or 3. */
	protected int count;

	protected PageStepper scroll;
	protected int frames = -1;

	public TickerMenuGraphics(PortalController host, ChildContainer frame, FrameAnimation[] slots, ImageBox[] pictures,
			FrameAnimation[] arrows, ChildContainer strip, TextLine text, WrappedText label, ColoredRect labelBox)
	{
		super(host);
		this.frame = frame;
		this.slots = slots;
		this.pictures = pictures;
		this.arrows = arrows;
		this.strip = strip;
		this.text = text;
		this.label = label;
		this.labelBox = labelBox;
		scroll = new PageStepper(host, null, 0, 0, 0, 0, 1);
	}

	/** The place on the screen of a slot: a single slot stands in the middle. */
	protected int placeOf(int slot)
	{
		return count == 1 ? 1 : slot;
	}

	protected void onBeforeShow(int focus)
	{
		frame.setEnabled(true);
		strip.setEnabled(true);
		text.setEnabled(true);
		showSlots();
	}

	protected void onBeforeHide(int focus)
	{
		frame.setEnabled(false);
	}

	protected void showSlots()
	{
		for (int place = 0; place < 3; place++)
		{
			boolean shown = count == 3 || place == 1 && count == 1;
			slots[place].setEnabled(shown);
			pictures[place].setEnabled(shown);
			pictures[place].setImageWithCache(shown ? urls[place] : null, true);
			arrows[place % 2].setEnabled(count == 3);
		}
	}

	public void releaseContainers(int n)
	{
		count = 0;
	}

	public void initItems(int n)
	{
		count = n == 1 ? 1 : 3;
		showSlots();
	}

	public void setItemMetadata(int slot, HashMap metadata)
	{
		urls[placeOf(slot)] = (String) metadata.get("providerImage");
		showSlots();
	}

	/** The pictures move one place to the left. */
	public void onReset()
	{
		System.arraycopy(urls, 1, urls, 0, 2);
	}

	/** The pictures move one place to the right. */
	public void onRefresh()
	{
		System.arraycopy(urls, 0, urls, 1, 2);
	}

	/** RssTickerMenu begins its scroll backward with this: the pictures move one place to the right. */
	public void cleanup()
	{
		onRefresh();
	}

	public void applyMetadata(HashMap metadata)
	{
		urls[2] = (String) metadata.get("providerImage");
		showSlots();
	}

	public void loadMetadata(HashMap metadata)
	{
		urls[0] = (String) metadata.get("providerImage");
		showSlots();
	}

	/** The providers take the focus: the middle one is highlighted. */
	public void setFocusLevel(int providers)
	{
		slots[1].setLevel(1);
	}

	public void loseFocus()
	{
		slots[1].setLevel(0);
	}

	public void setContainerState(int slot, int level)
	{
		slots[placeOf(slot)].setLevel(level);
	}

	public void setContainerAlpha(int slot, int alpha)
	{
		slots[placeOf(slot)].setDelay(alpha);
		pictures[placeOf(slot)].setDelay(alpha);
	}

	/** side 0 is the left arrow, 1 the right. */
	public void setArrowAlpha(int side, int alpha)
	{
		arrows[side].setDelay(alpha);
	}

	/** The provider's name over the strip; empty hides it. */
	public void setLabelText(String name)
	{
		label.accept(name == null ? "" : name);
		label.setEnabled(name != null && name.length() > 0);
		labelBox.setEnabled(label.isVisible());
	}

	/** The panel has no header: the provider's name shows on the label. */
	public void setHeaderText(String header)
	{
	}

	/**
	 * Puts the text at the right end of the strip and makes the scroll that moves it out at the
	 * left, SPEED pixels a frame.
	 */
	public void setScrollText(String item)
	{
		scroll.stop();
		text.accept(item == null ? "" : item);
		int startX = strip.getX() + strip.getWidth();
		int endX = strip.getX() - text.getWidth();
		frames = Math.max(2, (startX - endX) / SPEED);
		scroll = new PageStepper(host, null, startX, text.getY(), endX, text.getY(), frames);
		scroll.primaryView = text;
		scroll.viewType = 0;
		scroll.onReset();
	}

	/** The frames of the current scroll, -1 before the first. */
	public int getAnimationFrame()
	{
		return frames;
	}

	public int getFrameCount()
	{
		return frames;
	}

	public void startScrolling()
	{
		scroll.start();
	}

	public boolean isAnimationComplete()
	{
		return scroll.isFinished();
	}

	public Controllable getAnimation()
	{
		return scroll;
	}

	/**
	 * A container that paints its children clipped to its bounds, so the text shows only in the
	 * strip.
	 */
	public static class Strip extends ChildContainer
	{
		public Strip(ViewListener parent, int left, int top, int width, int height, int layer)
		{
			super(parent, left, top, width, height, layer);
		}

		protected void paintContent(Graphics2D graphics)
		{
			Shape clip = graphics.getClip();
			graphics.clipRect(left, top, right - left, bottom - top);
			super.paintContent(graphics);
			graphics.setClip(clip);
		}
	}
}
