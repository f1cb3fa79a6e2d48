package portal;

/**
 * The bottom navigation under the RSS ticker: Top Menu, Sort Titles, Help (with helpNeeded) and
 * the audio button. Left and right move between them, Up gives the keys back to the ticker (or,
 * when the menu has no ticker, to the screen above) and Enter acts: Top Menu leaves the portal for
 * the disc's top menu (title 0), Sort Titles opens the sort options and Help the help page, both
 * of which give the keys back here; the audio button turns the menu's sounds off and on.
 */
public class NavigationHandler extends ScreenNode implements LowerMenu
{
	/** The disc's top menu, as the player numbers titles. */
	private static final int TOP_MENU_TITLE = 0;

	/** Whether the navigation has Help; without it the audio button follows Sort Titles. */
	protected boolean helpNeeded;

	public NavigationHandler(AppSettings settings, SwitchableMenuItem navigator, ScreenNode parent,
			boolean helpNeeded)
	{
		super(settings, navigator, parent);
		this.helpNeeded = helpNeeded;
	}

	/** The focused button shows its highlight as the navigation takes the keys. */
	public void onInitialize()
	{
		navigator.setFocused(focusIndex);
		manager.getPortalController().update();
	}

	public void onMoveLeft()
	{
		SoundPlayer.getInstance().play(0);
		focusPrevious();
		manager.getPortalController().update();
	}

	public void onMoveRight()
	{
		SoundPlayer.getInstance().play(0);
		focusNext();
		manager.getPortalController().update();
	}

	public void onMoveUp()
	{
		SoundPlayer.getInstance().play(0);
		navigator.setNormal(focusIndex);
		ScreenNode ticker = manager.getMenu().getTicker();
		LayoutListener above = ticker;
		if (ticker != null)
		{
			ticker.onInitialize();
		}
		else
		{
			UpperMenu menu = manager.useAlternateUpperMenu() ? manager.getAlternateUpperMenu() : manager
					.getUpperMenu();
			menu.onInitialize();
			above = menu;
		}
		manager.getFocusManager().setFocus(above);
		manager.getPortalController().update();
	}

	/** The last row: down goes nowhere. */
	public void onMoveDown()
	{
	}

	public void onSelect()
	{
		SoundPlayer.getInstance().play(1);
		navigator.setSelected(focusIndex);
		manager.getPortalController().update();
		SceneGraphics.sleep(250);
		navigator.setFocused(focusIndex);
		int button = helpNeeded || focusIndex < 2 ? focusIndex : focusIndex + 1;
		switch (button)
		{
			case 0:
				AppLog.log("Top Menu: title " + TOP_MENU_TITLE, 2);
				PlaybackManager.jumpTitle(TOP_MENU_TITLE);
				break;
			case 1:
				manager.getMenu().getSortPanel().show();
				break;
			case 2:
				manager.getMenu().getHelpPage().show();
				break;
			default:
				SoundPlayer sounds = SoundPlayer.getInstance();
				sounds.setEnabled(!sounds.isEnabled());
				((SwitchableMenuItem) navigator).setSwitchedOn(sounds.isEnabled());
				AppLog.log("Menu sounds " + (sounds.isEnabled() ? "on" : "off"), 2);
				break;
		}
		manager.getPortalController().update();
	}

	protected void onRefresh()
	{
	}
}
