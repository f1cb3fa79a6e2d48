package portal;

/**
 * The title card that the carousel moves in front while it scrolls: a MenuScreen with a detail
 * line and a selected look. After a scroll its content is copied into the card of the slot it
 * lands on.
 */
public class InfoMenuScreen extends MenuScreen
{
	protected WrappedText detailLabel;
	protected boolean selected;

	public InfoMenuScreen(ViewListener listener, SceneElement[] buttons, WrappedTextLabel topButton, ImageBox titleLabel,
			ImageBox subtitleLabel, WrappedText infoLabel, WrappedText detailLabel, PositionedImage[] images, int xOffset,
			int yOffset, int width, int height, int appWidth)
	{
		super(listener, buttons, topButton, titleLabel, subtitleLabel, infoLabel, images, xOffset, yOffset, width, height,
				appWidth);
		this.detailLabel = detailLabel;
	}

	public void setDetail(String text)
	{
		detailLabel.accept(text);
	}

	/**
	 * Whether the card is selected: the slot its content is copied into then gets the download
	 * icon instead of the label, and the card is deselected.
	 */
	public boolean isBusy()
	{
		return selected;
	}

	/**
	 * The selected card shows the pressed look of its top button.
	 */
	public void setSelected(boolean selected)
	{
		this.selected = selected;
		setLevel(selected ? 2 : 0);
	}

	protected void onVisibilityChanged(boolean visible)
	{
		super.onVisibilityChanged(visible);
		detailLabel.setEnabled(visible);
	}
}
