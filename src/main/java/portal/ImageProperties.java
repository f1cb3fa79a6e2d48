/*
 * Reads theme image definitions from this properties table and passes them to a ThemeImageHolder.
 * One shared table is created lazily by getInstance and dropped by releaseInstance; its entries
 * must already be loaded before the read methods run, since each one looks up keys with
 * getProperty. readImages sends a counted list of numbered paths to the holder. readCoreImages and
 * readAllImages each parse one spec per named key and store it in a static ImageAnimator field,
 * the core set with the flag true and the rest with false. The two sets write different fields, so
 * neither overwrites the other.
 */
package portal;

import java.util.Properties;

/**
 * ImageProperties is a singleton subclass of Properties class
 * This class contains logic for loading following image categories
 * Core Images = Required Images
 * All Images - All other images.
 */
public class ImageProperties extends Properties {
	/**
	 * Shared table; null before the first getInstance call and again after releaseInstance.
	 */
	private static ImageProperties instance ;
	/**
	 * Every caller gets the same object, so properties loaded through one caller are visible to
	 * all until releaseInstance.
	 */
	static public ImageProperties getInstance () {
		// The first call creates the table; after that, releaseInstance is the only way to get a
		// new one.
		if (instance==null) {
			instance = new ImageProperties();
		}
		return instance;
	}
	/**
	 * The next getInstance after this returns a new empty table that must be filled again before
	 * any read method. A second call does nothing because of the null check.
	 */
	static public void releaseInstance () {
		if (instance != null) {
			// Clearing before dropping the reference also empties the table for any caller still
			// holding the old instance.
			instance.clear();
			instance = null;
		}
	}

	/**
	 * This is central method used for reading and loading images. This
	 * method takes All Images properties and then load the images using
	 * theme image holder class.
	 * @throws Exception if the "images" property is missing
	 */
	public void readImages(boolean deferred, ThemeImageHolder tih) throws Exception {

		// The images entry gives how many numbered image keys follow. Without it the holder
		// receives nothing and the method throws.
		String imagesNumber = getProperty("images");
		if (imagesNumber !=null) {
			// A non-numeric count makes parseInt throw NumberFormatException, and a negative count
			// makes the array allocation below throw NegativeArraySizeException.
			int imageCount = Integer.parseInt(imagesNumber);
			// One slot per counted key. With images=0 the array is empty, and the holder still
			// receives both calls.
			String[] imagePaths = new String[imageCount];
			for(int i = 0; i < imagePaths.length; i++) {
				// Keys are 1-based while the array is 0-based: with images=3 the loop reads
				// image1, image2 and image3 into indices 0, 1 and 2. A missing key leaves null in
				// its slot.
				int count = i+1;
				imagePaths[i] = getProperty("image"+count);
			}
            // Both holder calls get the same deferred flag. The paths are set first, so they are
            // in place before allocateImages is invoked.
            tih.setImagePaths(deferred, imagePaths);
            tih.allocateImages(deferred);
		} else {
			// Reached only when the count entry is absent; a count that is present but not a
			// number fails earlier, in parseInt.
			throw new Exception ("Corrupted Images properties file");
		}
	}


	/**
	 * Core Images - basic and minimal set of images that required to render the
	 * application.
	 */
	public void readCoreImages(ThemeImageHolder tih) {

		// Each lookup passes the raw property value, or null for an absent key, to parseImageSpec
		// with the flag true, whereas every call in readAllImages passes false. The results go
		// into static ImageAnimator fields, so calling this again replaces the earlier specs.
		ImageAnimator.icon7 = tih.parseImageSpec(true, getProperty("message_withTitle_1080"));
		ImageAnimator.icon41 = tih.parseImageSpec(true, getProperty("loading_meter_background"));
		ImageAnimator.icon40 = tih.parseImageSpec(true, getProperty("loading_meter_fill"));

        // Small Button images
        ImageAnimator.icon75 = tih.parseImageSpec(true, getProperty("button_small_1080_right_a"));
        // Field numbers follow no key pattern: right maps to 75–77 and left to 78–80, while fill
        // jumps to 91–93. Match fields by key, not by number.
        ImageAnimator.icon76 = tih.parseImageSpec(true, getProperty("button_small_1080_right_n"));
        ImageAnimator.icon77 = tih.parseImageSpec(true, getProperty("button_small_1080_right_s"));
        ImageAnimator.icon78 = tih.parseImageSpec(true, getProperty("button_small_1080_left_a"));
        ImageAnimator.icon79 = tih.parseImageSpec(true, getProperty("button_small_1080_left_n"));
        ImageAnimator.icon80 = tih.parseImageSpec(true, getProperty("button_small_1080_left_s"));
        ImageAnimator.icon91 = tih.parseImageSpec(true, getProperty("button_small_1080_fill_a"));
        ImageAnimator.icon92 = tih.parseImageSpec(true, getProperty("button_small_1080_fill_n"));
        ImageAnimator.icon93 = tih.parseImageSpec(true, getProperty("button_small_1080_fill_s"));
	}


	/**
	 * All Images - This method loads the remaining images that are used for rendering the application.
	 */
	public void readAllImages(ThemeImageHolder tih) {
// 1080 Images
		readLargeButtonImages(tih);
		// The helpers run in this fixed order, but each writes its own ImageAnimator fields and
		// none reads another's result. None of these fields overlaps the ones readCoreImages sets.
		readAudioWeatherImages(tih);
		readTitleCardImages(tih);
		// The untitled 1080 message is loaded here directly, while its titled counterpart, icon7,
		// is loaded by readCoreImages.
		ImageAnimator.icon8 = tih.parseImageSpec(false, getProperty("message_noTitle_1080"));
		readRssMenuImages(tih);
		readDetailMenuImages(tih);
		readDownloadMenuImages(tih);
		readHelpMenuImages(tih);
		readSortMenuImages(tih);
		readPlaybackImages(tih);

// 720 Images
		readImages720(tih);

// 480 Images
		readImages480(tih);
	}


    /**
     * Called only from readAllImages, like every private reader below. It loads the detail menu
     * corners and fills, content background, scroll arrows, thumbnail frame, content button states
     * and the download meter.
     */
    private void readDetailMenuImages(ThemeImageHolder tih) {
        ImageAnimator.icon14 = tih.parseImageSpec(false, getProperty("detailMenu_background_topLeft"));
        ImageAnimator.icon13 = tih.parseImageSpec(false, getProperty("detailMenu_background_topRight"));
        ImageAnimator.icon12 = tih.parseImageSpec(false, getProperty("detailMenu_background_bottomLeft"));
        ImageAnimator.icon11 = tih.parseImageSpec(false, getProperty("detailMenu_background_bottomRight"));
        ImageAnimator.icon22 = tih.parseImageSpec(false, getProperty("detailMenu_background_horizontalFill"));
        ImageAnimator.icon73 = tih.parseImageSpec(false, getProperty("detailMenu_background_verticalFill"));

        // DetailMenu contentBackground
        ImageAnimator.icon54 = tih.parseImageSpec(false, getProperty("detailMenu_contentBackground_left"));
        ImageAnimator.icon61 = tih.parseImageSpec(false, getProperty("detailMenu_contentBackground_fill"));
        ImageAnimator.icon51 = tih.parseImageSpec(false, getProperty("detailMenu_contentBackground_right"));

        // These arrows have only n and s suffixes and no a variant, unlike the button groups in
        // this file.
        ImageAnimator.icon83 = tih.parseImageSpec(false, getProperty("detailMenu_arrow_down_n"));
        ImageAnimator.icon84 = tih.parseImageSpec(false, getProperty("detailMenu_arrow_down_s"));
        ImageAnimator.icon81 = tih.parseImageSpec(false, getProperty("detailMenu_arrow_up_n"));
        ImageAnimator.icon82 = tih.parseImageSpec(false, getProperty("detailMenu_arrow_up_s"));

        // DetailMenu thumbnail frame
        ImageAnimator.icon197 = tih.parseImageSpec(false, getProperty("detailMenu_thumbnail_frame_top"));
        ImageAnimator.icon192 = tih.parseImageSpec(false, getProperty("detailMenu_thumbnail_frame_left"));
        ImageAnimator.icon193 = tih.parseImageSpec(false, getProperty("detailMenu_thumbnail_frame_right"));
        ImageAnimator.icon196 = tih.parseImageSpec(false, getProperty("detailMenu_thumbnail_frame_bottom"));

        //button_content
        ImageAnimator.icon100 = tih.parseImageSpec(false, getProperty("button_content_left_n"));
        ImageAnimator.icon99 = tih.parseImageSpec(false, getProperty("button_content_fill_n"));
        ImageAnimator.icon98 = tih.parseImageSpec(false, getProperty("button_content_right_n"));
        // For the n state the numbers run right to left (left is 100, right is 98), while s and a
        // run left to right, so a left/right swap here is easy to miss.
        ImageAnimator.icon101 = tih.parseImageSpec(false, getProperty("button_content_left_s"));
        ImageAnimator.icon102 = tih.parseImageSpec(false, getProperty("button_content_fill_s"));
        ImageAnimator.icon103 = tih.parseImageSpec(false, getProperty("button_content_right_s"));
        ImageAnimator.icon104 = tih.parseImageSpec(false, getProperty("button_content_left_a"));
        ImageAnimator.icon105 = tih.parseImageSpec(false, getProperty("button_content_fill_a"));
        ImageAnimator.icon106 = tih.parseImageSpec(false, getProperty("button_content_right_a"));

        // Download Meter : ICON 18, 20
        ImageAnimator.icon18 = tih.parseImageSpec(false, getProperty("download_meter_background"));
        // This meter background and fill are separate from loading_meter_background and
        // loading_meter_fill, which readCoreImages loads into icon41 and icon40.
        ImageAnimator.icon20 = tih.parseImageSpec(false, getProperty("download_meter_fill"));
	}

	/**
	 * Loads the title card frames, background pieces, thumbnail frame, title art background and
	 * the enter button in its three suffixed states.
	 */
	private void readTitleCardImages(ThemeImageHolder tih) {

		// In the title treatment frame, top, left and right are icon199–icon201, but bottom is
		// icon198.
		ImageAnimator.icon199 = tih.parseImageSpec(false, getProperty("titleCard_titleTreatment_frame_top"));
		ImageAnimator.icon200 = tih.parseImageSpec(false, getProperty("titleCard_titleTreatment_frame_left"));
		ImageAnimator.icon201 = tih.parseImageSpec(false, getProperty("titleCard_titleTreatment_frame_right"));
		ImageAnimator.icon198 = tih.parseImageSpec(false, getProperty("titleCard_titleTreatment_frame_bottom"));

        // Title Card Icons
        ImageAnimator.icon4 = tih.parseImageSpec(false, getProperty("titleCard_background_topLeft"));
        ImageAnimator.icon3 = tih.parseImageSpec(false, getProperty("titleCard_background_topRight"));
        ImageAnimator.icon2 = tih.parseImageSpec(false, getProperty("titleCard_background_bottomLeft"));
        ImageAnimator.icon1 = tih.parseImageSpec(false, getProperty("titleCard_background_bottomRight"));
        ImageAnimator.icon5 = tih.parseImageSpec(false, getProperty("titleCard_background_topCenter_fill"));
        ImageAnimator.icon6 = tih.parseImageSpec(false, getProperty("titleCard_background_bottomCenter_fill"));

        // This thumbnail frame uses 190, 191, 194 and 195, interleaved with the detail menu frame
        // at 192, 193, 196 and 197, which readDetailMenuImages sets.
        ImageAnimator.icon194 = tih.parseImageSpec(false, getProperty("titleCard_thumbnail_frame_top"));
        ImageAnimator.icon190 = tih.parseImageSpec(false, getProperty("titleCard_thumbnail_frame_left"));
        ImageAnimator.icon191 = tih.parseImageSpec(false, getProperty("titleCard_thumbnail_frame_right"));
        ImageAnimator.icon195 = tih.parseImageSpec(false, getProperty("titleCard_thumbnail_frame_bottom"));

        ImageAnimator.icon58 = tih.parseImageSpec(false, getProperty("titleCard_titleArt_background_left"));
        ImageAnimator.icon72 = tih.parseImageSpec(false, getProperty("titleCard_titleArt_background_fill"));
        ImageAnimator.icon56 = tih.parseImageSpec(false, getProperty("titleCard_titleArt_background_right"));

        // The direction of the numbers changes by state: n runs from left 164 to right 166, s from
        // left 161 to right 163, and a from left 169 down to right 167.
        ImageAnimator.icon164 = tih.parseImageSpec(false, getProperty("button_enter_left_n"));
        ImageAnimator.icon165 = tih.parseImageSpec(false, getProperty("button_enter_fill_n"));
        ImageAnimator.icon166 = tih.parseImageSpec(false, getProperty("button_enter_right_n"));
        ImageAnimator.icon161 = tih.parseImageSpec(false, getProperty("button_enter_left_s"));
        ImageAnimator.icon162 = tih.parseImageSpec(false, getProperty("button_enter_fill_s"));
        ImageAnimator.icon163 = tih.parseImageSpec(false, getProperty("button_enter_right_s"));
        ImageAnimator.icon169 = tih.parseImageSpec(false, getProperty("button_enter_left_a"));
        ImageAnimator.icon168 = tih.parseImageSpec(false, getProperty("button_enter_fill_a"));
        ImageAnimator.icon167 = tih.parseImageSpec(false, getProperty("button_enter_right_a"));

	}

	/**
	 * Loads the RSS menu field background, the button background in n, s and a states, and the
	 * left and right arrows.
	 */
	private void readRssMenuImages(ThemeImageHolder tih) {
        ImageAnimator.icon74 = tih.parseImageSpec(false, getProperty("rssMenu_field_background"));
        ImageAnimator.icon48 = tih.parseImageSpec(false, getProperty("rssMenu_button_background_n"));
        ImageAnimator.icon49 = tih.parseImageSpec(false, getProperty("rssMenu_button_background_s"));
        ImageAnimator.icon47 = tih.parseImageSpec(false, getProperty("rssMenu_button_background_a"));

        ImageAnimator.icon62 = tih.parseImageSpec(false, getProperty("rssMenu_arrow_left_n"));
        ImageAnimator.icon63 = tih.parseImageSpec(false, getProperty("rssMenu_arrow_left_s"));
        ImageAnimator.icon64 = tih.parseImageSpec(false, getProperty("rssMenu_arrow_right_n"));
        ImageAnimator.icon65 = tih.parseImageSpec(false, getProperty("rssMenu_arrow_right_s"));

	}

	/**
	 * Combines the audio toggle buttons, default thumbnail and title treatment, help indicator and
	 * weather icons in one pass.
	 */
	private void readAudioWeatherImages(ThemeImageHolder tih) {
        ImageAnimator.icon35 = tih.parseImageSpec(false, getProperty("audio_button_on_n"));
        ImageAnimator.icon36 = tih.parseImageSpec(false, getProperty("audio_button_on_s"));
        ImageAnimator.icon34 = tih.parseImageSpec(false, getProperty("audio_button_on_a"));
        ImageAnimator.icon68 = tih.parseImageSpec(false, getProperty("audio_button_off_n"));
        ImageAnimator.icon69 = tih.parseImageSpec(false, getProperty("audio_button_off_s"));
        ImageAnimator.icon67 = tih.parseImageSpec(false, getProperty("audio_button_off_a"));
        ImageAnimator.icon188 = tih.parseImageSpec(false, getProperty("default_thumbnail"));
        ImageAnimator.icon15 = tih.parseImageSpec(false, getProperty("default_titleTreatment"));
        ImageAnimator.icon94 = tih.parseImageSpec(false, getProperty("helpIndicator"));
        // In the weather icons, the day forms use icon23–icon27 and the night forms use
        // icon28–icon30.
        ImageAnimator.icon28 = tih.parseImageSpec(false, getProperty("weather_clearNight"));
        ImageAnimator.icon23 = tih.parseImageSpec(false, getProperty("weather_cloudy"));
        ImageAnimator.icon29 = tih.parseImageSpec(false, getProperty("weather_cloudyNight"));
        ImageAnimator.icon24 = tih.parseImageSpec(false, getProperty("weather_partlyCloudy"));
        ImageAnimator.icon25 = tih.parseImageSpec(false, getProperty("weather_rainy"));
        ImageAnimator.icon30 = tih.parseImageSpec(false, getProperty("weather_rainyNight"));
        ImageAnimator.icon26 = tih.parseImageSpec(false, getProperty("weather_snowy"));
        ImageAnimator.icon27 = tih.parseImageSpec(false, getProperty("weather_sun"));
	}

	/**
	 * Loads the 1080 large button in three states plus the title carousel arrows. The 720 and 480
	 * large buttons are read by readImages720 and readImages480.
	 */
	private void readLargeButtonImages(ThemeImageHolder tih) {

        // 1080 - Large Button Images
        ImageAnimator.icon89 = tih.parseImageSpec(false, getProperty("button_large_1080_left_n"));
        ImageAnimator.icon97 = tih.parseImageSpec(false, getProperty("button_large_1080_fill_n"));
        ImageAnimator.icon90 = tih.parseImageSpec(false, getProperty("button_large_1080_right_n"));
        ImageAnimator.icon85 = tih.parseImageSpec(false, getProperty("button_large_1080_left_s"));
        ImageAnimator.icon95 = tih.parseImageSpec(false, getProperty("button_large_1080_fill_s"));
        ImageAnimator.icon87 = tih.parseImageSpec(false, getProperty("button_large_1080_right_s"));
        ImageAnimator.icon88 = tih.parseImageSpec(false, getProperty("button_large_1080_left_a"));
        ImageAnimator.icon96 = tih.parseImageSpec(false, getProperty("button_large_1080_fill_a"));
        ImageAnimator.icon86 = tih.parseImageSpec(false, getProperty("button_large_1080_right_a"));

        // The carousel arrows share this helper with the large buttons but have only n and s
        // states.
        ImageAnimator.icon43 = tih.parseImageSpec(false, getProperty("titleCarousel_arrow_left_n"));
        ImageAnimator.icon44 = tih.parseImageSpec(false, getProperty("titleCarousel_arrow_left_s"));
        ImageAnimator.icon45 = tih.parseImageSpec(false, getProperty("titleCarousel_arrow_right_n"));
        ImageAnimator.icon46 = tih.parseImageSpec(false, getProperty("titleCarousel_arrow_right_s"));

	}

	/**
	 * A three-piece left, fill and right background; the help and sort menus below use the same
	 * key layout.
	 */
	private void readDownloadMenuImages(ThemeImageHolder tih) {

        ImageAnimator.icon53 = tih.parseImageSpec(false, getProperty("downloadMenu_background_left"));
        ImageAnimator.icon50 = tih.parseImageSpec(false, getProperty("downloadMenu_background_fill"));
        ImageAnimator.icon60 = tih.parseImageSpec(false, getProperty("downloadMenu_background_right"));

	}

	/**
	 * Two three-piece backgrounds, one for the outer menu and one for the text area.
	 */
	private void readHelpMenuImages(ThemeImageHolder tih) {

        ImageAnimator.icon52 = tih.parseImageSpec(false, getProperty("helpMenu_background_left"));
        ImageAnimator.icon59 = tih.parseImageSpec(false, getProperty("helpMenu_background_fill"));
        ImageAnimator.icon16 = tih.parseImageSpec(false, getProperty("helpMenu_background_right"));

        ImageAnimator.icon57 = tih.parseImageSpec(false, getProperty("helpMenu_textBackground_left"));
        ImageAnimator.icon21 = tih.parseImageSpec(false, getProperty("helpMenu_textBackground_fill"));
        ImageAnimator.icon17 = tih.parseImageSpec(false, getProperty("helpMenu_textBackground_right"));

	}

	private void readSortMenuImages(ThemeImageHolder tih) {
        ImageAnimator.icon19 = tih.parseImageSpec(false, getProperty("sortMenu_background_left"));
        ImageAnimator.icon66 = tih.parseImageSpec(false, getProperty("sortMenu_background_fill"));
        ImageAnimator.icon55 = tih.parseImageSpec(false, getProperty("sortMenu_background_right"));
	}


	/**
	 * Only the 1080 playback and buffering images. The other sizes come from the per-resolution
	 * readers at the end of readAllImages.
	 */
	private void readPlaybackImages(ThemeImageHolder tih) {
        ImageAnimator.icon37 = tih.parseImageSpec(false, getProperty("playback_arrow_left_1080"));
        ImageAnimator.icon38 = tih.parseImageSpec(false, getProperty("playback_arrow_right_1080"));
        ImageAnimator.icon42 = tih.parseImageSpec(false, getProperty("playback_timelineFill_1080"));
        ImageAnimator.icon9 = tih.parseImageSpec(false, getProperty("playback_timeline_background_1080"));
        ImageAnimator.icon10 = tih.parseImageSpec(false, getProperty("playback_popupBackground_1080"));
        ImageAnimator.icon70 = tih.parseImageSpec(false, getProperty("buffering_1080_n"));
        ImageAnimator.icon71 = tih.parseImageSpec(false, getProperty("buffering_1080_s"));
	}



	/**
	 * Loads every 720 image in one helper: small and large buttons, the titled message, playback
	 * controls and buffering.
	 */
	private void readImages720(ThemeImageHolder tih) {
        // 720 Small Button Images
        ImageAnimator.icon241 = tih.parseImageSpec(false, getProperty("button_small_720_left_n"));
        ImageAnimator.icon254 = tih.parseImageSpec(false, getProperty("button_small_720_fill_n"));
        ImageAnimator.icon238 = tih.parseImageSpec(false, getProperty("button_small_720_right_n"));
        ImageAnimator.icon242 = tih.parseImageSpec(false, getProperty("button_small_720_left_s"));
        ImageAnimator.icon255 = tih.parseImageSpec(false, getProperty("button_small_720_fill_s"));
        ImageAnimator.icon239 = tih.parseImageSpec(false, getProperty("button_small_720_right_s"));
        ImageAnimator.icon240 = tih.parseImageSpec(false, getProperty("button_small_720_left_a"));
        ImageAnimator.icon253 = tih.parseImageSpec(false, getProperty("button_small_720_fill_a"));
        ImageAnimator.icon237 = tih.parseImageSpec(false, getProperty("button_small_720_right_a"));
        // The titled message for 720 is read with the small buttons. The 1080 one is part of the
        // core set, and the 480 one is read by readImages480.
        ImageAnimator.icon231 = tih.parseImageSpec(false, getProperty("message_withTitle_720"));

        ImageAnimator.icon205 = tih.parseImageSpec(false, getProperty("button_large_720_left_n"));
        ImageAnimator.icon217 = tih.parseImageSpec(false, getProperty("button_large_720_fill_n"));
        ImageAnimator.icon207 = tih.parseImageSpec(false, getProperty("button_large_720_right_n"));
        ImageAnimator.icon208 = tih.parseImageSpec(false, getProperty("button_large_720_left_s"));
        ImageAnimator.icon218 = tih.parseImageSpec(false, getProperty("button_large_720_fill_s"));
        ImageAnimator.icon209 = tih.parseImageSpec(false, getProperty("button_large_720_right_s"));
        ImageAnimator.icon204 = tih.parseImageSpec(false, getProperty("button_large_720_left_a"));
        ImageAnimator.icon216 = tih.parseImageSpec(false, getProperty("button_large_720_fill_a"));
        ImageAnimator.icon206 = tih.parseImageSpec(false, getProperty("button_large_720_right_a"));

        ImageAnimator.icon259 = tih.parseImageSpec(false, getProperty("playback_arrow_left_720"));
        ImageAnimator.icon260 = tih.parseImageSpec(false, getProperty("playback_arrow_right_720"));
        ImageAnimator.icon235 = tih.parseImageSpec(false, getProperty("playback_timelineFill_720"));
        ImageAnimator.icon233 = tih.parseImageSpec(false, getProperty("playback_timeline_background_720"));
        ImageAnimator.icon202 = tih.parseImageSpec(false, getProperty("playback_popupBackground_720"));

        ImageAnimator.icon243 = tih.parseImageSpec(false, getProperty("buffering_720_n"));
        ImageAnimator.icon244 = tih.parseImageSpec(false, getProperty("buffering_720_s"));
	}

	/**
	 * Repeats readImages720 key for key, with 480 in place of 720, but stores into its own
	 * ImageAnimator fields, so both sizes are held at once.
	 */
	private void readImages480(ThemeImageHolder tih) {

        // 480 Small Button Images
        ImageAnimator.icon249 = tih.parseImageSpec(false, getProperty("button_small_480_left_n"));
        ImageAnimator.icon257 = tih.parseImageSpec(false, getProperty("button_small_480_fill_n"));
        ImageAnimator.icon247 = tih.parseImageSpec(false, getProperty("button_small_480_right_n"));
        ImageAnimator.icon250 = tih.parseImageSpec(false, getProperty("button_small_480_left_s"));
        ImageAnimator.icon258 = tih.parseImageSpec(false, getProperty("button_small_480_fill_s"));
        ImageAnimator.icon248 = tih.parseImageSpec(false, getProperty("button_small_480_right_s"));
        ImageAnimator.icon245 = tih.parseImageSpec(false, getProperty("button_small_480_left_a"));
        ImageAnimator.icon256 = tih.parseImageSpec(false, getProperty("button_small_480_fill_a"));
        ImageAnimator.icon246 = tih.parseImageSpec(false, getProperty("button_small_480_right_a"));
        ImageAnimator.icon232 = tih.parseImageSpec(false, getProperty("message_withTitle_480"));

        // Large 480 numbers run 210–221 and jump between states (left_a is 210, fill_a is 219), so
        // pair entries by key.
        ImageAnimator.icon211 = tih.parseImageSpec(false, getProperty("button_large_480_left_n"));
        ImageAnimator.icon220 = tih.parseImageSpec(false, getProperty("button_large_480_fill_n"));
        ImageAnimator.icon213 = tih.parseImageSpec(false, getProperty("button_large_480_right_n"));
        ImageAnimator.icon214 = tih.parseImageSpec(false, getProperty("button_large_480_left_s"));
        ImageAnimator.icon221 = tih.parseImageSpec(false, getProperty("button_large_480_fill_s"));
        ImageAnimator.icon215 = tih.parseImageSpec(false, getProperty("button_large_480_right_s"));
        ImageAnimator.icon210 = tih.parseImageSpec(false, getProperty("button_large_480_left_a"));
        ImageAnimator.icon219 = tih.parseImageSpec(false, getProperty("button_large_480_fill_a"));
        ImageAnimator.icon212 = tih.parseImageSpec(false, getProperty("button_large_480_right_a"));

        // Arrows 261–262 follow the 720 arrows at 259–260.
        ImageAnimator.icon261 = tih.parseImageSpec(false, getProperty("playback_arrow_left_480"));
        ImageAnimator.icon262 = tih.parseImageSpec(false, getProperty("playback_arrow_right_480"));
        ImageAnimator.icon236 = tih.parseImageSpec(false, getProperty("playback_timelineFill_480"));
        ImageAnimator.icon234 = tih.parseImageSpec(false, getProperty("playback_timeline_background_480"));
        ImageAnimator.icon203 = tih.parseImageSpec(false, getProperty("playback_popupBackground_480"));

        // At each of the three sizes, buffering has only n and s images.
        ImageAnimator.icon251 = tih.parseImageSpec(false, getProperty("buffering_480_n"));
        ImageAnimator.icon252 = tih.parseImageSpec(false, getProperty("buffering_480_s"));
	}
}
