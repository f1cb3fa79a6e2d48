package portal;

import java.util.HashMap;

/**
 * The portal's first level: the categories of the catalog, My Stuff among them, as a row of
 * names that scrolls under the selection in the middle. Enter opens the selected category's
 * titles; the category that is open is marked.
 */
public class ChannelMenu extends CarouselBase implements UpperMenu, LowerMenu
{
	public ChannelMenu(AppSettings settings, ScreenComponent navigator, ScreenNode owner)
	{
		super(settings, navigator, owner);
		// No category is open yet.
		setOffset(-1);
	}

	public int getCount()
	{
		return manager.getApplication().getFeedManager().getTitleCount();
	}

	protected void fillContainer(HashMap containers, int index)
	{
		containers.clear();
		containers.put("title", manager.getApplication().getFeedManager().getChannelName(index));
	}

	/** Up to seven names, as many on each side of the middle. */
	protected int windowSize(int total)
	{
		int size = Math.min(total, 7);
		return size % 2 == 0 ? size - 1 : size;
	}

	public void onInitialize()
	{
		initialize();
	}

	public void show()
	{
		onInitialize();
		super.show();
		updateFocus();
		manager.getPortalController().update();
	}

	/** The selection stays in the middle while the names move. */
	public void focusNext()
	{
		navigator.setFocused(0);
	}

	public void focusPrevious()
	{
		navigator.setFocused(0);
	}

	/** Marks the open category, unless it is the selected one in the middle. */
	protected void updateFocus()
	{
		for (int i = 1; i < windowSize(getCount()); i++)
		{
			navigator.setNormal(i);
		}
		super.updateFocus();
		manager.getPortalController().update();
	}

	/** Opens the selected category's titles. */
	public void onSelect()
	{
		SoundPlayer.getInstance().play(1);
		setOffset(index);
		updateFocus();
		manager.getMenu().selectChannel(index);
	}

	/** Down goes to the open category's titles; with none open, to the RSS ticker. */
	public void onMoveDown()
	{
		manager.getMenu().showTitles();
	}
}
