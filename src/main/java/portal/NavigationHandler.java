package portal;

/**
 * PLACEHOLDER for part B of issue 8 (the bottom navigation): only the constructor that
 * ViewFactory.createNavigationHandler calls. The real class replaces this file at merge.
 */
public class NavigationHandler
{
	public NavigationHandler(AppSettings settings, SwitchableMenuItem view, MenuScreen2 owner, boolean helpNeeded)
	{
	}
}
