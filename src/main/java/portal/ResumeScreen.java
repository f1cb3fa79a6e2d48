package portal;

/**
 * Asks over the playback whether the stream plays on from its item's resume point
 * (Application.resumeTime), where the user left it before its end: Yes plays from there, No from
 * the start. Left and right move between the two buttons; the playback screen takes the keys
 * back.
 */
public class ResumeScreen extends ScreenNode
{
	public ResumeScreen(AppSettings settings, ButtonGroupPanel view, ScreenNode owner)
	{
		super(settings, view, owner);
	}

	public void show()
	{
		super.show();
		manager.getPortalController().update();
	}

	public void onInitialize()
	{
	}

	public void onMoveLeft()
	{
		SoundPlayer.getInstance().play(0);
		focusPrevious();
	}

	public void onMoveRight()
	{
		SoundPlayer.getInstance().play(0);
		focusNext();
	}

	public void onMoveUp()
	{
	}

	public void onMoveDown()
	{
	}

	/** Yes (the first button) plays from the resume point, No from the start. */
	public void onSelect()
	{
		SoundPlayer.getInstance().play(1);
		boolean yes = focusIndex == 0;
		hide();
		manager.getPortalController().update();
		if (yes)
		{
			manager.getApplication().playAt(Application.resumeTime);
		}
		else
		{
			manager.getApplication().playFromStart();
		}
	}

	protected void onRefresh()
	{
	}
}
