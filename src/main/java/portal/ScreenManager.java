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
}
