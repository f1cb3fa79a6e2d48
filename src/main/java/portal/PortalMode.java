package portal;

/**
 * The portal's browsing mode. While it is locked the detail page does not switch to the
 * neighbouring categories, and leaving it goes back to the menu's home screen. No part of the
 * portal locks it.
 */
public class PortalMode
{
	public static boolean isLocked()
	{
		return false;
	}
}
