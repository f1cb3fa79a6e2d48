/*
 * Supplies fixed two-value integer pairs and two colors for the parts of a screen as overrides of
 * the base layout. The getters return the shared static arrays themselves, so writing into one
 * changes it for every caller.
 */
package portal;

import java.awt.Color;

public class ScreenLayout extends ScreenLayoutBase{

	/**
	 * The second value is 1080 - 179 = 901.
	 */
	private static final int [] footerBounds = {0, 1080 - 179};
	private static final int [] headerBounds = {1920, 68};
	private static final int [] backButtonBounds = {220, 892};
	private static final int [] homeButtonBounds = {182, 854};
	private static final int [] helpButtonBounds = {130, 892};
	private static final int [] settingsButtonBounds = {310, 892};
	private static final int [] iconBounds = {163, 163};
	private static final int [] smallIconBounds = {87, 87};
	private static final int [] leftArrowBounds = {93, 906};
	private static final int [] rightArrowBounds = {376, 906};
	/**
	 * Reuses the footer's 901. This line and the next read footerBounds and headerBounds by simple
	 * name, so Java requires those two to be declared above them.
	 */
	private static final int [] centerBounds = {383, footerBounds[1]};
	/**
	 * First value is 1920 - 383 = 1537, and the second is again 901.
	 */
	private static final int [] rightSpanBounds = {headerBounds[0] - centerBounds[0], footerBounds[1]};
	private static final int [] dotBounds = {3, 3};
	private static final int [] okButtonBounds = {421, 907};
	private static final int [] labelBounds = {406, 56};
	private static final int [] wideButtonBounds = {433, 920};
	
	private static final Color whiteColor = Color.white;
	private static final Color blackColor = Color.black;

	@Override
	public int[] getFooterBounds() {
		return footerBounds;
	}

	@Override
	public int[] getHeaderBounds() {
		return headerBounds;
	}

	@Override
	public int[] getBackButtonBounds() {
		return backButtonBounds;
	}

	@Override
	public int[] getHomeButtonBounds() {
		return homeButtonBounds;
	}
	
	@Override
	public int[] getHelpButtonBounds() {
		return helpButtonBounds;
	}
	
	@Override
	public int[] getSettingsButtonBounds() {
		return settingsButtonBounds;
	}

	@Override
	public int[] getIconBounds() {
		return iconBounds;
	}
	
	@Override
	public int[] getSmallIconBounds() {
		return smallIconBounds;
	}
	

	@Override
	public int[] getLeftArrowBounds() {
		return leftArrowBounds;
	}

	@Override
	public int[] getRightArrowBounds() {
		return rightArrowBounds;
	}

	@Override
	public int[] getCenterBounds() {
		return centerBounds;
	}

	@Override
	public int[] getRightSpanBounds() {
		return rightSpanBounds;
	}

	@Override
	public int[] getDotBounds() {
		return dotBounds;
	}

	@Override
	public int[] getOkButtonBounds() {
		return okButtonBounds;
	}
	
	@Override
	public int[] getLabelBounds() {
		return labelBounds;
	}
	
	@Override
	public int[] getWideButtonBounds() {
		return wideButtonBounds;
	}

	@Override
	public Color getBlackColor() {
		return blackColor;
	}

	@Override
	public Color getWhiteColor() {
		return whiteColor;
	}

}
