package portal;

/**
 * The title cards of the current category: a carousel of up to five cards (picture, title art
 * and name of each title) with the selected title in the middle. Left and right move the
 * selection, Enter opens the selected title's items, Back returns to the categories and Down
 * goes to the RSS ticker.
 */
public class TitleCardMenu extends ScreenNode implements UpperMenu
{
	/** The menu whose level this is: it knows the titles and opens them. */
	protected ScreenHolder model;

	/** The cards, which are the navigator. */
	protected SegmentController itemList;

	/** The index of the selected title. */
	protected int selectedIndex;

	public TitleCardMenu(AppSettings settings, ScreenComponent navigator, ScreenNode owner)
	{
		super(settings, navigator, owner);
		model = settings.getMenu();
		itemList = (SegmentController) navigator;
	}

	/** The number of titles in the current category. */
	public int getCount()
	{
		return model.getTitleCount();
	}

	/**
	 * The title shown by each card slot, with the selected one in slot 0. Five slots hold the
	 * selection, the two titles after it and the two before it; three slots the selection and
	 * one on each side; two slots the selection and the other title; one slot the selection.
	 */
	protected int[] buildIndexOrder(int count, int selected)
	{
		int[] order;
		if (count >= 5)
		{
			order = new int[] { 0, 1, 2, -2, -1 };
		}
		else if (count >= 3)
		{
			order = new int[] { 0, 1, -1 };
		}
		else if (count == 2)
		{
			order = new int[] { 0, selected == 0 ? 1 : -1 };
		}
		else
		{
			order = new int[] { 0 };
		}
		for (int i = 0; i < order.length; i++)
		{
			order[i] = (selected + order[i] + count) % count;
		}
		return order;
	}

	/** Builds the cards for the current titles, the selected one in the middle. */
	public void onInitialize()
	{
		int count = getCount();
		if (count == 0)
		{
			return;
		}
		if (selectedIndex >= count)
		{
			selectedIndex = 0;
		}
		int[] order = buildIndexOrder(count, selectedIndex);
		// Two titles put the other one on the left while the second is selected.
		itemList.setActiveCount(order.length, count == 2 && selectedIndex == 1);
		fillCards();
	}

	/** Fills every card with the title its slot shows: title art and name, then the picture. */
	protected void fillCards()
	{
		int[] order = buildIndexOrder(getCount(), selectedIndex);
		for (int i = 0; i < order.length; i++)
		{
			itemList.setTitleAt(i, model.getTitleArt(order[i]));
			itemList.setInfoAt(i, manager.getCategoryTitle(order[i]));
		}
		clearLabels();
	}

	/** Puts on every card the picture of the title its slot shows. */
	protected void clearLabels()
	{
		int[] order = buildIndexOrder(getCount(), selectedIndex);
		for (int i = 0; i < order.length; i++)
		{
			itemList.setSubtitleAt(i, model.getLabel(order[i]));
		}
	}

	public void show()
	{
		onInitialize();
		if (getCount() > 0)
		{
			super.show();
			itemList.selectFirst();
		}
		else
		{
			manager.getScreenManager().setActiveScreen(this);
			focused = true;
		}
		manager.getPortalController().update();
	}

	/**
	 * Moves the selection by one title, wrapping at both ends.
	 */
	public void moveSelection(int direction)
	{
		int count = getCount();
		if (count > 0)
		{
			selectedIndex = (selectedIndex + direction + count) % count;
		}
	}

	public void onMoveLeft()
	{
		scroll(-1);
	}

	public void onMoveRight()
	{
		scroll(1);
	}

	/**
	 * The cards move one place; two titles do not wrap, so only the move towards the other one
	 * is taken.
	 */
	protected void scroll(int direction)
	{
		int count = getCount();
		if (count < 2 || (count == 2 && selectedIndex == (direction > 0 ? 1 : 0)))
		{
			return;
		}
		SoundPlayer.getInstance().play(0);
		int[] old = buildIndexOrder(count, selectedIndex);
		moveSelection(direction);
		int[] order = buildIndexOrder(count, selectedIndex);
		// The card coming into view is built on the focus card while the others move.
		int entering = order[Math.min(direction > 0 ? order.length / 2 : order.length / 2 + 1, order.length - 1)];
		itemList.setFocusSubtitle(model.getLabel(entering));
		itemList.setFocusTitle(model.getTitleArt(entering));
		itemList.setFocusInfo(manager.getCategoryTitle(entering));
		if (direction > 0)
		{
			itemList.animateSelectBackward(model.getTitleArt(old[0]), manager.getCategoryTitle(old[0]));
		}
		else
		{
			itemList.animateSelectForward(model.getTitleArt(old[0]), manager.getCategoryTitle(old[0]));
		}
		fillCards();
		manager.getPortalController().update();
	}

	public void onMoveUp()
	{
	}

	/** Down gives the keys to the RSS ticker under the cards. */
	public void onMoveDown()
	{
		model.focusBelow();
	}

	/** The selected card shows its pressed look for a moment. */
	protected void animateScroll()
	{
		itemList.setValueAt(0, 2);
		manager.getPortalController().update();
		SceneGraphics.sleep(250);
		itemList.setValueAt(0, 1);
	}

	/** The selected card loses its highlight as the page is left. */
	protected void onExit()
	{
		itemList.deselectFirst();
	}

	/** Opens the selected title's items. */
	public void onSelect()
	{
		if (getCount() == 0)
		{
			return;
		}
		animateScroll();
		SoundPlayer.getInstance().play(1);
		onExit();
		model.selectItem(selectedIndex);
	}

	/** Back to the categories. */
	public void onBackPressed()
	{
		SoundPlayer.getInstance().play(0);
		hide();
	}

	/** Selects a title without showing it; the next show starts there. */
	public void setSelectedIndex(int index)
	{
		selectedIndex = index;
	}

	/** The cards are shown again when the screen over them closes. */
	public void restoreFocus()
	{
		show();
	}

	/** Shows the cards and gives them the keys. */
	public void activate(boolean animate)
	{
		show();
	}

	/** Builds the cards again, after the titles changed. */
	public void refresh()
	{
		onInitialize();
		manager.getPortalController().update();
	}

	protected void onRefresh()
	{
		refresh();
	}
}
