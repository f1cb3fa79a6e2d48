/*
 * Holds default screen coordinate pairs and one count for a layout, each replaceable through a
 * setter and returned by a getter. Setter, field and getter names differ, so each setter notes the
 * getter that returns its value. Setters keep the passed array itself, null included, and getters
 * return the stored array. Changing either array afterwards therefore changes what later getters
 * return.
 */
package portal;

public class ScreenPositions extends LayoutSpec 
{
	private int [] titleBarPosition = { 445, 270 };
	private int [] progressBarPosition = {
			524, 335
	};
	private int [] closeButtonPosition = {
			874, 34
	}; 
	private int [] rewindPosition = { 
			514, 379
	};
	private int [] forwardPosition = { 
			894, 267
	};
	private int [] playPosition = {
			524, 380
	};
	/**
	 * nextPosition, skipPosition and stopPosition start with equal values but are separate arrays,
	 * so replacing one leaves the others unchanged.
	 */
	private int [] nextPosition = { 
			873, 45
	};
	private int [] previousPosition = {
			524, 425
	};
	private int [] skipPosition = {
			873, 45
	};
	private int [] replayPosition = {
			524, 470
	};
	private int [] stopPosition = {
			873, 45
	};

	private int [] dividerPosition = {
			622, 626
	};	
	private int [] volumePosition = {
			802, 626
	};
	private int [] menuPosition = {
			970, 626
	};

	private int [] subtitlePosition = { 
			524, 395
	}; 
	private int [] audioPosition = { 
			873, 203
	}; 
	private int [] settingsPosition = {
			922, 542
	};

	private int [] backPosition = {
			76, 22
	};
	private int [] homePosition = {
			562, 526
	};

	/**
	 * focusIndex is a single int, set by setBarHeight and returned by getCount.
	 */
	private int focusIndex = 53;
	private int [] infoPosition = {
			802, 596
	};

	private int [] helpPosition = {
			103, 328
	};

	public ScreenPositions()
	{
	}

	/**
	 * Returned by getFocusCoords.
	 */
	public void setMessageBackgroundPosition(int[] titleBarPosition)
	{
		this.titleBarPosition = titleBarPosition;
	}

	/**
	 * Returned by getNormalCoords.
	 */
	public void setLeftButtonPosition(int[] dividerPosition)
	{
		this.dividerPosition = dividerPosition;
	}

	/**
	 * Returned by getSelectedCoords.
	 */
	public void setCenterButtonPosition(int[] volumePosition)
	{
		this.volumePosition = volumePosition;
	}

	/**
	 * Returned by getHeaderCoords.
	 */
	public void setRightButtonPosition(int[] menuPosition)
	{
		this.menuPosition = menuPosition;
	}

	/**
	 * Returned by getFooterCoords.
	 */
	public void setBodyTextPosition(int[] rewindPosition)
	{
		this.rewindPosition = rewindPosition;
	}

	/**
	 * Returned by getIconCoords.
	 */
	public void setBodyTextSize(int[] forwardPosition)
	{
		this.forwardPosition = forwardPosition;
	}

	/**
	 * Returned by getLabelCoords.
	 */
	public void setBodyLine1Position(int[] playPosition)
	{
		this.playPosition = playPosition;
	}

	/**
	 * Returned by getHintCoords.
	 */
	public void setBodyLine1Size(int[] nextPosition)
	{
		this.nextPosition = nextPosition;
	}

	/**
	 * Returned by getShadowCoords.
	 */
	public void setBodyLine2Position(int[] previousPosition)
	{
		this.previousPosition = previousPosition;
	}

	/**
	 * Returned by getGlowCoords.
	 */
	public void setBodyLine2Size(int[] skipPosition)
	{
		this.skipPosition = skipPosition;
	}

	/**
	 * Returned by getArrowCoords.
	 */
	public void setBodyLine3Position(int[] replayPosition)
	{
		this.replayPosition = replayPosition;
	}

	/**
	 * Returned by getDividerCoords.
	 */
	public void setBodyLine3Size(int[] stopPosition)
	{
		this.stopPosition = stopPosition;
	}

	/**
	 * Returned by getBorderCoords.
	 */
	public void setMessageTitlePosition(int[] progressBarPosition)
	{
		this.progressBarPosition = progressBarPosition;
	}

	/**
	 * Returned by getBackgroundCoords.
	 */
	public void setMessageTitleSize(int[] closeButtonPosition)
	{
		this.closeButtonPosition = closeButtonPosition;
	}

	/**
	 * Returned by getSpacingCoords.
	 */
	public void setStatusPosition(int[] subtitlePosition)
	{
		this.subtitlePosition = subtitlePosition;
	}

	/**
	 * Returned by getPaddingCoords.
	 */
	public void setStatusSize(int[] audioPosition)
	{
		this.audioPosition = audioPosition;
	}

	/**
	 * Returned by getMarginCoords.
	 */
	public void setPercentTextPosition(int[] settingsPosition)
	{
		this.settingsPosition = settingsPosition;
	}

	/**
	 * Returned by getStartCoords.
	 */
	public void setPercentTextSize(int[] backPosition)
	{
		this.backPosition = backPosition;
	}

	/**
	 * Returned by getEndCoords.
	 */
	public void setBarPosition(int[] homePosition)
	{
		this.homePosition = homePosition;
	}

	/**
	 * Returned by getCount.
	 */
	public void setBarHeight(int focusIndex)
	{
		this.focusIndex = focusIndex;
	}

	/**
	 * Returned by getSizes.
	 */
	public void setCancelButtonPosition(int[] infoPosition)
	{
		this.infoPosition = infoPosition;
	}

	/**
	 * Returned by getOffsets.
	 */
	public void setCancelButtonSize(int[] helpPosition)
	{
		this.helpPosition = helpPosition;
	}

	public int[] getFocusCoords()
	{
		return titleBarPosition;
	}

	public int[] getNormalCoords()
	{
		return dividerPosition;
	}

	public int[] getSelectedCoords()
	{
		return volumePosition;
	}

	public int[] getHeaderCoords()
	{
		return menuPosition;
	}

	public int[] getFooterCoords()
	{
		return rewindPosition;
	}

	public int[] getIconCoords()
	{
		return forwardPosition;
	}

	public int[] getLabelCoords()
	{
		return playPosition;
	}

	public int[] getHintCoords()
	{
		return nextPosition;
	}

	public int[] getShadowCoords()
	{
		return previousPosition;
	}

	public int[] getGlowCoords()
	{
		return skipPosition;
	}

	public int[] getArrowCoords()
	{
		return replayPosition;
	}

	public int[] getDividerCoords()
	{
		return stopPosition;
	}

	public int[] getBorderCoords()
	{
		return progressBarPosition;
	}

	public int[] getBackgroundCoords()
	{
		return closeButtonPosition;
	}

	public int[] getSpacingCoords()
	{
		return subtitlePosition;
	}

	public int[] getPaddingCoords()
	{
		return audioPosition;
	}
	public int[] getMarginCoords()
	{
		return settingsPosition;
	}

	public int[] getStartCoords()
	{
		return backPosition;
	}

	public int[] getEndCoords()
	{
		return homePosition;
	}

	public int getCount()
	{
		return focusIndex ;
	}

	public int[] getSizes()
	{
		return infoPosition ;
	}

	public int[] getOffsets()
	{
		return helpPosition ;
	}
}
