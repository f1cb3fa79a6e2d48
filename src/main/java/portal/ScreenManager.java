package portal;

/**
 * Keeps the active screen: the one that the application passes the remote-control keys to.
 */
public class ScreenManager
{
	private LayoutListener activeScreen;

	public void setActiveScreen(LayoutListener screen)
	{
		activeScreen = screen;
	}

	public LayoutListener getActiveScreen()
	{
		return activeScreen;
	}

	/** Gives the keys to the screen, as setActiveScreen does. */
	public void setFocus(LayoutListener screen)
	{
		setActiveScreen(screen);
	}

	/** Moves the active screen's highlight to its focus again. */
	public void refresh()
	{
		if (activeScreen instanceof ScreenNode)
		{
			((ScreenNode) activeScreen).getNavigator().refresh();
		}
	}

	/** Paints what changed now, rather than at the next frame. */
	public void redraw()
	{
		AppSettings.getInstance().getPortalController().update();
	}
}
