/*
 * Builds a container of six drawables for the 1080 playback controls: two arrow images, a timeline
 * fill and its background, a duration text with placeholder "01:00:00", and a current-time text
 * with placeholder "00:00:00". Each position comes from a SkinLayout bounds getter, taking
 * elements 0 and 1 of each array. Each drawable also receives a distinct trailing number from 50
 * to 55.
 */
package portal;

public class PlaybackControlsLayer extends ItemContainer {

    public PlaybackControlsLayer(PortalController controller, SkinLayout config,
            TextResources text) {
        super(controller);


        // Unlike the other drawables, the duration text also takes config.getPopupCount().
        AlignedText duration = new AlignedText(controller, FontRegistry.FONT_20_C,
                text.getPlayback1080Duration(), "01:00:00", config.getHelpCloseBounds()[0], config
                        .getHelpCloseBounds()[1], config.getPopupBounds()[0],
                config.getPopupBounds()[1], config.getPopupCount(), 55);

        MeasuredText currentTime = new MeasuredText(controller, FontRegistry.FONT_20_C,
                text.getPlayback1080Current(), "00:00:00", config.getPopup1080ReturnBounds()[0], config
                        .getPopup1080ReturnBounds()[1], config.getPopup720TopMenuBounds()[0], config
                        .getPopup720TopMenuBounds()[1], 54);

        // Both arrows and the timeline parts take four bounds values each, two pairs from two
        // getters.
        PositionedImage arrowLeft = new PositionedImage(controller, ImageAnimator.icon37, config
                .getPopup720ReturnBounds()[0], config.getPopup720ReturnBounds()[1], config
                .getPopup480TopMenuBounds()[0], config.getPopup480TopMenuBounds()[1], 53);

        PositionedImage arrowRight = new PositionedImage(controller, ImageAnimator.icon38, config
                .getPopup480ReturnBounds()[0], config.getPopup480ReturnBounds()[1], config
                .getLoadingCancelBounds()[0], config.getLoadingCancelBounds()[1], 52);

        PositionedImage timelineFill = new PositionedImage(controller, ImageAnimator.icon42, config
                .getSortContentBounds()[0], config.getSortContentBounds()[1], config
                .getSortReleaseBounds()[0], config.getSortReleaseBounds()[1], 51);

        PositionedImage timelineBackground = new PositionedImage(controller, ImageAnimator.icon9,
                config.getSortAlphabeticalBounds()[0], config.getSortAlphabeticalBounds()[1],
                config.getSortCloseBounds()[0], config.getSortCloseBounds()[1], 50);



        // names[i] labels items[i], so adding or reordering a drawable means changing both arrays
        // in step.
        names = new String[] {"playback_arrow_left_1080", "playback_arrow_right_1080",
                "playback_timelineFill_1080", "playback_timeline_background_1080", "duration",
                "currentTime"};

        items = new Drawable[] {arrowLeft, arrowRight, timelineFill, timelineBackground, duration,
                currentTime};
    }

}
