package portal;

/**
 * The sort options of the titles: three buttons (release date, content date, name) and Close.
 * Enter on a sort button sorts the current category's titles by it, the first time in its first
 * direction and again in the other; the button shows the direction it is in. Close or Back
 * closes it and reports 0 to its listener.
 */
public class SortTitlesTask extends BaseScreen
{
	/** The sort in force, shared by every screen: none at first (the catalog's order). */
	private static SortState sortState = new SortState(-1, 0);

	/** The button focused when it opens. */
	protected int position;

	public SortTitlesTask(AppSettings settings, ScreenComponent navigator, ScreenNode parent)
	{
		super(settings, navigator, parent);
	}

	public static SortState currentSortState()
	{
		return sortState;
	}

	/** Sets the button focused when it opens. */
	public void setPosition(int position)
	{
		this.position = position;
	}

	public void show()
	{
		// The button focused when it last closed (Close) is drawn plain again.
		navigator.setNormal(focusIndex);
		super.show();
		setFocusIndex(Math.min(position, navigator.getItemCount() - 1));
		manager.getPortalController().update();
	}

	public void onMoveUp()
	{
		SoundPlayer.getInstance().play(0);
		focusPrevious();
		manager.getPortalController().update();
	}

	public void onMoveDown()
	{
		SoundPlayer.getInstance().play(0);
		focusNext();
		manager.getPortalController().update();
	}

	public void onMoveLeft()
	{
	}

	public void onMoveRight()
	{
	}

	public void onBackPressed()
	{
		close();
	}

	public void onSelect()
	{
		SoundPlayer.getInstance().play(1);
		flashHighlight();
		if (focusIndex == navigator.getItemCount() - 1)
		{
			close();
			return;
		}
		int direction = sortState.getType() == focusIndex ? 1 - sortState.getDirection() : 0;
		sortState = new SortState(focusIndex, direction);
		manager.getApplication().getFeedManager().handleRemoteKey(sortState);
		((SortOptionsMenu) navigator).updateButtonLabels();
		manager.getCategoryView().refresh();
		manager.getPortalController().update();
	}

	protected void close()
	{
		hide();
		manager.getPortalController().update();
		if (listener != null)
		{
			listener.onEvent(this, 0);
		}
	}
}
