package portal;

/**
 * The presentation factory ViewFactory makes when the settings turn the base screen off
 * (AppSettings.isBaseScreenEnabled). It builds the same views as PresentationFactory, from the same
 * twelve options.
 */
public class BackgroundScreenFactory extends PresentationFactory
{
	public BackgroundScreenFactory(PanelSource skins, LayoutSpec dialog, TextResources colors, ScreenTheme detail,
			MenuLayoutBase sort, ScreenInfo cards, PositionLayoutBase help, ScreenLayoutBase ticker,
			IntMatrixProvider bottomNav, ArraySource clock, TableProvider popup, ScreenLayoutBase meters)
	{
		super(skins, dialog, colors, detail, sort, cards, help, ticker, bottomNav, clock, popup, meters);
	}
}
