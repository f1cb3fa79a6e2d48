/*
 * Drives a detail screen for one category or playlist entry: a vertical list of its items, seen
 * through a window of at most four rows. A row of option buttons is reached by moving up from the
 * first item. The static currentIndex names the entry shown and is shared by all instances. index
 * is the global item index and windowOffset the focused row within the window. moveMode decides
 * whether the arrow keys move through items or pick a button. In item mode, left and right step to
 * the adjacent category or playlist entry. scheduleRedraw refreshes download progress and asks the
 * manager for another update after 250 ms.
 */
package portal;

import java.util.HashMap;

public class MenuController extends CarouselBase implements PauseToggle,
		ResultListener {
	public boolean focused2 = false;

	/**
	 * Which option button is highlighted while moveMode is 1; it is put back on the open button
	 * (getTopIndex) whenever item browsing resumes.
	 */
	protected int selectedIndex;
	protected int moveMode; // 0 = browsing items, 1 = choosing an option button
	/**
	 * windowSize is the number of visible rows (1 to 4, from windowSize(int)); windowOffset is the
	 * focused row among them.
	 */
	protected int windowSize, windowOffset;
	boolean autoScroll = true;
	public boolean animating = false;
	/**
	 * Static, so the entry being shown outlives any single instance; hide uses it to restore the
	 * category view's selection.
	 */
	protected static int currentIndex;
	protected DownloadListItem feed;
	protected BaseScreen dialogs;
	/**
	 * The focus row saved by onSelect and restored by onResume.
	 */
	int savedIndex;
	protected boolean loading = false;

	public MenuController(AppSettings settings, ScreenComponent manager,
			ScreenNode parent) {
		super(settings, manager, parent);
		moveMode = 0;
		windowSize = 0;
		windowOffset = 0;
		dialogs = settings.createDialog(this);
		selectedIndex = getTopIndex();
	}

	public void show() {
		show(true);
		scheduleRedraw();
	}

	public void show(boolean enabled) {
		manager.getOverlay().hide();
		feed = manager.getDownloadListItem();
		index = 0;
		windowOffset = 0;
		windowSize = windowSize(getCount());
		initialize();
		updateFavoriteIcon();
		// Each visible row gets the download title colour if its item is downloaded, otherwise the
		// first detail content colour.
		int indeces[] = computeWindow(getCount(), index - focusIndex);
		for (int i = 0; i < indeces.length; i++) {
			if (manager.isDownloaded(indeces[i])) {
				((DetailPanel) navigator).setItemHighlight(i,
						AppSettings.getInstance().getTheme().getDownloadDetailMenuTitle());
			} else {
				((DetailPanel) navigator).setItemHighlight(i,
						AppSettings.getInstance().getTheme().getDetailContentColors()[0]);
			}
		}
		resetFocus();
		navigator.activate(enabled);
		navigator.setFocused(focusIndex);
		manager.getScreenManager().setActiveScreen(this);
		focused = true;
		updateDownArrow();
		updateScrollButtons();
	}

	public void hide() {
		// Leaves the category view selected on the entry this screen was showing.
		manager.getCategoryView().setSelectedIndex(currentIndex);
		resetDownloads();
		super.hide();
	}

	public void clearItemView() {
		((ItemGrid) navigator).cleanup();
	}

	@Override
	public void onInitialize() {
		// In button mode the focus stays on the buttons, so nothing is refocused.
		if (moveMode == 0) {
			navigator.setFocused(windowOffset);
			windowSize = windowSize(getCount());
			updateDownArrow();
		}
	}

	public void resetState() {
		moveMode = 0;
		index = 0;
		windowOffset = 0;
		focusIndex = 0;
		selectedIndex = getTopIndex();
	}

	@Override
	public void onMoveUp() {
		SoundPlayer.getInstance().play(0);
		// From the buttons, up returns to browsing with focus on the first row.
		if (moveMode == 1) {
			((DetailPanel) navigator).setItemState(selectedIndex, 0);
			moveMode = 0;
			selectedIndex = getTopIndex();
			setFocusIndexSilently(0);
			navigator.setFocused(focusIndex);
		} else if (index == 0) {
			// Up from the first item enters button mode, highlighting the open button held in
			// selectedIndex.
			moveMode = 1;
			navigator.setNormal(0);
			((DetailPanel) navigator).setItemState(selectedIndex, 1);
		} else {
			// With focus already on the top row the panel scrolls instead of moving the focus.
			if (windowOffset == 0) {
				((DetailPanel) navigator).scrollUp();
			} else {
				// Example: windowSize 4, windowOffset 2, index 5 becomes offset 1 and index 4, and
				// the window shows items 3 to 6.
				windowOffset--;
				int oldFocusIndex = getFocusIndex();
				setFocusIndexSilently(oldFocusIndex - 1);
				setCursor(oldFocusIndex, getFocusIndex());
			}
			index--;
			// Rows are refilled after index changes, because every row's item is computed from
			// index and windowOffset.
			refreshWindow();
			fillContainer(containers, index);
			((ItemGrid) navigator).setItemMetadata(focusIndex, containers);
			updateUpArrow();
			updateDownArrow();
		}
	}

	@Override
	public void onMoveDown() {
		// The sound plays only when the key will actually change something.
		if (moveMode == 1 || index < getCount() - 1) {
			SoundPlayer.getInstance().play(0);
		}

		if (moveMode == 1) {
			((DetailPanel) navigator).setItemState(selectedIndex, 0);
			moveMode = 0;
			selectedIndex = getTopIndex();
			setFocusIndexSilently(0);
			navigator.setFocused(focusIndex);
		} else {
			// With a single item there is nowhere to move.
			if (((DetailPanel) getNavigator()).getItemCount2() == 1) {
				AppLog.log("ignoring doDown", 1);
				return;
			}
			if (index < getCount() - 1) {
				// On the bottom row the panel is told to move on instead of the focus moving down.
				if (windowOffset == windowSize - 1) {
					((DetailPanel) navigator).triggerResume();
				} else {
					windowOffset++;
					int oldFocusIndex = getFocusIndex();
					setFocusIndexSilently(oldFocusIndex + 1);
					setCursor(oldFocusIndex, getFocusIndex());
				}
				index++;
				refreshWindow();
				fillContainer(containers, index);
				((ItemGrid) navigator).setItemMetadata(focusIndex, containers);
				updateUpArrow();
				updateDownArrow();
			}
		}

	}

	@Override
	public void onMoveLeft() {
		if (moveMode == 1) {
			SoundPlayer.getInstance().play(0);
			int pos = selectedIndex;
			// Cycles through the buttons with wrap-around, using getLastIndex as the count: with
			// three buttons, 0 moves to 2.
			selectedIndex = (selectedIndex - 1 + getLastIndex())
					% getLastIndex();
			swapHighlight(pos, selectedIndex);
		} else {
			resetDownloads();
			// A result of -1 means there is no other entry to move to, so the screen stays and
			// only redraws.
			int nextPos = findAdjacentIndex(-1);
			if (nextPos != -1) {
				SoundPlayer.getInstance().play(0);
				((ItemGrid) navigator).onRefresh();
				setCurrentIndex(nextPos);
				autoScroll = true;
			} else {
				scheduleRedraw();
				autoScroll = false;
			}
		}
	}

	@Override
	public void onMoveRight() {
		if (moveMode == 1) {
			SoundPlayer.getInstance().play(0);
			int pos = selectedIndex;
			// With three buttons, 2 wraps to 0.
			selectedIndex = (selectedIndex + 1) % getLastIndex();
			swapHighlight(pos, selectedIndex);
		} else {
			resetDownloads();
			int nextPos = findAdjacentIndex(1);
			if (nextPos != -1) {
				SoundPlayer.getInstance().play(0);
				((ItemGrid) navigator).onReset();
				setCurrentIndex(nextPos);
				autoScroll = true;
			} else {
				scheduleRedraw();
				autoScroll = false;
			}
		}
	}

	@Override
	public void onSelect() {
		if (moveMode == 0) {
			// The focus row is kept so that onResume can restore it.
			savedIndex = focusIndex;
			pauseFeed();
			String title = manager.getMenu().getItems().getTitle(index);
			// The feed's fifth argument gives the item's state: 1 downloaded (with its percent), 0
			// not yet playable, 2 playable.
			if (manager.isDownloaded(index)) {
				int percent = manager.getDownloadPercent(index);
				feed.setup(this, focusIndex, index, title,
						1, percent);
			} else if (!manager.isPlayable(index)) {
				// not playable yet
				feed.setup(this, focusIndex, index, title,
						0, -1);
			} else {
				feed.setup(this, focusIndex, index, title,
						2, -1);
			}
		} else {
			SoundPlayer.getInstance().play(1);
			flashSelection();
			// Without My Stuff the bottom and min indexes are both 0, and this else-if order sends
			// button 0 to the options dialog.
			if (selectedIndex == getTopIndex()) {
				openSelected();
				resetState();
				((DetailPanel) navigator).setItemState(selectedIndex, 0);
			} else if (selectedIndex == getBottomIndex()) {
				manager.getOptionsDialog().setListener(this);
				manager.getOptionsDialog().setPosition(getFocusIndex());
				manager.getOptionsDialog().open();
			} else if (selectedIndex == getMinIndex()) {
				toggleFavorite();
			}
		}
	}

	/**
	 *@param direction
	 *            -1 = left, 1 = right
	 */
	public int findAdjacentIndex(int direction) {
		// The wrap runs modulo limit, so the view must hold at least one entry.
		final int limit;
		if (manager.isPlaylistMode()) {
			limit = manager.getPlaylistView().getCount();
		} else {
			limit = manager.getCategoryView().getCount();
		}
		// Example: limit 5, currentIndex 0, direction -1 gives (0 - 1 + 5) % 5 = 4.
		int index = (currentIndex + direction + limit) % limit;
		if (PortalMode.isLocked() || limit == 1) {
			return -1;
		}
		// In playlist mode, entry 0 is stepped over when the wrap lands on it and sortingMode is
		// 0: limit 4, currentIndex 3, direction 1 gives 1 instead of 0. With only two entries
		// nothing else is left, hence -1.
		if (manager.isPlaylistMode() && currentIndex != 0 && index == 0) {
			int sortingMode = manager.getSortingMode();
			if (limit == 2 && sortingMode == 0) {
				return -1;
			}
			if (sortingMode == 0) {
				index = (currentIndex + direction * 2 + limit) % limit;
			}
		} else if (manager.shouldSkip(index)) {
			// Entries the manager marks for skipping are passed over by searching onward from
			// them.
			index = findAdjacentIndexFrom(direction, index);
		}
		return index;

	}

	public int findAdjacentIndexFrom(int direction, int i) {
		// stop once the search has wrapped around to the current index
		if (currentIndex == i) {
			return -1;
		}
		final int limit;
		if (manager.isPlaylistMode()) {
			limit = manager.getPlaylistView().getCount();
		} else {
			limit = manager.getCategoryView().getCount();
		}
		int index = (i + direction + limit) % limit;
		if (PortalMode.isLocked() || limit == 1) {
			return -1;
		}
		if (manager.isPlaylistMode() && i != 0 && index == 0) {
			int sortingMode = manager.getSortingMode();
			if (limit == 2 && sortingMode == 0) {
				return -1;
			}
			if (sortingMode == 0) {
				index = (i + direction * 2 + limit) % limit;
			}
		} else if (manager.shouldSkip(index)) {
			// Each skipped entry costs one recursive call, which moves one further step in the
			// same direction.
			index = findAdjacentIndexFrom(direction, index);
		}
		return index;
	}

	/**
	 * Updates the favorite button to correspond to the current item
	 */
	public void updateFavoriteIcon() {
		int currentIndex = MenuController.currentIndex;
		// The My Stuff state passed is the inverse of the favorite flag.
		if (hasMyStuffButton()) {
			((DetailPanel) navigator).setMyStuffState(!manager
					.isFavorite(currentIndex));
		}
	}

	public void setCurrentIndex(int index) {
		manager.select(index, true);
		setCurrentPosition(index);
		this.index = 0;
		focusIndex = 0;
		this.windowOffset = 0;
		// windowSize(1) is always 1, leaving a single row until the new entry's items are loaded.
		windowSize = windowSize(1);
		updateFavoriteState();
		// Playlist entry 0 is not shown here; the playlist screen takes over.
		if (manager.isPlaylistMode() && currentIndex == 0) {
			hide();
			manager.getPlaylistScreen().activate(false);
		} else {
			populateContainers();
		}
	}

	protected void populateContainers() {
		((DetailPanel) navigator).clearDetails();
		try {
			int size = windowSize(1);
			((ItemGrid) navigator).releaseContainers(size);
			((ItemGrid) navigator).initItems(size);
			// The only row gets the entry's own title and description, with preview and runtime
			// blank. A null containers map returns before the focus and arrow updates.
			for (int i = size - 1; i >= 0; i--) {
				if (containers == null) {
					return;
				}
				containers.clear();
				containers.put("title", manager.getCategoryTitle(currentIndex));
				containers.put("description", manager.getCategoryDescription(currentIndex));
				containers.put("preview", "");
				containers.put("runtime", "");
				((ItemGrid) navigator).setItemMetadata(i, containers);
			}
		} catch (Exception ex) {
			AppLog.logWithException("Exception creating containers! ",
					ex, 4);
		}
		navigator.setFocused(focusIndex);
		navigator.activate(false);
		((DetailPanel) navigator).setUpArrowEnabled(false);
		((DetailPanel) navigator).setDownArrowEnabled(false);
		updateScrollButtons();
	}

	public void reloadAt(int index) {

		// Reacts only when the reloaded entry is the one shown and this screen has focus.
		if (currentIndex != index || !isFocused()) {
			return;
		}

		this.index = 0;
		focusIndex = 0;
		this.windowOffset = 0;

		windowSize = windowSize(getCount());
		reloadCurrent();
		updateFavoriteState();

		if (manager.isPlaylistMode() && index == 0) {
			hide();
			manager.getScreenManager().setActiveScreen(manager.getPlaylistScreen());
		} else {
			if (moveMode == 0) {
				DownloadListItem feed = manager.getDownloadListItem();
				// An open feed popup is closed and reopened through onSelect, so it shows the
				// reloaded data.
				if (feed != null && feed.isShowing()) {
					feed.hide();
					onSelect();
				} else {
					navigator.setFocused(focusIndex);
				}
			}

			manager.getPortalController().update();
			updateUpArrow();
			updateDownArrow();
			scheduleRedraw();
		}
	}

	public void toggleFavorite() {
		// toggles the current browse node as a favorite
		if (manager.isFavorite(currentIndex)) {
			// Removal asks for confirmation first; the answer arrives in onEvent, with action 1
			// meaning remove.
			dialogs.setText(TranslationManager
					.getInstance()
					.getString("REMOVE_FROM_FAVORITES_WARNING_MESSAGE"));
			dialogs.setState(2);
			dialogs.setListener(this);
			dialogs.open();
		} else {
			// Adding needs no confirmation.
			manager.addFavorite(currentIndex);
			if (manager.isFavoritesEnabled()) {
				((DetailPanel) navigator).setMyStuffState(false);
			}
		}
	}

	public void openSelected() {
		// This screen is hidden before the category or playlist opens; when locked, the home
		// screen is activated instead.
		this.hide();
		if (!manager.isPlaylistMode()) {
			manager.openCategory(currentIndex);
			if (PortalMode.isLocked()) {
				manager.getScreenManager().setActiveScreen(manager.getMenu().getHomeScreen());
			} else {
				manager.getCategoryView().refresh();
				manager.getScreenManager().setActiveScreen(manager.getCategoryView());
			}
		} else {
			manager.openPlaylist(currentIndex);
			if (PortalMode.isLocked()) {
				manager.getScreenManager().setActiveScreen(manager.getMenu().getHomeScreen());
			} else {
				manager.getPlaylistView().refresh();
			}
		}
	}

	public void reloadCurrent() {
		((DetailPanel) navigator).clearDetails();
		initialize();
		((DetailPanel) navigator).setPreviewText(manager.getItemPreview(index));
		((DetailPanel) navigator).setRuntimeText(manager.getItemRuntime(index));
		navigator.activate(false);
		updateScrollButtons();
	}

	/**
	 * Updates the container content for the items in the display window
	 */
	public void refreshWindow() {
		for (int i = 0; i < windowSize; i++) {
			// Row i shows item index + (i - windowOffset): with index 5 and windowOffset 2, rows 0
			// to 3 show items 3 to 6.
			fillContainer(containers, index + (i - windowOffset));
			((ItemGrid) navigator).setItemMetadata(i, containers);
		}
	}

	public void swapHighlight(int oldPos, int currentPos) {
		((DetailPanel) navigator).setItemState(oldPos, 0);
		((DetailPanel) navigator)
				.setItemState(currentPos, 1);
	}

	/**
	 * moves the cursor to the current item
	 */
	public void setCursor(int oldPos, int currentPos) {
		navigator.setNormal(oldPos);
		navigator.setFocused(currentPos);
	}

	/**
	 * Fill a map with the object metadata for the specified (global) index
	 *
	 * @param meta
	 */
	protected void fillContainer(HashMap meta, int index) {
		if (meta == null) {
			return;
		}

		// Cleared first so no value from the previous item remains.
		meta.clear();

		meta.put("title", manager.getMenu().getItems().getTitle(index));
		meta.put("description", manager.getItemDescription(index));
		meta.put("preview", manager.getItemPreview(index));
		meta.put("runtime", manager.getItemRuntime(index));
	}

	public void updateFavoriteState() {
		if (!manager.isPlaylistMode() || currentIndex != 0) {
			boolean isFavorite = manager.isFavorite(currentIndex);
			if (hasMyStuffButton()) {
				((DetailPanel) navigator).setMyStuffState(!isFavorite);
			}
		}
	}

	protected int windowSize(int items) {
		// Item counts are clamped to 1 to 4 rows: 0 still gives one row and 7 gives 4.
		switch (items) {
		case 0:
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		default:
			return 4;
		}
	}

	protected int visibleCount() {
		return windowSize(getCount());
	}

	public int getCount() {
		return manager.getMenu().getItems().size();
	}

	public int getLastIndex() {
		// The number of option buttons, 3 with My Stuff and 2 without, used as the modulus when
		// cycling through them.
		return getTopIndex() + 1;
	}

	public void updateUpArrow() {
		int focusIndex = getFocusIndex();
		// index - focusIndex is the item on the top row; 0 means the list starts there.
		if (index - focusIndex == 0) {
			((DetailPanel) navigator).setUpArrowEnabled(false);
		} else {
			((DetailPanel) navigator).setUpArrowEnabled(true);
		}
	}

	public void updateDownArrow() {
		// Below four rows the arrow state is left as it is.
		if (windowSize < 4) {
			AppLog.log("avoiding drawing the "
					+ "down arrow, because window size is less than 4", 1);
		} else if ((windowSize == 4 && getCount() == 4)) {
			AppLog.log("avoiding drawing the "
					+ "down arrow, window size is 4, "
					+ "with only 4 pieces of content", 1);
			((DetailPanel) navigator).setDownArrowEnabled(false);
		} else if ((index + windowSize) - (getFocusIndex() + 1) == getCount() - 1) {
			((DetailPanel) navigator).setDownArrowEnabled(false);
		} else {
			((DetailPanel) navigator).setDownArrowEnabled(true);
		}
	}

	public void updateScrollButtons() {
		int count;
		if (manager.isPlaylistMode()) {
			count = manager.getPlaylistView().getCount();
		} else {
			count = manager.getCategoryView().getCount();
		}
		// Left and right are turned off exactly where findAdjacentIndex would find nothing: a
		// single entry, or two in playlist mode with sortingMode 0. Other cases leave the arrows
		// unchanged.
		if (count == 1) {
			((DetailPanel) navigator).setLeftArrowEnabled(false);
			((DetailPanel) navigator).setRightArrowEnabled(false);
		} else if (count == 2 && manager.isPlaylistMode()
				&& manager.getSortingMode() == 0) {
			((DetailPanel) navigator).setLeftArrowEnabled(false);
			((DetailPanel) navigator).setRightArrowEnabled(false);
		}
	}

	protected void createContainers() {
		try {
			int count = windowSize(getCount());
			((ItemGrid) navigator).releaseContainers(count);
			((ItemGrid) navigator).initItems(count);
			// Rows start at item index - windowOffset and are filled from the last row upward.
			int[] indeces = computeWindow(getCount(), index - windowOffset);
			for (int i = indeces.length - 1; i >= 0; i--) {
				fillContainer(containers, indeces[i]);
				((ItemGrid) navigator).setItemMetadata(i, containers);
			}
		} catch (Exception ex) {
			AppLog.logWithException("Exception creating containers! ",
					ex, 4);
		}
	}

	protected void scheduleRedraw() {
		int[] indeces = computeWindow(getCount(), index - focusIndex);
		for (int i = 0; i < indeces.length; i++) {
			if (manager.isDownloaded(indeces[i])) {
				int percent = manager.getDownloadPercent(indeces[i]);
				// For each visible item, the row comes from indexOf with the same window start.
				int position = indexOf(indeces[i], getCount(), index - focusIndex);
				((DetailPanel) getNavigator()).showDownloadProgress(position, percent);
				((DetailPanel) getNavigator()).setItemHighlight(position, AppSettings.getInstance().getTheme().getDownloadDetailMenuTitle());
			} else {
				int position = indexOf(indeces[i], getCount(), index - focusIndex);
				((DetailPanel) getNavigator()).hideDownload(position);
				((DetailPanel) getNavigator()).setItemHighlight(position, AppSettings.getInstance().getTheme().getDetailContentColors()[0]);
			}
		}
		// The redraw repeats through the manager every 250 ms.
		manager.scheduleUpdate(250L, this);
	}

	public void resetDownloads() {
		((DetailPanel) navigator).hideAllDownloads();
		// Also registers this screen as the manager's PauseToggle listener.
		registerListener();
	}

	protected void skipPrevious() {
	}

	public void skipNext() {
	}

	public void refreshSelection() {
		setFocusIndex(focusIndex);
	}

	public void setCurrentPosition(int index) {
		currentIndex = index;
		((DetailPanel) navigator).setFocusedItemText(manager.getCategoryTitle(index));
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void onResume() {
		focused = true;
		feed = manager.getDownloadListItem();
		updateUpArrow();
		updateDownArrow();
		navigator.activate(false);
		updateScrollButtons();
		setFocusIndex(savedIndex);
		scheduleRedraw();
		manager.getScreenManager().setActiveScreen(this);
	}

	public void showAt(int loc) {
		loading = true;
		feed = manager.getDownloadListItem();
		this.index = loc;
		windowSize = visibleCount();
		// Items within the first window are focused on their own row, later ones on the last row:
		// loc 6 with 4 rows gives row 3, and rows 0 to 3 show items 3 to 6.
		windowOffset = (this.index >= windowSize) ? windowSize - 1 : index;
		focusIndex = windowOffset;
		initialize();
		((DetailPanel) navigator).setPreviewText(manager.getItemPreview(index));
		((DetailPanel) navigator).setRuntimeText(manager.getItemRuntime(index));
		setFocusIndex((loc >= 4) ? 3 : loc);
		updateFavoriteIcon();
		manager.getMenu().setActive(false);
		updateUpArrow();
		updateDownArrow();
		navigator.activate(false);
		updateScrollButtons();
		scheduleRedraw();
		focused = true;
		manager.getScreenManager().setActiveScreen(this);
	}

	protected int[] computeWindow(int items, int offset) {
		int[] indeces = new int[windowSize(items)];
		for (int i = 0; i < indeces.length; i++) {
			// Consecutive indexes from offset, not clamped to the item count: 10 items at offset 3
			// give [3, 4, 5, 6].
			indeces[i] = i + offset;
		}
		return indeces;
	}

	protected int nextIndex(int focusIndex, int limit, int direction) {
		// Direction 0 steps back and any other value steps forward, clamped to 0 to limit - 1.
		if (direction == 0) {
			if (focusIndex - 1 >= 0) {
				return focusIndex - 1;
			} else {
				return 0;
			}
		} else {
			if (focusIndex + 1 < limit) {
				return focusIndex + 1;
			} else {
				return limit - 1;
			}
		}
	}

	public void pauseFeed() {
		navigator.setSelected(focusIndex);
		manager.getPortalController().update();
	}

	public void flashSelection() {
		((DetailPanel) navigator).setItemState(selectedIndex, 2);
		manager.getPortalController().update();
		// Shows the pressed state for 250 ms, blocking the calling thread, then goes back to
		// highlighted.
		SceneGraphics.sleep(250L);
		((DetailPanel) navigator).setItemState(selectedIndex, 1);
	}

	public void togglePause() {
		// While animating, the work is only put off for another 250 ms.
		if (!animating) {
			scheduleRedraw();
			boolean isPlaybackReady = manager.isPlayable(index);
			boolean isDownloaded = manager.isDownloaded(index);
			int currentIndex = indexOf(index, getCount(), index - focusIndex);
			feed.updateFocusState(currentIndex, isDownloaded, isPlaybackReady);
		} else {
			manager.scheduleUpdate(250L, this);
		}
	}

	public void registerListener() {
		manager.registerListener((PauseToggle) this);
	}

	public void onEvent(BaseScreen dialog, int action) {
		// A sort in the options dialog moves the page's title: the page follows it.
		currentIndex = manager.getApplication().getFeedManager().getActiveTitleIndex();
		// Action 1 confirms removal of the favorite.
		if (action == 1) {
			if (manager.isFavoritesEnabled()) {
				((DetailPanel) navigator).setMyStuffState(true);
			}
			manager.removeFavorite(currentIndex);
			if (manager.isPlaylistMode()) {
				// In playlist mode a removal also closes this screen and reopens the entry; any
				// failure is only logged.
				try {
					((DetailPanel) navigator).setItemState(selectedIndex, 0);
					openSelected();
					resetState();
				} catch (Exception ex) {
					AppLog.logException(getClass(), ex, 4);
				}
			}
		}
	}

	/**
	 * With the My Stuff button, buttons are 2 open, 1 options and 0 favorite. Without it they are
	 * 1 open and 0 options.
	 */
	public int getTopIndex() {
		if (hasMyStuffButton()) {
			return 2;
		} else {
			return 1;
		}
	}

	public int getBottomIndex() {
		if (hasMyStuffButton()) {
			return 1;
		} else {
			return 0;
		}
	}

	/** Whether the page has the My Stuff button: the catalog has My Stuff and the view shows it. */
	protected boolean hasMyStuffButton() {
		return manager.isFavoritesEnabled() && ((DetailPanel) navigator).supportsMyStuff();
	}

	public int getMinIndex() {
		// The favorite button, used only when My Stuff is present.
		return 0;
	}

	public void restoreFocus() {
		((DetailPanel) navigator).refocus();
	}
}
