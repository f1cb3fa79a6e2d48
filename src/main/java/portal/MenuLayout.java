/*
 * Supplies fixed two-value integer pairs for the menu buttons, panel, item rows, wide area and
 * header as overrides of the base layout. The getters return the static arrays themselves, so a
 * caller that writes into one changes it for every later caller.
 */
package portal;

/**
 * The specific constants used for the Menus
 *
 */
public class MenuLayout extends MenuLayoutBase {
	private static final int [] mainButtonBounds = {1223, 484};
	private static final int [] sideButtonBounds = {376, 334};
	private static final int [] panelBounds = {680, 412};
	private static final int [] topItemBounds = {589, 454};
	private static final int [] middleItemBounds = {589, 544};
	private static final int [] bottomItemBounds = {589, 637};
	private static final int [] wideBounds = {1270, 315};
	private static final int [] headerBounds = {600, 22};

	
	@Override
	public int[] getSideButtonBounds() {
		return sideButtonBounds;
	}

	@Override
	public int[] getMainButtonBounds() {
		return mainButtonBounds;
	}
	
	@Override
	public int[] getPanelBounds() {
		return panelBounds;
	}
	
	@Override
	public int getTopOffset() {
		// Derived from the top item pair: 454 + 92 = 546.
		return topItemBounds[1] + 92;
	}

	@Override
	public int[] getTopItemBounds() {
		return topItemBounds;
	}

	@Override
	public int[] getMiddleItemBounds() {
		return middleItemBounds;
	}

	@Override
	public int[] getBottomItemBounds() {
		return bottomItemBounds;
	}

	@Override
	public int[] getWideBounds() {
		return wideBounds;
	}

	@Override
	public int[] getHeaderBounds() {
		return headerBounds;
	}
	
}
