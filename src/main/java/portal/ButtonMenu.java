package portal;

import java.util.HashMap;

/**
 * The row of category names at the top of the portal, up to seven: the selected one in the
 * middle on a button, the others beside it. Slot 0 is the middle, slots 1 to n/2 the names to
 * its right and the rest those to its left, the nearest last, as CarouselBase orders its window.
 */
public class ButtonMenu extends ItemGrid
{
	protected ChildContainer frame;

	/** The labels by place on the screen, the middle one at 3. */
	protected WrappedTextLabel[] labels;

	/** The names by place on the screen, left to right. */
	protected String[] texts;

	/** The number of names shown. */
	protected int count;

	/**
	 * @param labels
	 * 		The seven labels by place on the screen, the middle button at 3.
	 */
	public ButtonMenu(PortalController host, ChildContainer frame, WrappedTextLabel[] labels)
	{
		super(host);
		this.frame = frame;
		this.labels = labels;
		primaryItems = labels;
		texts = new String[labels.length];
	}

	/** The slot of the place on the screen, counted from the left. */
	protected int slotAt(int place)
	{
		int middle = count - 1 - count / 2;
		if (place == middle)
		{
			return 0;
		}
		return place > middle ? place - middle : count / 2 + 1 + place;
	}

	protected void onBeforeShow(int focus)
	{
		frame.setEnabled(true);
		for (int i = 0; i < labels.length; i++)
		{
			labels[i].setEnabled(false);
		}
		for (int i = 0; i < count; i++)
		{
			primaryItems[i].setEnabled(true);
		}
	}

	protected void onBeforeHide(int focus)
	{
		frame.setEnabled(false);
	}

	public void releaseContainers(int n)
	{
		count = 0;
	}

	/** The n names are centred on the middle button: each slot gets the label of its place. */
	public void initItems(int n)
	{
		count = Math.min(n, labels.length);
		texts = new String[count];
		primaryItems = new MenuEntry[count];
		int middle = count - 1 - count / 2;
		for (int place = 0; place < count; place++)
		{
			primaryItems[slotAt(place)] = labels[place - middle + labels.length / 2];
		}
	}

	public void setItemMetadata(int slot, HashMap metadata)
	{
		for (int place = 0; place < count; place++)
		{
			if (slotAt(place) == slot)
			{
				texts[place] = (String) metadata.get("title");
			}
		}
		showTexts();
	}

	/** The names move one place to the left. */
	public void onReset()
	{
		System.arraycopy(texts, 1, texts, 0, count - 1);
	}

	/** The names move one place to the right. */
	public void onRefresh()
	{
		System.arraycopy(texts, 0, texts, 1, count - 1);
	}

	public void cleanup()
	{
		for (int place = 0; place < count; place++)
		{
			texts[place] = "";
		}
		showTexts();
	}

	public void applyMetadata(HashMap metadata)
	{
		texts[count - 1] = (String) metadata.get("title");
		showTexts();
	}

	public void loadMetadata(HashMap metadata)
	{
		texts[0] = (String) metadata.get("title");
		showTexts();
	}

	/** Puts each name on the label of its slot. */
	protected void showTexts()
	{
		for (int place = 0; place < count; place++)
		{
			((WrappedTextLabel) primaryItems[slotAt(place)]).setText(texts[place]);
		}
	}
}
