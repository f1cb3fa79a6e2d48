package portal;

/**
 * Segment controller for the downloads page. It marks its active buttons with the download icon.
 */
public class DownloadCollection extends SegmentController {
    public DownloadCollection(PortalController controller, MenuEntry[] upButton, MenuEntry i,
                              PositionedImage[] images, FrameAnimation channelUp, FrameAnimation channelDown,
                              int width, int learnMoreAnimationLength, PresentationFactory screen) {
        super(controller, upButton, i, images, channelUp, channelDown, width, learnMoreAnimationLength,
                screen);
    }

    public void onBeforeShow(int i) {
        // Icons are set before the superclass show step, so the buttons already carry them when
        // shown.
        for (int j = 0; j < activeIndices.length; j++) {
            setDownloadState(j);
        }
        super.onBeforeShow(i);
    }

    /**
     * Copies variables from the original SegmentController.
     */
    public void copyStateFrom() {
        // stateSource must be a DownloadPage, or the cast throws ClassCastException. The arrays below are
        // shared with the source, not duplicated, so changes to them show in both controllers.
        SegmentController source = ((DownloadPage) stateSource).getSegmentController();
        primaryItems = source.primaryItems;
        secondaryItems = source.secondaryItems;
        positions = source.positions;
        scales = source.scales;
        baseWidth = source.baseWidth;
        baseHeight = source.baseHeight;
        // Runs after the buttons, positions, scales and base size are copied. The focus and arrow
        // fields are copied after it.
        layoutControls();
        focusItem = source.focusItem;
        rightButton = source.rightButton;
        leftButton = source.leftButton;
        bufferRo = source.bufferRo;
        sliderRo = source.sliderRo;
    }

    /**
     * Sets the download icon on the button at the given active index.
     */
    public void setDownloadState(int i) {
        // i indexes activeIndices, not buttons. The button it selects must be a MenuScreen.
        MenuScreen panel = (MenuScreen) primaryItems[activeIndices[i]];
        panel.getSubtitleLabel().setIcon(ImageAnimator.icon15);
    }

    /**
     * Sets download heaader title.
     */
    public void setDownloadsTitle() {
        ((InfoMenuScreen) focusItem).getTitleLabel().setIcon(ImageAnimator.icon15);
        ((InfoMenuScreen) focusItem).setTitle(TranslationManager.getInstance().getString("DOWNLOADS_TITLE"));
    }
}
