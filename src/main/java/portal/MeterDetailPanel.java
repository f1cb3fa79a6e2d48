package portal;

/**
 * Detail panel with three usage meters, each a label followed by a bar
 * whose width follows its percentage.
 */
public class MeterDetailPanel extends DetailPanel {

	protected PositionedImage frame;
	protected ImageBox meterLayout;
	protected MeasuredText myMeter;
	protected int myPercent;
	protected int myBarWidth;
	protected ColoredRect myBar;
	protected ColoredRect myBarInner;

	protected PositionedImage otherFrame;
	protected ImageBox otherLayout;
	protected MeasuredText otherMeter;
	protected int otherPercent;
	protected int otherBarWidth;
	protected ColoredRect otherBar;
	protected ColoredRect otherBarInner;

	protected PositionedImage availableFrame;
	protected ImageBox availableLayout;
	protected MeasuredText availableMeter;
	protected int availablePercent;
	protected int availableBarWidth;
	protected ColoredRect availableBar;
	protected ColoredRect availableBarInner;

    // space between items.
	protected static int gapX;
	protected static int gapY;

	// horizontal margins of the meter row
    protected static int marginLeft;
    protected static int marginRight;

	protected WrappedText statusText;

	public MeterDetailPanel(PortalController theme, ChildContainer screenFrame, Drawable[] tTop, WrappedTextLabel[] cButtons,
			InsetRect cFill, WrappedText titleText, WrappedText statusText, WrappedText summaryText, FrameAnimation cAnimation, FrameAnimation wAnimation,
			FrameAnimation cUnderline, FrameAnimation wUnderline, PositionedImage[] cButtonIcons, PositionedImage[] wButtonIcons,
			int maxLineTop, int maxLineBottom, ScreenInfo dp,
			PositionedImage frame, ImageBox meterLayout, MeasuredText myMeter,
			PositionedImage otherFrame, ImageBox otherLayout, MeasuredText otherMeter,
			PositionedImage availableFrame, ImageBox availableLayout, MeasuredText availableMeter,
			int gapX, int gapY,
			PositionedImage[] cListPanes, PositionedImage[] wListPanes, ImageBox[] cBillboards,
			WrappedText[] trackBoxes, ColoredRect myBar, ColoredRect myBarInner,
			ColoredRect otherBar, ColoredRect otherBarInner,
			ColoredRect availableBar, ColoredRect availableBarInner,
			int marginLeft, int marginRight) {
		super(theme, screenFrame, tTop, cButtons, cFill, titleText, summaryText, cAnimation, wAnimation, cUnderline, wUnderline,
                cButtonIcons, wButtonIcons, maxLineTop, maxLineBottom, dp, cListPanes, wListPanes, cBillboards, trackBoxes);

		this.frame = frame;
		this.meterLayout = meterLayout;
		this.myMeter = myMeter;
		this.myBar = myBar;
		this.myBarInner = myBarInner;

		this.otherFrame = otherFrame;
		this.otherLayout = otherLayout;
		this.otherMeter = otherMeter;
		this.otherBar = otherBar;
		this.otherBarInner = otherBarInner;

		this.availableFrame = availableFrame;
		this.availableLayout = availableLayout;
		this.availableMeter = availableMeter;
		this.availableBar = availableBar;
		this.availableBarInner = availableBarInner;

        // These fields are static, so the most recently constructed panel sets the gaps and
        // margins for every instance.
        MeterDetailPanel.gapX = gapX;
        MeterDetailPanel.gapY = gapY;
        MeterDetailPanel.marginLeft = marginLeft;
        MeterDetailPanel.marginRight = marginRight;

        this.statusText = statusText;
    }

	/**
	 * Values are stored as given, without clamping. Each label reads "<translated label>
	 * <value>%", for example "… 25%".
	 */
	public void setMeterValues(int myStuffUsage, int otherUsage, int available) {
		myPercent = myStuffUsage;
		otherPercent = otherUsage;
		availablePercent = available;

		//set dynamic text
		TranslationManager tlman = TranslationManager.getInstance();
		myMeter.setText(new StringBuffer().append(tlman.getString("MY_STUFF_METER")).append(" ").append(myStuffUsage).append("%").toString());
		otherMeter.setText(new StringBuffer().append(tlman.getString("OTHER_METER")).append(" ").append(otherUsage).append("%").toString());
		availableMeter.setText(new StringBuffer().append(tlman.getString("AVAILABLE_METER")).append(" ").append(available).append("%").toString());
	}

	/**
	 * Labels are made visible at alpha 0 and the screen refreshed before their text widths are
	 * read. They are raised to alpha 100 only after the bars are placed.
	 */
	public void layoutMeters() {

		// compute bar sizes based on percentages and fixed sizes
		myMeter.setAlpha(0);
		otherMeter.setAlpha(0);
		availableMeter.setAlpha(0);
		myMeter.setVisible(true);
		otherMeter.setVisible(true);
		availableMeter.setVisible(true);
		host.update();

		// Example: panel width 800 with margins 20+20 gives 760. With gapX 10, gapY 15 and the
		// label 40 px in from the panel, fixed is 100. With labels 300, 360 remains, so 50% gives
		// 180. Integer division truncates, so percentages totalling 100 can leave a few pixels
		// unused.
		final int layoutWidth = this.panels[1].getWidth() - (marginLeft + marginRight);
		final int fixedWidth = gapX + gapY + gapX + gapY + gapX + myMeter.getX() - this.panels[1].getX();
		final int labelsWidth = myMeter.getTextWidth() + otherMeter.getTextWidth() + availableMeter.getTextWidth();
		myBarWidth = (layoutWidth - (fixedWidth + labelsWidth)) * myPercent / 100;
		otherBarWidth = (layoutWidth - (fixedWidth + labelsWidth)) * otherPercent / 100;
		availableBarWidth = (layoutWidth - (fixedWidth + labelsWidth)) * availablePercent / 100;

		// Order matters. Each later label starts at the previous bar's right edge plus gapY, so
		// each bar must be placed before the next label.
		layoutMyMeter();
		layoutOtherMeter();
		layoutAvailableMeter();

		myMeter.setAlpha(100);
		otherMeter.setAlpha(100);
		availableMeter.setAlpha(100);
		setBarsVisible(true);
	}

    /**
	 * @see MeterDetailPanel#layoutMeters()
	 */
	protected void layoutMyMeter() {
		myMeter.setLocation(myMeter.getX(), myMeter.getY());
		myBar.setBounds(
				myMeter.getX() + myMeter.getTextWidth() + gapX,
				frame.getY(),
				myBarWidth,
				frame.getHeight2());
		// The inner bar is inset 2 px on every side. A bar narrower than 4, such as at 0%, gives a
		// negative inner width.
		myBarInner.setBounds(
				myMeter.getX() + myMeter.getTextWidth() + gapX + 2,
				frame.getY() + 2,
				myBarWidth - 4,
				frame.getHeight2() - 4);

	}

	/**
	 * @see MeterDetailPanel#layoutMeters()
	 */
	protected void layoutOtherMeter() {
		int labelPos = myBar.getX() + myBar.getWidth() + gapY;
		otherMeter.setLocation(labelPos, otherMeter.getY());
		otherBar.setBounds(
				otherMeter.getX() + otherMeter.getTextWidth() + gapX,
				frame.getY(),
				otherBarWidth,
				frame.getHeight2());
		otherBarInner.setBounds(
				otherMeter.getX() + otherMeter.getTextWidth() + gapX + 2,
				frame.getY() + 2,
				otherBarWidth - 4,
				frame.getHeight2() - 4);

	}

	/**
	 * @see MeterDetailPanel#layoutMeters()
	 */
	protected void layoutAvailableMeter() {
		int labelPos = otherBar.getX() + otherBar.getWidth() + gapY;
		availableMeter.setLocation(labelPos, availableMeter.getY());
		availableBar.setBounds(
				availableMeter.getX() + availableMeter.getTextWidth() + gapX,
				frame.getY(),
				availableBarWidth,
				frame.getHeight2());
		availableBarInner.setBounds(
				availableMeter.getX() + availableMeter.getTextWidth() + gapX + 2,
				frame.getY() + 2,
				availableBarWidth - 4,
				frame.getHeight2() - 4);


	}

	public boolean supportsMyStuff() {
		return false;
	}

    public void setStatus(String status)
    {
        this.statusText.accept(status);
    }

    /**
     * Only the status text is shown here. Bars and labels hidden by deactivate come back only
     * through layoutMeters.
     */
    public void activate(boolean dirty) {
		super.activate(dirty);
		statusText.setVisible(true);
	}

	public void deactivate(boolean dirty) {
		super.deactivate(dirty);
		setBarsVisible(false);
        statusText.setVisible(false);
		myMeter.setVisible(false);
		otherMeter.setVisible(false);
		availableMeter.setVisible(false);
	}

	protected void setBarsVisible(boolean visible) {
		myBar.setVisible(visible);
		myBarInner.setVisible(visible);
		otherBar.setVisible(visible);
		otherBarInner.setVisible(visible);
		availableBar.setVisible(visible);
		availableBarInner.setVisible(visible);

	}
}
