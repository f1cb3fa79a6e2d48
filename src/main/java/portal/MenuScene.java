package portal;

/**
 * The view of an item's actions on the detail page: two buttons beside the item's row.
 */
public class MenuScene extends ScreenComponent
{
	/** The x, y of the first button beside each row; the second follows at the same y. */
	protected int[][] firstPositions;
	protected int[][] secondPositions;

	public MenuScene(PortalController host, WrappedTextLabel first, WrappedTextLabel second, int[][] firstPositions,
			int[][] secondPositions)
	{
		super(host);
		primaryItems = new MenuEntry[] { first, second };
		this.firstPositions = firstPositions;
		this.secondPositions = secondPositions;
	}

	/** Puts the buttons beside a row, with their labels. */
	public void setup(int row, String first, String second)
	{
		primaryItems[0].setRange(firstPositions[row][0], firstPositions[row][1]);
		primaryItems[1].setRange(secondPositions[row][0], secondPositions[row][1]);
		((WrappedTextLabel) primaryItems[0]).setText(first);
		((WrappedTextLabel) primaryItems[1]).setText(second);
	}

	protected void onBeforeShow(int focus)
	{
		setItemsVisible(true);
	}

	protected void onBeforeHide(int focus)
	{
		resetItems();
		setItemsVisible(false);
	}
}
