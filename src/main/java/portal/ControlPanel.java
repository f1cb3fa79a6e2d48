package portal;

/**
 * The view of the help page: the sections left of the text box, the text of the chosen one,
 * which pages with the arrows over and under the box, and the Back button. The navigator numbers
 * its slots by type: 0 the sections (the primary items), 1 the arrows (0 up, 1 down), 2 Back.
 */
public class ControlPanel extends ScreenComponent
{
	protected ChildContainer frame;
	protected SceneElement[] backgrounds;
	protected ScrollingText text;

	/** The up and down arrows. */
	protected FrameAnimation[] arrows;
	protected MenuEntry back;

	public ControlPanel(PortalController host, ChildContainer frame, SceneElement[] backgrounds, ScrollingText text,
			MenuEntry[] sections, FrameAnimation[] arrows, MenuEntry back)
	{
		super(host);
		this.frame = frame;
		this.backgrounds = backgrounds;
		this.text = text;
		this.primaryItems = sections;
		this.arrows = arrows;
		this.back = back;
	}

	protected void onBeforeShow(int focus)
	{
		frame.setEnabled(true);
		setButtonsEnabled(backgrounds, true);
		text.setEnabled(true);
		setItemsVisible(true);
		back.setEnabled(true);
	}

	protected void onBeforeHide(int focus)
	{
		frame.setEnabled(false);
	}

	/** Shows the text from its first page. */
	public void setTitle(String body)
	{
		text.setText(body);
	}

	/**
	 * Shows each arrow while the text can page its way. The text is wrapped when it is painted,
	 * so this follows a paint of the new text.
	 */
	public void refreshButtons()
	{
		arrows[0].setEnabled(isPrevEnabled());
		arrows[1].setEnabled(isNextEnabled());
	}

	/** Pages up. */
	public void selectPrevious()
	{
		text.scrollUp();
		refreshButtons();
	}

	/** Pages down. */
	public void selectNext()
	{
		text.scrollDown();
		refreshButtons();
	}

	/** Whether the text stands at its first page, so it can only go on to the next. */
	public boolean hasNext()
	{
		return text.isAtTop();
	}

	/** Whether the text stands at its last page, so it can only go back to the previous. */
	public boolean hasPrevious()
	{
		return text.isAtBottom();
	}

	public boolean isPrevEnabled()
	{
		return !text.isAtTop();
	}

	public boolean isNextEnabled()
	{
		return text.hasMoreBelow();
	}

	/** Whether the text is longer than the box, so an arrow shows. */
	public boolean hasEnabledButton()
	{
		return isPrevEnabled() || isNextEnabled();
	}

	/**
	 * Sets the level (0 normal, 1 focused, 2 chosen) of a section, an arrow or Back. The
	 * navigator's numbering leaves slots between the last section and the arrows when sections
	 * are left out; those stand for nothing.
	 */
	public void setSlotValue(int index, int type, int level)
	{
		if (type == 0)
		{
			primaryItems[index].setLevel(level);
		}
		else if (type == 1 && index >= 0)
		{
			arrows[index].setLevel(level);
		}
		else if (type == 2)
		{
			back.setLevel(level);
		}
	}
}
