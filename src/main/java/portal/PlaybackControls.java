/*
 * Builds the playback overlay. The constructor creates two text items, for duration and current
 * time, and four images: left arrow, right arrow, timeline fill and timeline background. Each
 * item's position comes from two coordinate pairs, each read as elements 0 and 1 of a skin bounds
 * array. The items go into the container's parallel names and items arrays, in the same order.
 */
package portal;

public class PlaybackControls extends ItemContainer {

    public PlaybackControls(PortalController controller,
                            SkinLayout skin,
                            TextResources text) {
        super(controller);

        // Besides the two coordinate pairs, this item also takes skin.getWarningCount(), and it
        // gets a fixed time string in hh:mm:ss form.
        AlignedText duration = new AlignedText(controller,
                                               FontRegistry.FONT_TIME,
                                               text.getPlayback720Duration(),
                                               "01:00:00",
                                               skin.getWarning1080Bounds()[0],
                                               skin.getWarning1080Bounds()[1],
                                               skin.getWarning720Bounds()[0],
                                               skin.getWarning720Bounds()[1],
                                               skin.getWarningCount(),
                                               55);

        // Gets a fixed zeroed time string in the same hh:mm:ss form.
        MeasuredText currentTime = new MeasuredText(controller,
                                                    FontRegistry.FONT_TIME,
                                                    text.getPlayback720Current(),
                                                    "00:00:00",
                                                    skin.getCurrentTimeBounds()[0],
                                                    skin.getCurrentTimeBounds()[1],
                                                    skin.getChannelBounds()[0],
                                                    skin.getChannelBounds()[1],
                                                    54);

        // Each item ends with its own number, 55 down to 50 across the six items.
        PositionedImage leftArrow = new PositionedImage(controller,
                                                        ImageAnimator.icon259,
                                                        skin.getTitleCardEnterBounds()[0],
                                                        skin.getTitleCardEnterBounds()[1],
                                                        skin.getDetailContentBounds()[0],
                                                        skin.getDetailContentBounds()[1],
                                                        53);
        PositionedImage rightArrow = new PositionedImage(controller,
                                                         ImageAnimator.icon260,
                                                         skin.getDetailOptionBounds()[0],
                                                         skin.getDetailOptionBounds()[1],
                                                         skin.getDetailNavCloseBounds()[0],
                                                         skin.getDetailNavCloseBounds()[1],
                                                         52);
        PositionedImage timelineFill = new PositionedImage(controller,
                                                           ImageAnimator.icon235,
                                                           skin.getDetailNavHelpBounds()[0],
                                                           skin.getDetailNavHelpBounds()[1],
                                                           skin.getDetailNavFavoritesBounds()[0],
                                                           skin.getDetailNavFavoritesBounds()[1],
                                                           51);
        PositionedImage timelineBackground = new PositionedImage(controller,
                                                                 ImageAnimator.icon233,
                                                                 skin.getChannelXOffsets()[0],
                                                                 skin.getChannelXOffsets()[1],
                                                                 skin.getChannelYOffsets()[0],
                                                                 skin.getChannelYOffsets()[1],
                                                                 50);
        // names[i] labels items[i], so an entry added, removed or moved in one array must change
        // the same way in the other.
        String[] names = {
                "playback_arrow_left_1080", "playback_arrow_right_1080", "playback_timelineFill_1080", "playback_timeline_background_1080", "duration", "currentTime" };

        Drawable[] items = {
                leftArrow, rightArrow, timelineFill, timelineBackground, duration, currentTime };

        // These assign the fields inherited from ItemContainer.
        this.names = names;
        this.items = items;
    }
}
