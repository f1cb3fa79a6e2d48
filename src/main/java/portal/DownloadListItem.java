package portal;

/**
 * The actions of an item on the detail page, opened with Enter on its row. What it offers
 * follows the item's state: 0 not downloaded (download, stream), 1 downloading (stream, cancel
 * the download), 2 downloaded (view, remove). Left and right move between the two buttons,
 * Enter acts, up, down and Back close it; the detail page takes the keys again. Remove asks
 * first; after Cancel or Remove the page shows its rows anew, so a download that is gone leaves
 * the Downloads list at once.
 */
public class DownloadListItem extends ScreenNode implements ResultListener
{
	private static final String[][] LABELS = { { "DOWNLOAD_BUTTON", "STREAM_BUTTON" },
			{ "STREAM_BUTTON", "CANCEL_BUTTON" }, { "VIEW_BUTTON", "REMOVE_BUTTON" } };

	protected MenuController owner;
	protected int slot;
	protected int itemIndex;
	protected int state;
	protected boolean showing;

	public DownloadListItem(AppSettings settings, ScreenComponent navigator, ScreenNode parent)
	{
		super(settings, navigator, parent);
	}

	/**
	 * Opens the actions of the item beside its row.
	 * @param percent
	 * 		The download's progress in state 1, else -1.
	 */
	public void setup(MenuController owner, int slot, int itemIndex, String title, int state, int percent)
	{
		this.owner = owner;
		this.slot = slot;
		this.itemIndex = itemIndex;
		this.state = state;
		TranslationManager strings = TranslationManager.getInstance();
		((MenuScene) navigator).setup(slot, strings.getString(LABELS[state][0]), strings.getString(LABELS[state][1]));
		SoundPlayer.getInstance().play(1);
		show();
		showing = true;
		manager.getPortalController().update();
	}

	public boolean isShowing()
	{
		return showing;
	}

	/**
	 * Follows a change of the item's download while the actions are open: they are set up again
	 * for the new state.
	 */
	public void updateFocusState(int slot, boolean downloaded, boolean playable)
	{
		int now = downloaded ? 1 : playable ? 2 : 0;
		if (showing && slot == this.slot && now != state)
		{
			setup(owner, slot, itemIndex, null, now, -1);
		}
	}

	/** Closes the actions; the detail page takes the keys again. */
	public void hide()
	{
		showing = false;
		navigator.deactivate(false);
		manager.getPortalController().update();
		if (owner != null)
		{
			owner.onResume();
		}
	}

	public void onInitialize()
	{
	}

	public void onMoveLeft()
	{
		move();
	}

	public void onMoveRight()
	{
		move();
	}

	protected void move()
	{
		SoundPlayer.getInstance().play(0);
		setFocusIndex(1 - focusIndex);
		manager.getPortalController().update();
	}

	public void onMoveUp()
	{
		hide();
	}

	public void onMoveDown()
	{
		hide();
	}

	public void onBackPressed()
	{
		hide();
	}

	/** Does what the focused button says, then closes. */
	public void onSelect()
	{
		SoundPlayer.getInstance().play(1);
		FeedManager feeds = manager.getApplication().getFeedManager();
		String action = LABELS[state][focusIndex];
		hide();
		try
		{
			if (action.equals("DOWNLOAD_BUTTON"))
			{
				feeds.startDownload(itemIndex);
			}
			else if (action.equals("STREAM_BUTTON"))
			{
				feeds.startStream(itemIndex);
			}
			else if (action.equals("CANCEL_BUTTON"))
			{
				feeds.cancelDownload(itemIndex);
				owner.show();
			}
			else if (action.equals("VIEW_BUTTON"))
			{
				feeds.startPlayback(itemIndex);
			}
			else
			{
				// The detail page's dialog: Cancel, Continue.
				owner.dialogs.setText(TranslationManager.getInstance().getString("DELETE_CONTENT_WARNING_MESSAGE"));
				owner.dialogs.setState(2);
				owner.dialogs.setListener(this);
				owner.dialogs.open();
			}
		}
		catch (Exception e)
		{
			manager.getApplication().handleError(e);
		}
	}

	/** The removal was confirmed (Continue) or not. */
	public void onEvent(BaseScreen dialog, int action)
	{
		if (action == 1)
		{
			manager.getApplication().getFeedManager().removeDownload(itemIndex);
			owner.show();
		}
	}

	protected void onRefresh()
	{
	}
}
