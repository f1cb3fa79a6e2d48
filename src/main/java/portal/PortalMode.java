package portal;

/**
 * The portal's browsing mode. While it is locked the detail page does not switch to the
 * neighbouring categories, and leaving it goes back to the menu's home screen.
 */
public class PortalMode
{
	private static boolean locked;

	public static boolean isLocked()
	{
		return locked;
	}
}
