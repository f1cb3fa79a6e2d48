/*
 * Builds a playback control layer from two text items and four images, each placed by coordinate
 * pairs read from a SkinLayout, with text from TextResources. The constructor fills the inherited
 * names and items arrays, both with six entries.
 */
package portal;

public class ControlLayout extends ItemContainer
{
	public ControlLayout(PortalController controller, SkinLayout layout, TextResources resources)
	{
		super(controller);

		//placement information should be taken in from the layout passed in.
		AlignedText duration = new AlignedText(
				controller,
				FontRegistry.FONT_10,
				resources.getPlayback480Duration(),
				"01:00:00",
				layout.getDetailContentSpacing()[0],
				layout.getDetailContentSpacing()[1],
				layout.getDetailContentXOffsets()[0],
				layout.getDetailContentXOffsets()[1],
				layout.getDetailCount(),
				55);

		// Every layout getter is read at indexes 0 and 1, so each must return at least two
		// elements or construction fails with ArrayIndexOutOfBoundsException.
		MeasuredText currentTime = new MeasuredText(
				controller,
				FontRegistry.FONT_10,
				resources.getPlayback480Current(),
				"00:00:00",
				layout.getDetailOptionXOffsets()[0],
				layout.getDetailOptionXOffsets()[1],
				layout.getDetailOptionYOffsets()[0],
				layout.getDetailOptionYOffsets()[1],
				54 );

		PositionedImage closeButton = new PositionedImage(controller,
				ImageAnimator.icon261,
				layout.getDetailNavCloseXOffsets()[0], 
				layout.getDetailNavCloseXOffsets()[1],
				layout.getDetailNavCloseYOffsets()[0], 
				layout.getDetailNavCloseYOffsets()[1], 
				53);

		PositionedImage helpButton = new PositionedImage(controller,
				ImageAnimator.icon262,
				layout.getDetailNavHelpXOffsets()[0], 
				layout.getDetailNavHelpXOffsets()[1],
				layout.getDetailNavHelpYOffsets()[0], 
				layout.getDetailNavHelpYOffsets()[1], 
				52);

		// progressBar takes its placement from the layout's favorites offsets and shows icon236.
		PositionedImage progressBar = new PositionedImage(controller,
				ImageAnimator.icon236,
				layout.getDetailNavFavoritesXOffsets()[0], 
				layout.getDetailNavFavoritesXOffsets()[1],
				layout.getDetailNavFavoritesYOffsets()[0], 
				layout.getDetailNavFavoritesYOffsets()[1], 
				51);

		PositionedImage warning = new PositionedImage(controller,
				ImageAnimator.icon234,
				layout.getWarningXOffsets()[0], 
				layout.getWarningXOffsets()[1], 
				layout.getWarningYOffsets()[0],
				layout.getWarningYOffsets()[1], 
				50);

		names = new String[]{	
				"playback_arrow_left_1080",
				"playback_arrow_right_1080",
				"playback_timelineFill_1080",
				"playback_timeline_background_1080",
				"duration",
				"currentTime"
		};

		// items holds the four images first, then the two text items.
		items = new Drawable[]
				                 { 
				closeButton, helpButton, progressBar, warning, duration, currentTime
				                 };
	}
}
