package portal;

/**
 * The downloads' page of My Stuff, opened from its first card: the downloaded and downloading
 * items as rows (Enter opens an item's actions, as on the detail page) under the storage meters
 * (My Stuff, other content and available, in percent of the binding unit's storage), with the
 * Delete All and Close buttons above them. Delete All asks first and deletes every download.
 */
public class ManagePage extends MenuController
{
	public ManagePage(AppSettings settings, MeterDetailPanel view, ScreenNode owner)
	{
		super(settings, view, owner);
	}

	/**
	 * Shows the rows, then the meters with the storage's shares now. With no download left (the
	 * last one cancelled or removed) My Stuff's cards take the keys, as after Delete All.
	 */
	public void show()
	{
		if (manager.getApplication().getFeedManager().getDownloadCount() == 0)
		{
			openSelected();
			return;
		}
		super.show();
		showMeters();
	}

	/** Opens the page again at the row whose item played: the meters come back with it. */
	public void showAt(int loc)
	{
		super.showAt(loc);
		showMeters();
	}

	/** Lays out the meters, which the view hides whenever it goes, with the storage's shares now. */
	protected void showMeters()
	{
		FeedManager feeds = manager.getApplication().getFeedManager();
		MeterDetailPanel meters = (MeterDetailPanel) navigator;
		meters.setMeterValues(feeds.getAvailableSpace(), feeds.getOtherSpace(), feeds.getRemainingSpace());
		meters.layoutMeters();
		manager.getPortalController().update();
	}

	/** Left and right move between the buttons only: the page has no other title to go to. */
	public void onMoveLeft()
	{
		if (moveMode == 1)
		{
			super.onMoveLeft();
		}
	}

	public void onMoveRight()
	{
		if (moveMode == 1)
		{
			super.onMoveRight();
		}
	}

	public void updateScrollButtons()
	{
		((DetailPanel) navigator).setLeftArrowEnabled(false);
		((DetailPanel) navigator).setRightArrowEnabled(false);
	}

	/**
	 * Delete All, the first button (the view has no My Stuff button), asks before it deletes;
	 * Close and the rows act as on the detail page.
	 */
	public void onSelect()
	{
		if (moveMode == 1 && selectedIndex == getBottomIndex())
		{
			SoundPlayer.getInstance().play(1);
			flashSelection();
			dialogs.setText(TranslationManager.getInstance().getString("DELETE_ALL_DOWNLOADS_WARNING_MESSAGE"));
			dialogs.setListener(this);
			dialogs.open();
		}
		else
		{
			super.onSelect();
		}
	}

	/** Continue deletes every download; My Stuff's cards take the keys again. */
	public void onEvent(BaseScreen dialog, int action)
	{
		if (action == 1)
		{
			manager.getApplication().getFeedManager().deleteAllDownloads();
			((DetailPanel) navigator).setItemState(selectedIndex, 0);
			openSelected();
			resetState();
		}
	}
}
