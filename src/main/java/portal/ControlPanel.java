package portal;

/**
 * PLACEHOLDER for part B of issue 8 (the help page's view), as BaseScreen2.getControlPanel
 * returns it. The real class replaces this file at merge.
 */
public class ControlPanel
{
}

/**
 * PLACEHOLDER for part B: the smallest stand-in of the help page with the constructor that
 * ViewFactory.createHelpPage calls, so that javac does not take the excluded MenuNavigator.java
 * from the source path. It goes with this file at merge, when MenuNavigator.java comes in.
 */
class MenuNavigator
{
	MenuNavigator(AppSettings settings, ControlPanel view, MenuScreen2 owner, String[] texts, boolean rss, boolean sort)
	{
	}
}
