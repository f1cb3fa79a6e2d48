/*
 * Loads the UI artwork and cuts it into named ImageRegion pieces held in icon fields of the
 * ImageAnimator superclass. loadLoadingScreen loads one image from the configured directory and
 * builds the loading-screen pieces. Nine more images, named in imageNames, are fetched one by one
 * through getImage and marked with setImageLoaded, then passed in that order to setImages.
 * setImages stores them in shared static fields, builds every other region, points many icon
 * fields at the same region objects, and only then sets ready. The flush methods release the
 * images, but they leave the regions, the flags and ready as they are.
 */
package portal;

import java.awt.Image;
import java.io.File;

public class UiImageCache extends ImageAnimator
{
	/**
	 * One flag per entry of imageNames, so index i here, in getImage and in setImageLoaded all
	 * refer to the i-th name; an index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
	 * Unlike the images, these flags belong to each instance.
	 */
	private boolean[] loadedFlags = new boolean[imageNames.length];

	/**
	 * Shared by all instances and set true only as the last step of assignImages; nothing in this
	 * class sets it back to false.
	 */
	private static boolean ready = false;

	/**
	 * Held apart from the nine images in imageNames: only loadLoadingImage sets it and only
	 * flushLoadingImage clears it.
	 */
	private static Image loadingImage;
	private static Image composite1Image;
	private static Image composite2Image;
	private static Image placeholderImage;
	private static Image cornerCompositeImage;
	private static Image inMoviePopupImage;
	private static Image playbackImage;
	private static Image sortPanelImage;
	private static Image moonImage;
	private static Image cloudyMoonImage;

	/**
	 * The position of each name is the contract: setImages reads images[i] in this order, and
	 * getImageByName maps position i to one static field. A new entry needs a new field, an
	 * assignImages parameter and a getImageByName line to match.
	 */
	private static final String[] imageNames =
	{
		"composite1.png",
		"composite2.png",
		"image_spotlightsPlacehldr.png",
		"cornerComposite1.png",
		"inMoviePopup1.png",
		"playback1.png",
		"sortPanelComposite1.png",
		"moon.png",
		"cloudyMoon.png",
	};

	/**
	 * Resolved once, when the class is initialized, so a later change to the settings path is not
	 * seen; an unchecked exception thrown here surfaces as ExceptionInInitializerError on first
	 * use of the class.
	 */
	private static final File imageDir =
		new File(PathResolver.resolvePath(AppSettings.getInstance().getImagePath()));

	/**
	 * Flushes and nulls each of the nine images, skipping nulls, so a second call does nothing.
	 * ready and loadedFlags are left as they were, so afterwards getImage for a flagged index
	 * returns null through getImageByName until setImages runs again.
	 */
	public void flushCompositeImages()
	{
		if (composite1Image != null)
		{
			composite1Image.flush();
			composite1Image = null;
		}
		if (composite2Image != null)
		{
			composite2Image.flush();
			composite2Image = null;
		}
		if (placeholderImage != null)
		{
			placeholderImage.flush();
			placeholderImage = null;
		}
		if (cornerCompositeImage != null)
		{
			cornerCompositeImage.flush();
			cornerCompositeImage = null;
		}
		if (inMoviePopupImage != null)
		{
			inMoviePopupImage.flush();
			inMoviePopupImage = null;
		}
		if (playbackImage != null)
		{
			playbackImage.flush();
			playbackImage = null;
		}
		if (sortPanelImage != null)
		{
			sortPanelImage.flush();
			sortPanelImage = null;
		}
		if (moonImage != null)
		{
			moonImage.flush();
			moonImage = null;
		}
		if (cloudyMoonImage != null)
		{
			cloudyMoonImage.flush();
			cloudyMoonImage = null;
		}
	}

	/**
	 * Clears only loadingImage; flushCompositeImages does not touch it, and this method touches
	 * none of the other nine.
	 */
	public void flushLoadingImage()
	{
		if (loadingImage != null)
		{
			loadingImage.flush();
			loadingImage = null;
		}
	}

	/**
	 * The order matters: createLoadingRegions reads the static loadingImage, so the image must be
	 * loaded first.
	 */
	public void loadLoadingScreen()
	{
		loadLoadingImage();
		createLoadingRegions();
	}

	private static void loadLoadingImage()
	{
		// The only place in this class that sets ImageLoader's directory; the disk loads in
		// getImage come later and do not set it themselves.
		ImageLoader.setImageDirectory(imageDir);
		loadingImage = ImageLoader.tryLoadImage("loading1.png");
	}

	public void createLoadingRegions()
	{
		// icon7 and dialogFrame end up holding the same region object.
		icon7 = dialogFrame =
			new ImageRegion(
				loadingImage,
				"message_withTitle_1080",
				0, 0,
				1043, 504);

		// The fill's 557 is the background's 504 plus its 53, so in loading1.png the fill sits
		// just below the background, which in turn starts just below the 504 of the message frame.
		icon40 =
			new ImageRegion(
				loadingImage,
				"loading_meter_fill",
				0, 557,
				792, 53);

		icon41 =
			new ImageRegion(
				loadingImage,
				"loading_meter_background",
				0, 504,
				792, 53);

		// These nine small-button pieces (left, fill and right for the n, s and a states) are
		// copied later by aliasButtonRegions into icon128 through icon172.
		icon79 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_left_n",
				1043, 0,
				57, 103);

		icon92 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_fill_n",
				1033, 504,
				10, 103);

		icon76 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_right_n",
				908, 504,
				58, 103);

		// left_s at 103 is left_n's 0 plus its 103, and fill_s at 206 adds another 103, so the
		// three share column 1043.
		icon80 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_left_s",
				1043, 103,
				57, 103);

		icon93 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_fill_s",
				1043, 206,
				10, 103);

		icon77 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_right_s",
				850, 505,
				58, 103);

		icon78 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_left_a",
				966, 504,
				57, 103);

		icon91 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_fill_a",
				1023, 504,
				10, 103);

		icon75 =
			new ImageRegion(
				loadingImage,
				"button_small_1080_right_a",
				792, 505,
				58, 103);
	}

	/**
	 * Needs at least nine images in imageNames order, index 0 for composite1.png through index 8
	 * for cloudyMoon.png; extra elements are ignored. Java evaluates every argument before the
	 * call, so a shorter array throws ArrayIndexOutOfBoundsException before any static field is
	 * changed.
	 */
	public void setImages(Image[] images)
	{
		assignImages(

			images[0],
			images[1],
			images[2],
			images[3],
			images[4],
			images[5],
			images[6],
			images[7],
			images[8]);
	}

	/**
	 * True once assignImages has finished; a flush afterwards does not reset it.
	 */
	public boolean isReady()
	{
		return ready;
	}

	/**
	 * A flagged index returns the stored static image, which is null if that image was flushed. An
	 * unflagged index loads from disk on each call; it neither stores the result nor sets the
	 * flag, so the caller must call setImageLoaded itself.
	 */
	public Image getImage(int index)
	{
		Image image;

		if (isImageLoaded(index))
		{
			image = getImageByName(imageNames[index]);
		}
		else
		{
			image = ImageLoader.tryLoadImage(imageNames[index]);
		}

		return image;
	}

	public int getImageCount()
	{
		return imageNames.length;
	}

	public boolean isImageLoaded(int index)
	{
		return loadedFlags[index];
	}

	/**
	 * One-way: nothing in this class clears a flag.
	 */
	public void setImageLoaded(int index)
	{
		loadedFlags[index] = true;
	}

	/**
	 * The parameters shadow the static fields of the same names. The statics are set first because
	 * every create method reads the statics, not these parameters. Without that step the regions
	 * would be built from the previous images, or from null. ready is set last, so an exception
	 * partway through leaves it false.
	 */
	private static void assignImages(

		Image composite1Image,
		Image composite2Image,
		Image placeholderImage,
		Image cornerCompositeImage,
		Image inMoviePopupImage,
		Image playbackImage,
		Image sortPanelImage,
		Image moonImage,
		Image cloudyMoonImage)
	{
		UiImageCache.composite1Image = composite1Image;
		UiImageCache.composite2Image = composite2Image;
		UiImageCache.placeholderImage = placeholderImage;
		UiImageCache.cornerCompositeImage = cornerCompositeImage;
		UiImageCache.inMoviePopupImage = inMoviePopupImage;
		UiImageCache.playbackImage = playbackImage;
		UiImageCache.sortPanelImage = sortPanelImage;
		UiImageCache.moonImage = moonImage;
		UiImageCache.cloudyMoonImage = cloudyMoonImage;

		// Reads the composite1Image parameter, which at this point holds the same reference as the
		// static field.
		icon5 =
			new ImageRegion(
				composite1Image,
				"empty",
				0, 0,
				0, 0);

		// Each alias method copies fields that a create method builds, so the create calls must
		// stay ahead of aliasButtonRegions and aliasDetailRegions.
		createLargeButtonRegions();
		createDetailMenuRegions();

		icon8 =
			new ImageRegion(
				composite1Image,
				"message_noTitle_1080",
				1043, 0,
				800, 344);

		createRssMenuRegions();
		createDetailArrowRegions();
		createDownloadMenuRegions();
		createHelpMenuRegions();
		createSortMenuRegions();
		createPlaybackRegions();
		aliasButtonRegions();
		aliasDetailRegions();

		ready = true;
	}

	/** Points each button set at the shared 1080 button regions. */
	public static void aliasButtonRegions()
	{
		// icon89, icon97 and icon90 are the large left, fill and right pieces in state n, icon88,
		// icon96 and icon86 are state a, and icon85, icon95 and icon87 are state s. Four n, a, s
		// rounds run through icon127. Every alias is the same object, not a copy.
		icon6 = icon89;
		icon30 = icon97;
		icon31 = icon90;

		icon32 = icon88;
		icon33 = icon96;
		icon39 = icon86;

		icon98 = icon85;
		icon99 = icon95;
		icon100 = icon87;

		icon101 = icon89;
		icon102 = icon97;
		icon103 = icon90;

		icon104 = icon88;
		icon105 = icon96;
		icon106 = icon86;

		icon107 = icon85;
		icon108 = icon95;
		icon109 = icon87;

		icon110 = icon89;
		icon111 = icon97;
		icon112 = icon90;

		icon113 = icon88;
		icon114 = icon96;
		icon115 = icon86;

		icon116 = icon85;
		icon117 = icon95;
		icon118 = icon87;

		icon119 = icon89;
		icon120 = icon97;
		icon121 = icon90;

		icon122 = icon88;
		icon123 = icon96;
		icon124 = icon86;

		icon125 = icon85;
		icon126 = icon95;
		icon127 = icon87;

		// These copy the small-button regions built by createLoadingRegions, in the order left_n,
		// fill_n, right_n, left_a, fill_a, right_a, left_s, fill_s, right_s, five times over. They
		// hold those regions only if loadLoadingScreen ran before setImages.
		icon128 = icon79;
		icon129 = icon92;
		icon130 = icon76;
		icon131 = icon78;
		icon132 = icon91;
		icon133 = icon75;
		icon134 = icon80;
		icon135 = icon93;
		icon136 = icon77;

		icon137 = icon79;
		icon138 = icon92;
		icon139 = icon76;
		icon140 = icon78;
		icon141 = icon91;
		icon142 = icon75;
		icon143 = icon80;
		icon144 = icon93;
		icon145 = icon77;

		icon146 = icon79;
		icon147 = icon92;
		icon148 = icon76;
		icon149 = icon78;
		icon150 = icon91;
		icon151 = icon75;
		icon152 = icon80;
		icon153 = icon93;
		icon154 = icon77;

		icon155 = icon79;
		icon156 = icon92;
		icon157 = icon76;
		icon158 = icon78;
		icon159 = icon91;
		icon160 = icon75;
		icon161 = icon80;
		icon162 = icon93;
		icon163 = icon77;

		icon164 = icon79;
		icon165 = icon92;
		icon166 = icon76;
		icon167 = icon78;
		icon168 = icon91;
		icon169 = icon75;
		icon170 = icon80;
		icon171 = icon93;
		icon172 = icon77;
	}

	/**
	 * Makes icon1 through icon4 the same objects as the four detailMenu corner backgrounds, so it
	 * must run after createDetailMenuRegions.
	 */
	public static void aliasDetailRegions()
	{
		icon1 = icon11;
		icon2 = icon12;
		icon3 = icon13;
		icon4 = icon14;
	}

	/**
	 * Takes most pieces from composite1Image, but right_s and the carousel arrows come from
	 * composite2Image and the moon icons from their own images.
	 */
	private static void createLargeButtonRegions()
	{
		// On row 659 the large-button pieces sit side by side: 1147 + 72 = 1219 (right_a), + 66 =
		// 1285 (right_n), + 66 = 1351 (fill_a), + 10 = 1361 (fill_n).
		icon89 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_left_n",
				1147, 659,
				72, 126);

		icon97 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_n",
				1361, 659,
				10, 126);

		icon90 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_right_n",
				1285, 659,
				66, 125);

		icon85 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_left_s",
				1838, 984,
				56, 91);

		icon95 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_s",
				1894, 984,
				10, 91);

		icon87 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_s",
				1140, 607,
				50, 91);

		icon88 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_left_a",
				1043, 344,
				72, 126);

		icon96 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_a",
				1351, 659,
				10, 126);

		icon86 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_right_a",
				1219, 659,
				66, 125);

		// Four arrows 176 wide, side by side at 0, 176, 352 and 528 on the same row 444.
		icon43 =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_left_n",
				0, 444,
				176, 203);

		icon44 =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_left_s",
				176, 444,
				176, 203);

		icon45 =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_right_n",
				352, 444,
				176, 203);

		icon46 =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_right_s",
				528, 444,
				176, 203);

		// The weather icons are 47 wide on row 1035: cloudy at 200, partlyCloudy at 247, rainy at
		// 294, snowy at 341 and sun at 388, each 47 past the one before.
		icon23 =
			new ImageRegion(
				composite1Image,
				"weather_cloudy",
				200, 1035,
				47, 43);

		icon25 =
			new ImageRegion(
				composite1Image,
				"weather_rainy",
				294, 1035,
				47, 43);

		icon26 =
			new ImageRegion(
				composite1Image,
				"weather_snowy",
				341, 1035,
				47, 43);

		icon27 =
			new ImageRegion(
				composite1Image,
				"weather_sun",
				388, 1035,
				47, 43);

		icon24 =
			new ImageRegion(
				composite1Image,
				"weather_partlyCloudy",
				247, 1035,
				47, 43);

		// moonImage and cloudyMoonImage each give a single 47 by 43 piece at 0, 0, the same size
		// as the composite weather icons.
		icon28 =
			new ImageRegion(
				moonImage,
				"moon",
				0, 0,
				47, 43);

		icon29 =
			new ImageRegion(
				cloudyMoonImage,
				"cloudyMoon",
				0, 0,
				47, 43);

		// Built as separate objects with the same arguments as icon25 and icon26, not
		// as shared references the way aliasButtonRegions does it.
		icon173 =
			new ImageRegion(
				composite1Image,
				"weather_rainy",
				294, 1035,
				47, 43);

		icon174 =
			new ImageRegion(
				composite1Image,
				"weather_snowy",
				341, 1035,
				47, 43);

		icon175 =
			new ImageRegion(
				composite1Image,
				"weather_rainy",
				294, 1035,
				47, 43);

		icon176 =
			new ImageRegion(
				composite1Image,
				"weather_snowy",
				341, 1035,
				47, 43);

		// The audio-on pieces are 38 apart on row 1035, with a at 555, n at 593 and s at 631. The
		// audio-off pieces from composite2Image are 52 apart, at 792, 844 and 896.
		icon35 =
			new ImageRegion(
				composite1Image,
				"audio_button_on_n",
				593, 1035,
				38, 39);

		icon36 =
			new ImageRegion(
				composite1Image,
				"audio_button_on_s",
				631, 1035,
				38, 39);

		icon34 =
			new ImageRegion(
				composite1Image,
				"audio_button_on_a",
				555, 1035,
				38, 39);

		icon68 =
			new ImageRegion(
				composite2Image,
				"audio_button_off_n",
				844, 364,
				52, 52);

		icon69 =
			new ImageRegion(
				composite2Image,
				"audio_button_off_s",
				896, 364,
				52, 52);

		icon67 =
			new ImageRegion(
				composite2Image,
				"audio_button_off_a",
				792, 363,
				52, 52);

		icon94 =
			new ImageRegion(
				composite1Image,
				"icon94",
				1043, 470,
				38, 24);

		icon15 =
			new ImageRegion(
				composite1Image,
				"default_titleTreatment",
				959, 911,
				388, 164);

		// The only region cut from placeholderImage.
		icon188 =
			new ImageRegion(
				placeholderImage,
				"default_thumbnail",
				0,0,
				336, 494);
	}

	private static void createDetailMenuRegions()
	{
		// icon11 ends at 1147 + 263 = 1410, where icon13 starts on the same row 344.
		icon11 =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_bottomRight",
				1147, 344,
				263, 315);

		icon12 =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_bottomLeft",
				1374, 659,
				250, 315);

		icon13 =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_topRight",
				1410, 344,
				263, 295);

		icon14 =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_topLeft",
				1624, 639,
				250, 295);

		// The left, fill and right pieces of the title-art background all come from
		// composite2Image and are 251 high.
		icon58 =
			new ImageRegion(
				composite2Image,
				"titleCard_titleArt_background_left",
				1291, 0,
				35, 251);

		icon72 =
			new ImageRegion(
				composite2Image,
				"titleCard_titleArt_background_fill",
				1259, 0,
				9, 251);

		icon56 =
			new ImageRegion(
				composite2Image,
				"titleCard_titleArt_background_right",
				1290, 444,
				43, 251);

		// The top and bottom vertical fills and icon229 share one source
		// name and 1532; the bottom piece ends at 294 + 316 = 610, the full fill's last number.
		icon73 =
			new ImageRegion(
				composite2Image,
				"detailMenu_background_verticalFill",
				1532, 1,
				2, 295);

		icon177 =
			new ImageRegion(
				composite2Image,
				"detailMenu_background_verticalFill",
				1532, 294,
				2, 316);

		// The thumbnail frame's left piece ends at 340 + 17 = 357, where the right piece starts.
		icon190 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_left",
				340, 12,
				17, 465);

		icon191 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_right",
				357, 12,
				17, 465);

		icon194 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_top",
				0, 12,
				340, 17);

		icon195 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_bottom",
				0, 455,
				340, 16);

		icon198 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_bottom",
				0, 477,
				362, 12);

		icon199 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_top",
				0, 0,
				362, 12);

		icon200 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_left",
				18, 249,
				17, 185);

		icon201 =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_right",
				302, 249,
				17, 185);

		// A second small-button set with heights of 110, 111 and 76. It mixes both composites and
		// is kept apart from the loading-image set that aliasButtonRegions uses.
		icon178 =
			new ImageRegion(
				composite2Image,
				"button_small_1080_left_n",
				704, 554,
				57, 110);

		icon179 =
			new ImageRegion(
				composite1Image,
				"button_small_1080_fill_n",
				1125, 344,
				10, 111);

		icon180 =
			new ImageRegion(
				composite2Image,
				"button_small_1080_right_n",
				1147, 103,
				60, 110);

		icon181 =
			new ImageRegion(
				composite2Image,
				"button_small_1080_left_s",
				1168, 213,
				40, 76);

		icon182 =
			new ImageRegion(
				composite1Image,
				"button_small_1080_fill_s",
				1857, 546,
				10, 76);

		icon183 =
			new ImageRegion(
				composite2Image,
				"button_small_1080_right_s",
				1489, 529,
				43, 76);

		icon184 =
			new ImageRegion(
				composite2Image,
				"button_small_1080_left_a",
				704, 444,
				57, 110);

		icon185 =
			new ImageRegion(
				composite1Image,
				"button_small_1080_fill_a",
				1115, 344,
				10, 111);

		icon186 =
			new ImageRegion(
				composite2Image,
				"button_small_1080_right_a",
				1356, 529,
				60, 110);
	}

	private static void createRssMenuRegions()
	{
		// The three backgrounds are 163 wide, side by side: n at 761, a at 924 = 761 + 163, s at
		// 1087 = 924 + 163.
		icon48 =
			new ImageRegion(
				composite2Image,
				"rssMenu_button_background_n",
				761, 444,
				163, 163);

		icon49 =
			new ImageRegion(
				composite2Image,
				"rssMenu_button_background_s",
				1087, 444,
				163, 163);

		icon47 =
			new ImageRegion(
				composite2Image,
				"rssMenu_button_background_a",
				924, 444,
				163, 163);

		// The arrows are 57 apart on row 669 at 792, 849 and 906; right_s alone sits elsewhere, at
		// 1416, 579.
		icon62 =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_left_n",
				792, 669,
				57, 65);

		icon63 =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_left_s",
				849, 669,
				57, 65);

		icon64 =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_right_n",
				906, 669,
				57, 65);

		icon65 =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_right_s",
				1416, 579,
				57, 65);

		icon74 =
			new ImageRegion(
				composite2Image,
				"rssMenu_field_background",
				1147, 213,
				10, 68);
	}

	private static void createDetailArrowRegions()
	{
		// Four arrows 81 wide on row 607: down_n at 761, up_s at 842, up_n at 923 and down_s at
		// 1004, each 81 past the one before.
		icon81 =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_up_n",
				923, 607,
				81, 62);

		icon82 =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_up_s",
				842, 607,
				81, 62);

		icon83 =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_down_n",
				761, 607,
				81, 62);

		icon84 =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_down_s",
				1004, 607,
				81, 62);

		// A smaller large-button set, 66 high in state n, 91 in state s and 86 in state a. It is
		// separate from the icon85 to icon97 regions that aliasButtonRegions copies.
		icon187 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_left_n",
				963, 669,
				41, 66);

		icon189 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_fill_n",
				1158, 213,
				10, 66);

		icon222 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_n",
				1004, 669,
				39, 66);

		icon223 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_left_s",
				1204, 0,
				54, 91);

		icon224 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_s",
				1904, 984,
				10, 91);

		icon225 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_s",
				1207, 91,
				52, 91);

		icon226 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_left_a",
				1190, 607,
				46, 86);

		icon227 =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_a",
				1847, 546,
				10, 86);

		icon228 =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_a",
				1085, 607,
				55, 86);

		// The meter background is 204 by 41 and the fill 200 by 37, four smaller each way.
		icon18 =
			new ImageRegion(
				composite1Image,
				"download_meter_background",
				1624, 934,
				204, 41);

		icon20 =
			new ImageRegion(
				composite1Image,
				"download_meter_fill",
				0, 1035,
				200, 37);

		icon192 =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_left",
				0, 29,
				18, 408);

		icon193 =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_right",
				319, 29,
				18, 408);

		icon196 =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_bottom",
				18, 434,
				301, 16);

		icon197 =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_top",
				18, 29,
				301, 15);

		icon22 =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_horizontalFill",
				0, 1078,
				1660, 2);

		// Covers the same column 1532 as icon73 and icon177 together, from 1 to 1 + 610.
		icon229 =
			new ImageRegion(
				composite2Image,
				"detailMenu_background_verticalFill",
				1532, 1,
				2, 610);

		icon54 =
			new ImageRegion(
				composite2Image,
				"detailMenu_contentBackground_left",
				1505, 0,
				27, 518);

		icon61 =
			new ImageRegion(
				composite2Image,
				"detailMenu_contentBackground_fill",
				1336, 1,
				10, 518);

		icon51 =
			new ImageRegion(
				composite2Image,
				"detailMenu_contentBackground_right",
				1410, 1,
				37, 518);
	}

	private static void createDownloadMenuRegions()
	{
		// All four come from composite2Image. icon230 starts at 0, 0 and is 1238 wide.
		icon53 =
			new ImageRegion(
				composite2Image,
				"downloadMenu_background_left",
				1475, 0,
				30, 529);

		icon60 =
			new ImageRegion(
				composite2Image,
				"downloadMenu_background_right",
				1356, 0,
				10, 529);

		icon50 =
			new ImageRegion(
				composite2Image,
				"downloadMenu_background_fill",
				1368, 0,
				42, 529);

		icon230 =
			new ImageRegion(
				composite2Image,
				"fake_MyStuff_meter",
				0, 0,
				1238, 34);
	}

	private static void createHelpMenuRegions()
	{
		// The text background and the full background each have a left, fill and right piece,
		// split between the two composites. Heights are 405 or 406, and 578.
		icon57 =
			new ImageRegion(
				composite2Image,
				"helpMenu_textBackground_left",
				1268, 0,
				23, 405);

		icon21 =
			new ImageRegion(
				composite1Image,
				"helpMenu_textBackground_fill",
				1910, 578,
				10, 406);

		icon17 =
			new ImageRegion(
				composite1Image,
				"helpMenu_textBackground_right",
				1874, 578,
				36, 406);

		icon52 =
			new ImageRegion(
				composite2Image,
				"helpMenu_background_left",
				1447, 1,
				28, 578);

		icon59 =
			new ImageRegion(
				composite2Image,
				"helpMenu_background_fill",
				1346, 1,
				10, 578);

		icon16 =
			new ImageRegion(
				composite1Image,
				"helpMenu_background_right",
				1875, 0,
				39, 578);
	}

	private static void createSortMenuRegions()
	{
		// All three come from sortPanelImage and are 484 high; the right piece sits at 0, 0 and
		// the left and fill at row 484, with the fill starting at 28, where the 28-wide left piece
		// ends.
		icon19 =
			new ImageRegion(
				sortPanelImage,
				"sortMenu_background_left",
				0, 484,
				28, 484);

		icon66 =
			new ImageRegion(
				sortPanelImage,
				"sortMenu_background_fill",
				28, 484,
				10, 484);

		icon55 =
			new ImageRegion(
				sortPanelImage,
				"sortMenu_background_right",
				0, 0,
				39, 484);
	}

	private static void createPlaybackRegions()
	{
		// Builds the playback artwork at three sizes. The 1080 pieces come from the composites,
		// and the 720 and 480 pieces from playbackImage and inMoviePopupImage. Each size gets a
		// message frame, a popup background, a timeline with its fill, buffering in states n and
		// s, two arrows, and large and small buttons in states n, s and a.
		icon10 =
			new ImageRegion(
				composite1Image,
				"playback_popupBackground_1080",
				0, 911,
				959, 124);

		icon9 =
			new ImageRegion(
				composite1Image,
				"playback_timeline_background_1080",
				0, 819,
				1374, 92);

		icon42 =
			new ImageRegion(
				composite2Image,
				"playback_timelineFill_1080",
				0, 416,
				1327, 28);

		icon70 =
			new ImageRegion(
				composite2Image,
				"buffering_1080_n",
				948, 365,
				52, 51);

		icon71 =
			new ImageRegion(
				composite2Image,
				"buffering_1080_s",
				1000, 365,
				52, 51);

		icon37 =
			new ImageRegion(
				composite1Image,
				"playback_arrow_left_1080",
				1347, 911,
				11, 28);

		icon38 =
			new ImageRegion(
				composite1Image,
				"playback_arrow_right_1080",
				1347, 939,
				11, 28);

		icon231 =
			new ImageRegion(
				playbackImage,
				"message_withTitle_720",
				0, 0,
				696, 336);

		icon202 =
			new ImageRegion(
				inMoviePopupImage,
				"playback_popupBackground_720",
				0, 0,
				640, 83);

		icon233 =
			new ImageRegion(
				playbackImage,
				"playback_timeline_background_720",
				696, 224,
				917, 62);

		icon235 =
			new ImageRegion(
				playbackImage,
				"playback_timelineFill_720",
				696, 286,
				886, 19);

		icon243 =
			new ImageRegion(
				playbackImage,
				"buffering_720_n",
				1296, 133,
				36, 36);

		icon244 =
			new ImageRegion(
				playbackImage,
				"buffering_720_s",
				1332, 133,
				36, 36);

		icon259 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_left_720",
				1619, 147,
				8, 19);

		icon260 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_right_720",
				1627, 139,
				8, 19);

		// The large 720 pieces in state n and a sit side by side on row 0: left_n at 640, + 48 =
		// 688 right_n, + 44 = 732 left_a.
		icon205 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_left_n",
				640, 0,
				48, 84);

		icon217 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_fill_n",
				616, 83,
				6, 84);

		icon207 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_right_n",
				688, 0,
				44, 84);

		icon208 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_left_s",
				675, 84,
				38, 61);

		icon218 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_fill_s",
				554, 83,
				6, 61);

		icon209 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_right_s",
				713, 84,
				34, 61);

		icon204 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_left_a",
				732, 0,
				48, 84);

		icon216 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_fill_a",
				622, 83,
				6, 84);

		icon206 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_right_a",
				631, 84,
				44, 84);

		// The small 720 pieces on row 42 are laid end to end: 1387 right_a, + 39 = 1426 right_n, +
		// 39 = 1465 right_s, + 39 = 1504 left_a, + 38 = 1542 left_n, + 38 = 1580 left_s.
		icon241 =
			new ImageRegion(
				playbackImage,
				"button_small_720_left_n",
				1542, 42,
				38, 69);

		icon254 =
			new ImageRegion(
				playbackImage,
				"button_small_720_fill_n",
				1649, 66,
				6, 69);

		icon238 =
			new ImageRegion(
				playbackImage,
				"button_small_720_right_n",
				1426, 42,
				39, 69);

		icon242 =
			new ImageRegion(
				playbackImage,
				"button_small_720_left_s",
				1580, 42,
				38, 69);

		icon255 =
			new ImageRegion(
				playbackImage,
				"button_small_720_fill_s",
				1655, 66,
				6, 69);

		icon239 =
			new ImageRegion(
				playbackImage,
				"button_small_720_right_s",
				1465, 42,
				39, 69);

		icon240 =
			new ImageRegion(
				playbackImage,
				"button_small_720_left_a",
				1504, 42,
				38, 69);

		icon253 =
			new ImageRegion(
				playbackImage,
				"button_small_720_fill_a",
				1643, 66,
				6, 69);

		icon237 =
			new ImageRegion(
				playbackImage,
				"button_small_720_right_a",
				1387, 42,
				39, 69);

		// The 480 set follows, in the same order as the 720 set above.
		icon232 =
			new ImageRegion(
				playbackImage,
				"message_withTitle_480",
				696, 0,
				465, 224);

		icon203 =
			new ImageRegion(
				inMoviePopupImage,
				"playback_popupBackground_480",
				0, 83,
				426, 55);

		icon234 =
			new ImageRegion(
				playbackImage,
				"playback_timeline_background_480",
				1161, 0,
				611, 42);

		icon236 =
			new ImageRegion(
				playbackImage,
				"playback_timelineFill_480",
				1161, 177,
				590, 13);

		icon251 =
			new ImageRegion(
				playbackImage,
				"buffering_480_n",
				1638, 42,
				24, 24);

		icon252 =
			new ImageRegion(
				playbackImage,
				"buffering_480_s",
				1541, 147,
				24, 24);

		icon261 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_left_480",
				1627, 158,
				6, 13);

		icon262 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_right_480",
				1633, 158,
				5, 13);

		// On row 83, 426 left_a + 33 = 459 right_a, + 31 = 490 left_n, + 33 = 523 right_n.
		icon211 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_left_n",
				490, 83,
				33, 57);

		icon220 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_fill_n",
				563, 83,
				3, 57);

		icon213 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_right_n",
				523, 83,
				31, 57);

		icon214 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_left_s",
				566, 83,
				27, 42);

		icon221 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_fill_s",
				628, 83,
				3, 42);

		icon215 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_right_s",
				593, 83,
				23, 42);

		icon210 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_left_a",
				426, 83,
				33, 57);

		icon219 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_fill_a",
				560, 83,
				3, 57);

		icon212 =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_right_a",
				459, 83,
				31, 57);

		// The small 480 pieces are 25 or 26 wide and 45 or 47 high, and the fills are 4 wide.
		icon249 =
			new ImageRegion(
				playbackImage,
				"button_small_480_left_n",
				1491, 111,
				25, 45);

		icon257 =
			new ImageRegion(
				playbackImage,
				"button_small_480_fill_n",
				1638, 114,
				4, 47);

		icon247 =
			new ImageRegion(
				playbackImage,
				"button_small_480_right_n",
				1439, 111,
				26, 47);

		icon250 =
			new ImageRegion(
				playbackImage,
				"button_small_480_left_s",
				1516, 111,
				25, 45);

		icon258 =
			new ImageRegion(
				playbackImage,
				"button_small_480_fill_s",
				1661, 113,
				4, 47);

		icon248 =
			new ImageRegion(
				playbackImage,
				"button_small_480_right_s",
				1465, 111,
				26, 47);

		icon245 =
			new ImageRegion(
				playbackImage,
				"button_small_480_left_a",
				1387, 111,
				25, 47);

		icon256 =
			new ImageRegion(
				playbackImage,
				"button_small_480_fill_a",
				1662, 66,
				4, 47);

		icon246 =
			new ImageRegion(
				playbackImage,
				"button_small_480_right_a",
				1413, 111,
				26, 47);
	}

	/** Map image file name to loaded image. */
	private static Image getImageByName(String name)
	{
		// Matches with equals against the array entries, so each name maps to the field at the
		// same position. Any other name, null included, falls through to null. getImage passes
		// only entries of imageNames.
		if(imageNames[0].equals(name)) return composite1Image;
		if(imageNames[1].equals(name)) return composite2Image;
		if(imageNames[2].equals(name)) return placeholderImage;
		if(imageNames[3].equals(name)) return cornerCompositeImage;
		if(imageNames[4].equals(name)) return inMoviePopupImage;
		if(imageNames[5].equals(name)) return playbackImage;
		if(imageNames[6].equals(name)) return sortPanelImage;
		if(imageNames[7].equals(name)) return moonImage;
		if(imageNames[8].equals(name)) return cloudyMoonImage;

		return null;
	}
}
