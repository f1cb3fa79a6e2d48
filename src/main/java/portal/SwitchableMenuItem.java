package portal;

/**
 * The view of the bottom navigation under the RSS ticker: its buttons (Top Menu, Sort Titles and,
 * with help, Help with the help indicator), then the audio button, which shows its on or its off
 * picture. The buttons and the audio button shown are the primary items, in that order.
 */
public class SwitchableMenuItem extends ScreenComponent
{
	protected ChildContainer frame;

	/** The audio button's two looks: on, off. */
	protected FrameAnimation[] audio;

	/** The help indicator on the Help button, or null without Help. */
	protected PositionedImage indicator;

	public SwitchableMenuItem(PortalController host, ChildContainer frame, MenuEntry[] buttons,
			FrameAnimation[] audio, PositionedImage indicator)
	{
		super(host);
		this.frame = frame;
		this.audio = audio;
		this.indicator = indicator;
		primaryItems = new MenuEntry[buttons.length + 1];
		System.arraycopy(buttons, 0, primaryItems, 0, buttons.length);
		primaryItems[buttons.length] = audio[0];
	}

	protected void onBeforeShow(int focus)
	{
		frame.setEnabled(true);
		setItemsVisible(true);
		if (indicator != null)
		{
			indicator.setEnabled(true);
		}
	}

	protected void onBeforeHide(int focus)
	{
		frame.setEnabled(false);
	}

	/** Shows the audio button's on or off picture, at the level the button had. */
	public void setSwitchedOn(boolean on)
	{
		int last = primaryItems.length - 1;
		FrameAnimation shown = audio[on ? 0 : 1];
		shown.setLevel(primaryItems[last].getLevel());
		primaryItems[last].setEnabled(false);
		primaryItems[last] = shown;
		shown.setEnabled(true);
	}
}
