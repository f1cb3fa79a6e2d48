package portal;

/**
 * The loading screen shown from the start until the catalog arrives: the message box of the
 * loading sheet with the loading description as its title, the loading status, and the empty
 * loading bar. Its geometry is the loading part of the dialog layout: the defaults of
 * ScreenPositions, or a skin file through LayoutProperties.applyLoadingLayout.
 */
public class LoadingScreen extends ScreenPositions
{
	private ChildContainer group;

	/**
	 * Shows the screen under the root. Needs the loading sheet (UiImageCache.loadLoadingScreen)
	 * and the fonts.
	 */
	public void show(PortalController root)
	{
		if (group == null)
		{
			TranslationManager strings = TranslationManager.getInstance();
			TextResources colors = AppSettings.getInstance().getTheme();
			group = new ChildContainer(root, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 50);
			add(new PositionedImage(group, ImageAnimator.icon7, getFocusCoords()[0], getFocusCoords()[1], 1));
			add(new PositionedImage(group, ImageAnimator.icon41, getEndCoords()[0], getEndCoords()[1],
					ImageAnimator.icon41.getWidth(), getCount(), 2));
			add(new WrappedText(group, FontRegistry.FONT_32, colors.getLoadingHeader(),
					strings.getString("LOADING_DESCRIPTION"), getBorderCoords()[0], getBorderCoords()[1],
					getBackgroundCoords()[0], getBackgroundCoords()[1], 3));
			add(new WrappedText(group, FontRegistry.FONT_28, colors.getLoadingStatus(),
					strings.getString("LOADING_STATUS"), getSpacingCoords()[0], getSpacingCoords()[1],
					getPaddingCoords()[0], getPaddingCoords()[1], 3));
		}
		group.setEnabled(true);
	}

	/**
	 * Takes the screen away.
	 */
	public void hide()
	{
		if (group != null)
		{
			group.setEnabled(false);
		}
	}

	private void add(SceneElement element)
	{
		element.setEnabled(true);
	}
}
