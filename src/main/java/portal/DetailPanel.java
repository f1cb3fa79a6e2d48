package portal;

import java.awt.Color;
import java.util.HashMap;

/**
 * The detail page's view: up to four rows with the items of the current category (title,
 * description and a download meter each), the category title, the preview picture and runtime
 * of the focused item, the top buttons (My Stuff, help, close) and the arrows. The rows are the
 * primary items; each slot shows the metadata ("title", "description") the page hands in, and the
 * last slot filled gives the picture and runtime ("preview", "runtime").
 */
public class DetailPanel extends ItemGrid
{
	protected ChildContainer frame;
	protected Drawable[] topButtons;
	protected InsetRect fill;
	protected WrappedText titleText;
	protected WrappedText runtimeText;
	protected FrameAnimation upArrow;
	protected FrameAnimation downArrow;
	protected FrameAnimation leftArrow;
	protected FrameAnimation rightArrow;
	protected PositionedImage[] meters;
	protected PositionedImage[] meterFills;
	protected ScreenInfo meterInfo;
	protected PositionedImage[] panels;
	protected PositionedImage[] previewFrame;
	protected ImageBox preview;
	protected WrappedText[] descriptions;

	/** The row count shown, set by initItems. */
	protected int rowCount;

	/** The row that has the focus, or -1 while the focus is on the top buttons. */
	protected int focusedRow = -1;

	public DetailPanel(PortalController theme, ChildContainer screenFrame, Drawable[] tTop, WrappedTextLabel[] cButtons,
			InsetRect cFill, WrappedText titleText, WrappedText summaryText, FrameAnimation cAnimation,
			FrameAnimation wAnimation, FrameAnimation cUnderline, FrameAnimation wUnderline,
			PositionedImage[] cButtonIcons, PositionedImage[] wButtonIcons, int maxLineTop, int maxLineBottom,
			ScreenInfo dp, PositionedImage[] cListPanes, PositionedImage[] wListPanes, ImageBox[] cBillboards,
			WrappedText[] trackBoxes)
	{
		super(theme);
		frame = screenFrame;
		topButtons = tTop;
		primaryItems = cButtons;
		fill = cFill;
		this.titleText = titleText;
		runtimeText = summaryText;
		upArrow = cAnimation;
		downArrow = wAnimation;
		leftArrow = cUnderline;
		rightArrow = wUnderline;
		meters = cButtonIcons;
		meterFills = wButtonIcons;
		meterInfo = dp;
		panels = cListPanes;
		previewFrame = wListPanes;
		preview = cBillboards[0];
		descriptions = trackBoxes;
		// The title and the descriptions shrink to fit their boxes, down to these font sizes; a
		// description still too long is cut with an ellipsis.
		titleText.setWrapEnabled(true);
		titleText.setLineLimit(maxLineTop);
		for (int i = 0; i < descriptions.length; i++)
		{
			descriptions[i].setWrapEnabled(true);
			descriptions[i].setLineLimit(maxLineBottom);
			descriptions[i].setTruncating(true);
		}
	}

	protected void onBeforeShow(int focus)
	{
		frame.setEnabled(true);
		fill.setEnabled(true);
		setButtonsEnabled(topButtons, true);
		setButtonsEnabled(previewFrame, true);
		titleText.setEnabled(true);
		runtimeText.setEnabled(true);
		preview.setEnabled(true);
		leftArrow.setEnabled(true);
		rightArrow.setEnabled(true);
		showRows();
	}

	protected void onBeforeHide(int focus)
	{
		frame.setEnabled(false);
		focusedRow = -1;
	}

	/** Shows the rows up to rowCount and hides the others. */
	protected void showRows()
	{
		for (int i = 0; i < primaryItems.length; i++)
		{
			boolean shown = i < rowCount;
			primaryItems[i].setEnabled(shown);
			panels[i].setEnabled(shown);
			descriptions[i].setEnabled(shown && i == focusedRow);
			if (!shown)
			{
				hideDownload(i);
			}
		}
	}

	public void releaseContainers(int count)
	{
		rowCount = 0;
		showRows();
	}

	public void initItems(int count)
	{
		rowCount = Math.min(count, primaryItems.length);
		resetItems();
		showRows();
	}

	public void setItemMetadata(int slot, HashMap metadata)
	{
		if (slot < 0 || slot >= rowCount)
		{
			return;
		}
		((WrappedTextLabel) primaryItems[slot]).setText((String) metadata.get("title"));
		descriptions[slot].accept((String) metadata.get("description"));
		// The page fills the focused row last: its picture and running time show.
		setPreviewText((String) metadata.get("preview"));
		setRuntimeText((String) metadata.get("runtime"));
	}

	/** A scroll to the next category starts: the rows are emptied until they are filled again. */
	public void onReset()
	{
		cleanup();
	}

	public void onRefresh()
	{
		cleanup();
	}

	/** Empties the texts of every row. */
	public void cleanup()
	{
		for (int i = 0; i < primaryItems.length; i++)
		{
			((WrappedTextLabel) primaryItems[i]).setText("");
			descriptions[i].accept("");
		}
	}

	public void applyMetadata(HashMap metadata)
	{
		setItemMetadata(rowCount - 1, metadata);
	}

	public void loadMetadata(HashMap metadata)
	{
		setItemMetadata(0, metadata);
	}

	/** The focused row shows its description under the rows. */
	public void setFocused(int i)
	{
		super.setFocused(i);
		focusedRow = i;
		for (int row = 0; row < descriptions.length; row++)
		{
			descriptions[row].setEnabled(row == i && row < rowCount);
		}
	}

	public void setNormal(int i)
	{
		super.setNormal(i);
		descriptions[i].setEnabled(false);
		if (focusedRow == i)
		{
			focusedRow = -1;
		}
	}

	/** Gives the focus back to the row that had it, after a dialog over the page closed. */
	public void refocus()
	{
		if (focusedRow >= 0)
		{
			super.setFocused(focusedRow);
		}
		host.update();
	}

	/** Clears the focused item's preview and runtime; the category title stays. */
	public void clearDetails()
	{
		preview.reset();
		runtimeText.accept("");
	}

	/** The number of rows shown. */
	public int getItemCount2()
	{
		return rowCount;
	}

	/** The list moves down one row under the focus at the top row; the page refills the rows. */
	public void scrollUp()
	{
		host.update();
	}

	/** The list moves up one row under the focus at the bottom row; the page refills the rows. */
	public void triggerResume()
	{
		host.update();
	}

	/** Sets the level (0 normal, 1 focused, 2 pressed) of a top button. */
	public void setItemState(int button, int level)
	{
		((MenuEntry) topButtons[button]).setLevel(level);
	}

	/** Colours the description of a row: downloading items stand out. */
	public void setItemHighlight(int slot, Color color)
	{
		if (slot < 0 || slot >= descriptions.length)
		{
			return;
		}
		descriptions[slot].textColor = color;
		descriptions[slot].repaint();
	}

	/**
	 * The My Stuff button reads "Add to My Stuff" while the category is not a favourite, else
	 * "Remove from My Stuff".
	 */
	public void setMyStuffState(boolean notFavourite)
	{
		((WrappedTextLabel) topButtons[0]).setText(TranslationManager.getInstance().getString(
				notFavourite ? "ADD_TO_MYSTUFF_BUTTON" : "REMOVE_FROM_MYSTUFF_BUTTON"));
	}

	/** Whether the top buttons begin with My Stuff's. */
	public boolean supportsMyStuff()
	{
		return true;
	}

	/** Shows the focused item's picture, by URL. */
	public void setPreviewText(String url)
	{
		preview.setImageWithCache(url, true);
	}

	public void setRuntimeText(String text)
	{
		runtimeText.accept(text);
	}

	public void setFocusedItemText(String text)
	{
		titleText.accept(text);
	}

	public void setUpArrowEnabled(boolean enabled)
	{
		upArrow.setEnabled(enabled);
	}

	public void setDownArrowEnabled(boolean enabled)
	{
		downArrow.setEnabled(enabled);
	}

	public void setLeftArrowEnabled(boolean enabled)
	{
		leftArrow.setEnabled(enabled);
	}

	public void setRightArrowEnabled(boolean enabled)
	{
		rightArrow.setEnabled(enabled);
	}

	/** Shows the download meter of a row filled to the percentage. */
	public void showDownloadProgress(int slot, int percent)
	{
		if (slot < 0 || slot >= rowCount)
		{
			return;
		}
		meters[slot].setEnabled(true);
		meterFills[slot].setRate(meterInfo.getInnerWidth() * percent / 100, meterInfo.getInnerHeight());
		meterFills[slot].setEnabled(percent > 0);
	}

	public void hideDownload(int slot)
	{
		if (slot < 0 || slot >= meters.length)
		{
			return;
		}
		meters[slot].setEnabled(false);
		meterFills[slot].setEnabled(false);
	}

	public void hideAllDownloads()
	{
		for (int i = 0; i < meters.length; i++)
		{
			hideDownload(i);
		}
	}
}
