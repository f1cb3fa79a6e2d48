/*
 * Assembles three dialog panels from shared parts. Each builder method creates a child container
 * at the focus coordinates, sized to the dialog frame image, and adds that frame as the
 * container's one image. It then puts a visible title from the loading header text and creates
 * buttons through PathResolver. Every button uses the same three icon sets, the skin from the
 * panel source's getSlotP and the loading cancel colors. Geometry supplies every position as an
 * array read at [0] and [1], and strings supplies the texts. The player inherited from PlayerAware
 * is passed to each container and panel.
 */
package portal;

/**
 * ButtonLayoutBuilder encapsulates button-panel construction.
 */
public class ButtonLayoutBuilder extends PlayerAware {
    /**
     * Geometry, strings and screen are public and can be reassigned. Each build call reads them
     * when it runs, so a change affects only panels built after it.
     */
    public LayoutSpec geometry;
    public TextResources strings;
    public PanelSource screen;

    /**
     * The arguments are stored without checks. A null one surfaces only when a build method
     * dereferences it.
     */
    public ButtonLayoutBuilder( PanelSource screen, LayoutSpec geometry, TextResources strings ) {
        this.screen   = screen;
        this.geometry = geometry;
        this.strings  = strings;
    }

    /** Builds the panel with a cancel and a continue button. */
    public TextPanel buildContinueLayout() {
        // These three arrays are passed to createButton as its normal, focus and select sets. All
        // three builders repeat exactly the same regions.
        ImageRegion[] normalIcons = { ImageAnimator.icon79, ImageAnimator.icon80,
                                   ImageAnimator.icon78 };
        ImageRegion[] focusIcons = { ImageAnimator.icon92, ImageAnimator.icon93,
                                   ImageAnimator.icon91 };
        ImageRegion[] selectIcons = { ImageAnimator.icon76, ImageAnimator.icon77,
                                   ImageAnimator.icon75 };

        // The container starts at the focus coordinate pair and takes the frame image's width and
        // height. Every element below is therefore positioned inside a frame-sized area. The same
        // 15 is also given to the frame image.
        ChildContainer container = new ChildContainer(player, geometry.getFocusCoords()[0],
                                        geometry.getFocusCoords()[1],
                                        ImageAnimator.dialogFrame.getWidth(),
                                        ImageAnimator.dialogFrame.getHeight(),
                                        15);
        // Cancel at the normal coordinates comes first and continue at the header coordinates
        // second. This order must match the two entries of focusPoints below.
        MenuEntry[] buttons = {
            PathResolver.createButton(container, normalIcons, focusIcons, selectIcons, screen.getSlotP(), geometry.getNormalCoords(), TranslationManager.getInstance().getString("CANCEL_BUTTON"),
                                           FontRegistry.FONT_32, strings.getLoadingCancelColors(), 18),
            PathResolver.createButton(container, normalIcons, focusIcons, selectIcons, screen.getSlotP(), geometry.getHeaderCoords(), TranslationManager.getInstance().getString("CONTINUE_BUTTON"),
                                           FontRegistry.FONT_32, strings.getLoadingCancelColors(), 18)
        };

        SceneElement[] images;

        // The frame image is placed at the focus coordinates, the same point at which the
        // container begins.
        images = new SceneElement[] { new PositionedImage(container, ImageAnimator.dialogFrame, geometry.getFocusCoords()[0],
			 geometry.getFocusCoords()[1], 15)};

        // The title box comes from two coordinate pairs, border and background, flattened to four
        // ints. The 19 passed here is repeated for every text element in these panels.
        WrappedText title = new WrappedText(container,
                                               FontRegistry.TITLE_FONT_46,
                                               strings.getLoadingHeader(),
                                               "",
                                               geometry.getBorderCoords()[0], geometry.getBorderCoords()[1], geometry.getBackgroundCoords()[0], geometry.getBackgroundCoords()[1],
                                               19);
        title.setVisible(true);

        // Label and detail both show the getWarning1080Body text, but in different boxes. Only
        // detail and note are switched below to wrap, truncate and stop at 10 lines. Label keeps
        // whatever defaults MeasuredText has.
        MeasuredText label = new MeasuredText(container,
                                               FontRegistry.FONT_36,
                                               strings.getWarning1080Body(),
                                               "",
                                               geometry.getLabelCoords()[0], geometry.getLabelCoords()[1], geometry.getHintCoords()[0], geometry.getHintCoords()[1],
                                               19);

        MeasuredText detail = new MeasuredText(container,
                                               FontRegistry.FONT_36,
                                               strings.getWarning1080Body(),
                                               "",
                                               geometry.getShadowCoords()[0], geometry.getShadowCoords()[1], geometry.getGlowCoords()[0], geometry.getGlowCoords()[1],
                                               19);


        MeasuredText note = new MeasuredText(container,
                                               FontRegistry.FONT_36,
                                               strings.getLoadingStatus(),
                                               "",
                                               geometry.getArrowCoords()[0], geometry.getArrowCoords()[1], geometry.getDividerCoords()[0], geometry.getDividerCoords()[1],
                                               19);


        // These flags are set after construction but before the TextPanel is built from the
        // elements.
        detail.setWrapEnabled(true);
        detail.setTruncating(true);
        detail.setLineLimit(10);

        note.setWrapEnabled(true);
        note.setTruncating(true);
        note.setLineLimit(10);

        // There is one focus point per button, in button order: the normal pair for cancel, then
        // the header pair for continue.
        int[][] focusPoints = {
                         { geometry.getNormalCoords()[0], geometry.getNormalCoords()[1] },{ geometry.getHeaderCoords()[0], geometry.getHeaderCoords()[1] }        };

        // This is the TextPanel form that takes three text blocks after the title, in the order
        // label, detail, note.
        TextPanel panel = new TextPanel(
            player,
        	container, buttons, images,  title,
        	label, detail, note,
        	focusPoints);
	    return panel;
    }

    /** Builds a single-option panel. */
    public TextPanel buildSingleLayout() {
        ImageRegion[] normalIcons = { ImageAnimator.icon79, ImageAnimator.icon80,
                                   ImageAnimator.icon78 };
        ImageRegion[] focusIcons = { ImageAnimator.icon92, ImageAnimator.icon93,
                                   ImageAnimator.icon91 };
        ImageRegion[] selectIcons = { ImageAnimator.icon76, ImageAnimator.icon77,
                                   ImageAnimator.icon75 };

        ChildContainer container = new ChildContainer(player, geometry.getFocusCoords()[0],
                                        geometry.getFocusCoords()[1],
                                        ImageAnimator.dialogFrame.getWidth(),
                                        ImageAnimator.dialogFrame.getHeight(),
                                        15);
        // The single button is a cancel button placed at the selected coordinates rather than the
        // normal or header pairs.
        MenuEntry[] buttons = { PathResolver.createButton(container, normalIcons, focusIcons, selectIcons, screen.getSlotP(), geometry.getSelectedCoords(),

                            TranslationManager.getInstance().getString("CANCEL_BUTTON"), FontRegistry.FONT_32, strings.getLoadingCancelColors(), 18) };

        SceneElement[] images;

        images = new SceneElement[] { new PositionedImage(container, ImageAnimator.dialogFrame, geometry.getFocusCoords()[0], geometry.getFocusCoords()[1], 15)};

        WrappedText title = new WrappedText(container,
                                               FontRegistry.TITLE_FONT_46,
                                               strings.getLoadingHeader(),
                                               "",
                                               geometry.getBorderCoords()[0], geometry.getBorderCoords()[1], geometry.getBackgroundCoords()[0], geometry.getBackgroundCoords()[1],

                                               19);
        title.setVisible(true);

        WrappedText message = new WrappedText(container,
                                               FontRegistry.FONT_28,
                                               strings.getWarning1080Body(),
                                               "",
										       geometry.getFooterCoords()[0], geometry.getFooterCoords()[1], geometry.getIconCoords()[0], geometry.getIconCoords()[1],

                                               19);
        // Unlike the continue layout, this message is a WrappedText in FONT_28. It wraps and is
        // capped at 10 lines but is not set to truncate.
        message.setWrapEnabled(true);

        message.setLineLimit(10);


	    // Two focus points are listed although there is one button. Both equal the selected pair,
	    // so either entry leads to the same spot.
	    int[][] focusPoints = { { geometry.getSelectedCoords()[0], geometry.getSelectedCoords()[1] }, {  geometry.getSelectedCoords()[0], geometry.getSelectedCoords()[1] } } ;

        // This TextPanel form takes a single message block after the title.
        TextPanel panel = new TextPanel(player, container, buttons, images,
            title, message, focusPoints );
	    return panel;
    }

    /** Builds a panel with two cancel buttons. */
    public TextPanel buildCancelLayout() {
        ImageRegion[] normalIcons = { ImageAnimator.icon79, ImageAnimator.icon80,
                                   ImageAnimator.icon78 };
        ImageRegion[] focusIcons = { ImageAnimator.icon92, ImageAnimator.icon93,
                                   ImageAnimator.icon91 };
        ImageRegion[] selectIcons = { ImageAnimator.icon76, ImageAnimator.icon77,
                                   ImageAnimator.icon75 };

        ChildContainer container = new ChildContainer(player, geometry.getFocusCoords()[0],
                                        geometry.getFocusCoords()[1],
                                        ImageAnimator.dialogFrame.getWidth(),
                                        ImageAnimator.dialogFrame.getHeight(),
                                        15);
        // The arrangement matches the continue panel, but both buttons carry the CANCEL_BUTTON
        // string, one at the normal and one at the header coordinates.
        MenuEntry[] buttons = {
            PathResolver.createButton(container, normalIcons, focusIcons, selectIcons, screen.getSlotP(), geometry.getNormalCoords(), TranslationManager.getInstance().getString("CANCEL_BUTTON"),
                                           FontRegistry.FONT_32, strings.getLoadingCancelColors(), 18),
            PathResolver.createButton(container, normalIcons, focusIcons, selectIcons, screen.getSlotP(), geometry.getHeaderCoords(), TranslationManager.getInstance().getString("CANCEL_BUTTON"),
                                           FontRegistry.FONT_32, strings.getLoadingCancelColors(), 18)
        };

        SceneElement[] images;

            images = new SceneElement[] { new PositionedImage(container, ImageAnimator.dialogFrame, geometry.getFocusCoords()[0], geometry.getFocusCoords()[1], 15) };

        WrappedText title = new WrappedText(container,
                                               FontRegistry.TITLE_FONT_46,
                                               strings.getLoadingHeader(),
                                               "",
                                               geometry.getBorderCoords()[0], geometry.getBorderCoords()[1], geometry.getBackgroundCoords()[0], geometry.getBackgroundCoords()[1],
                                               19);
        title.setVisible(true);

        // This message wraps but gets no line limit, which differs from the single-option panel.
        WrappedText message = new WrappedText(container,
                                               FontRegistry.FONT_28,
                                               strings.getWarning1080Body(),
                                               "",
										       geometry.getFooterCoords()[0], geometry.getFooterCoords()[1], geometry.getIconCoords()[0], geometry.getIconCoords()[1],

                                               19);
        message.setWrapEnabled(true);

	    // The focus points follow the two buttons' coordinates in the same order as the buttons
	    // array.
	    int[][] focusPoints = { {  geometry.getNormalCoords()[0], geometry.getNormalCoords()[1]   },
                          {  geometry.getHeaderCoords()[0], geometry.getHeaderCoords()[1] } };

        TextPanel panel = new TextPanel(player, container, buttons, images,
            title, message,  focusPoints);
	    return panel;
    }
}
