package portal;

import java.awt.Image;
import java.io.File;

public class UiImageCache extends ImageAnimator
{
	/**
	 * One flag per imageNames entry, all false at construction. Reading the static array here
	 * works because statics are initialized before any constructor runs.
	 */
	private boolean[] loadedFlags = new boolean[imageNames.length];

	/**
	 * Becomes true only at the end of assignImages; nothing in this class sets it back to false.
	 */
	private static boolean ready = false;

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
	 * Position matters: setImages, assignImages, getImageByName and loadedFlags all address these
	 * entries by index 0 to 8, so reordering or adding an entry means changing all of them
	 * together. loading1.png is not listed; it is loaded by loadLoadingImage and has no flag.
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
	 * Resolved once, when the class is initialized; later changes to the configured image path are
	 * not picked up.
	 */
	private static final File imageDir =
		new File(PathResolver.resolvePath(AppSettings.getInstance().getImagePath()));

	/**
	 * Each field is flushed and then nulled; the null checks make repeated calls harmless. ready
	 * and loadedFlags are not touched here.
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
	 * Same flush-then-null rule for the sheet behind the loading-screen regions.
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
	 * Image first, regions second: createLoadingRegions reads loadingImage, so swapping the calls
	 * would build the regions over the previous value, which is null on first use.
	 */
	public void loadLoadingScreen()
	{
		loadLoadingImage();
		createLoadingRegions();
	}

	/**
	 * Points ImageLoader at imageDir before loading; the result of tryLoadImage is stored as
	 * returned, without a null check.
	 */
	private static void loadLoadingImage()
	{
		ImageLoader.setImageDirectory(imageDir);
		loadingImage = ImageLoader.tryLoadImage("loading1.png");
	}

	/**
	 * Every region here comes from loadingImage, so this must follow loadLoadingImage. The small
	 * 1080 button regions built here are the ones aliasButtonRegions copies into every small
	 * button set. The meter background and fill both use 792 and 53, and the fill's 557 equals 504
	 * + 53.
	 */
	public void createLoadingRegions()
	{
		messageWithTitle1080 =
			new ImageRegion(
				loadingImage,
				"message_withTitle_1080",
				0, 0,
				1043, 504);

		loadingMeterFill =
			new ImageRegion(
				loadingImage,
				"loading_meter_fill",
				0, 557,
				792, 53);

		loadingMeterBackground =
			new ImageRegion(
				loadingImage,
				"loading_meter_background",
				0, 504,
				792, 53);

		smallButton1080LeftN =
			new ImageRegion(
				loadingImage,
				"button_small_1080_left_n",
				1043, 0,
				57, 103);

		smallButton1080FillN =
			new ImageRegion(
				loadingImage,
				"button_small_1080_fill_n",
				1033, 504,
				10, 103);

		smallButton1080RightN =
			new ImageRegion(
				loadingImage,
				"button_small_1080_right_n",
				908, 504,
				58, 103);

		smallButton1080LeftS =
			new ImageRegion(
				loadingImage,
				"button_small_1080_left_s",
				1043, 103,
				57, 103);

		smallButton1080FillS =
			new ImageRegion(
				loadingImage,
				"button_small_1080_fill_s",
				1043, 206,
				10, 103);

		smallButton1080RightS =
			new ImageRegion(
				loadingImage,
				"button_small_1080_right_s",
				850, 505,
				58, 103);

		smallButton1080LeftA =
			new ImageRegion(
				loadingImage,
				"button_small_1080_left_a",
				966, 504,
				57, 103);

		smallButton1080FillA =
			new ImageRegion(
				loadingImage,
				"button_small_1080_fill_a",
				1023, 504,
				10, 103);

		smallButton1080RightA =
			new ImageRegion(
				loadingImage,
				"button_small_1080_right_a",
				792, 505,
				58, 103);
	}

	/**
	 * Expects at least nine images in imageNames order (0 is composite1.png, 8 is cloudyMoon.png);
	 * fewer throws ArrayIndexOutOfBoundsException, and extras are ignored. loadedFlags is not
	 * touched; callers mark entries with setImageLoaded.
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
	 * Reports only whether assignImages has finished; it says nothing about the loading-screen
	 * image.
	 */
	public boolean isReady()
	{
		return ready;
	}

	/**
	 * A flagged index returns the image held by this class; an unflagged one is loaded again on
	 * every call and is neither stored nor flagged. An index outside 0 to 8 throws
	 * ArrayIndexOutOfBoundsException from loadedFlags.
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

	/**
	 * Always 9, the length of imageNames.
	 */
	public int getImageCount()
	{
		return imageNames.length;
	}

	public boolean isImageLoaded(int index)
	{
		return loadedFlags[index];
	}

	public void setImageLoaded(int index)
	{
		loadedFlags[index] = true;
	}

	/**
	 * Parameters shadow the fields, so the UiImageCache. qualifiers are required; without them
	 * each parameter would be assigned to itself and the fields would stay unchanged.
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
		// All fields must be set before any create call below, because those methods read the
		// static fields, not these parameters.
		UiImageCache.composite1Image = composite1Image;
		UiImageCache.composite2Image = composite2Image;
		UiImageCache.placeholderImage = placeholderImage;
		UiImageCache.cornerCompositeImage = cornerCompositeImage;
		UiImageCache.inMoviePopupImage = inMoviePopupImage;
		UiImageCache.playbackImage = playbackImage;
		UiImageCache.sortPanelImage = sortPanelImage;
		UiImageCache.moonImage = moonImage;
		UiImageCache.cloudyMoonImage = cloudyMoonImage;

		// Uses the composite1Image parameter, which equals the field at this point; all four
		// numbers are zero.
		emptyRegion =
			new ImageRegion(
				composite1Image,
				"empty",
				0, 0,
				0, 0);

		// The builders run before the alias calls, since aliasButtonRegions and aliasDetailRegions
		// copy references that must already exist; copying first would take whatever the fields
		// held before.
		createLargeButtonRegions();
		createDetailMenuRegions();

		messageNoTitle1080 =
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

		// Set last, so isReady reports true only once every region above exists; an exception in
		// any builder leaves it unchanged.
		ready = true;
	}

	/** Points each button set at the shared 1080 button regions. */
	public static void aliasButtonRegions()
	{
		// All sets share the same region objects rather than copies, so state changed through one
		// set's region is seen by every set. Large sets come from createLargeButtonRegions, small
		// sets from createLoadingRegions, so loadLoadingScreen has to run before this for the
		// small sets to point at loading-sheet regions.
		largeButtonSet1LeftN = largeButton1080LeftN;
		largeButtonSet1FillN = largeButton1080FillN;
		largeButtonSet1RightN = largeButton1080RightN;

		largeButtonSet1LeftA = largeButton1080LeftA;
		largeButtonSet1FillA = largeButton1080FillA;
		largeButtonSet1RightA = largeButton1080RightA;

		largeButtonSet1LeftS = largeButton1080LeftS;
		largeButtonSet1FillS = largeButton1080FillS;
		largeButtonSet1RightS = largeButton1080RightS;

		largeButtonSet2LeftN = largeButton1080LeftN;
		largeButtonSet2FillN = largeButton1080FillN;
		largeButtonSet2RightN = largeButton1080RightN;

		largeButtonSet2LeftA = largeButton1080LeftA;
		largeButtonSet2FillA = largeButton1080FillA;
		largeButtonSet2RightA = largeButton1080RightA;

		largeButtonSet2LeftS = largeButton1080LeftS;
		largeButtonSet2FillS = largeButton1080FillS;
		largeButtonSet2RightS = largeButton1080RightS;

		largeButtonSet3LeftN = largeButton1080LeftN;
		largeButtonSet3FillN = largeButton1080FillN;
		largeButtonSet3RightN = largeButton1080RightN;

		largeButtonSet3LeftA = largeButton1080LeftA;
		largeButtonSet3FillA = largeButton1080FillA;
		largeButtonSet3RightA = largeButton1080RightA;

		largeButtonSet3LeftS = largeButton1080LeftS;
		largeButtonSet3FillS = largeButton1080FillS;
		largeButtonSet3RightS = largeButton1080RightS;

		largeButtonSet4LeftN = largeButton1080LeftN;
		largeButtonSet4FillN = largeButton1080FillN;
		largeButtonSet4RightN = largeButton1080RightN;

		largeButtonSet4LeftA = largeButton1080LeftA;
		largeButtonSet4FillA = largeButton1080FillA;
		largeButtonSet4RightA = largeButton1080RightA;

		largeButtonSet4LeftS = largeButton1080LeftS;
		largeButtonSet4FillS = largeButton1080FillS;
		largeButtonSet4RightS = largeButton1080RightS;

		// The small sets copy the loading-sheet regions, not the compositeSmallButton1080 regions
		// cut from the composite sheets.
		smallButtonSet1LeftN = smallButton1080LeftN;
		smallButtonSet1FillN = smallButton1080FillN;
		smallButtonSet1RightN = smallButton1080RightN;
		smallButtonSet1LeftA = smallButton1080LeftA;
		smallButtonSet1FillA = smallButton1080FillA;
		smallButtonSet1RightA = smallButton1080RightA;
		smallButtonSet1LeftS = smallButton1080LeftS;
		smallButtonSet1FillS = smallButton1080FillS;
		smallButtonSet1RightS = smallButton1080RightS;

		smallButtonSet2LeftN = smallButton1080LeftN;
		smallButtonSet2FillN = smallButton1080FillN;
		smallButtonSet2RightN = smallButton1080RightN;
		smallButtonSet2LeftA = smallButton1080LeftA;
		smallButtonSet2FillA = smallButton1080FillA;
		smallButtonSet2RightA = smallButton1080RightA;
		smallButtonSet2LeftS = smallButton1080LeftS;
		smallButtonSet2FillS = smallButton1080FillS;
		smallButtonSet2RightS = smallButton1080RightS;

		smallButtonSet3LeftN = smallButton1080LeftN;
		smallButtonSet3FillN = smallButton1080FillN;
		smallButtonSet3RightN = smallButton1080RightN;
		smallButtonSet3LeftA = smallButton1080LeftA;
		smallButtonSet3FillA = smallButton1080FillA;
		smallButtonSet3RightA = smallButton1080RightA;
		smallButtonSet3LeftS = smallButton1080LeftS;
		smallButtonSet3FillS = smallButton1080FillS;
		smallButtonSet3RightS = smallButton1080RightS;

		smallButtonSet4LeftN = smallButton1080LeftN;
		smallButtonSet4FillN = smallButton1080FillN;
		smallButtonSet4RightN = smallButton1080RightN;
		smallButtonSet4LeftA = smallButton1080LeftA;
		smallButtonSet4FillA = smallButton1080FillA;
		smallButtonSet4RightA = smallButton1080RightA;
		smallButtonSet4LeftS = smallButton1080LeftS;
		smallButtonSet4FillS = smallButton1080FillS;
		smallButtonSet4RightS = smallButton1080RightS;

		smallButtonSet5LeftN = smallButton1080LeftN;
		smallButtonSet5FillN = smallButton1080FillN;
		smallButtonSet5RightN = smallButton1080RightN;
		smallButtonSet5LeftA = smallButton1080LeftA;
		smallButtonSet5FillA = smallButton1080FillA;
		smallButtonSet5RightA = smallButton1080RightA;
		smallButtonSet5LeftS = smallButton1080LeftS;
		smallButtonSet5FillS = smallButton1080FillS;
		smallButtonSet5RightS = smallButton1080RightS;
	}

	/**
	 * Copies the four detail menu corners from createDetailMenuRegions, so it must run after that
	 * method; as with the buttons, the objects are shared, not copied.
	 */
	public static void aliasDetailRegions()
	{
		menuBackgroundBottomRight = detailMenuBackgroundBottomRight;
		menuBackgroundBottomLeft = detailMenuBackgroundBottomLeft;
		menuBackgroundTopRight = detailMenuBackgroundTopRight;
		menuBackgroundTopLeft = detailMenuBackgroundTopLeft;
	}

	/**
	 * Besides large buttons this also builds the carousel arrows, weather, audio, help and default
	 * title regions. It reads composite1Image, composite2Image, moonImage, cloudyMoonImage and
	 * placeholderImage, so all of them must be assigned first.
	 */
	private static void createLargeButtonRegions()
	{
		largeButton1080LeftN =
			new ImageRegion(
				composite1Image,
				"button_large_1080_left_n",
				1147, 659,
				72, 126);

		largeButton1080FillN =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_n",
				1361, 659,
				10, 126);

		largeButton1080RightN =
			new ImageRegion(
				composite1Image,
				"button_large_1080_right_n",
				1285, 659,
				66, 125);

		largeButton1080LeftS =
			new ImageRegion(
				composite1Image,
				"button_large_1080_left_s",
				1838, 984,
				56, 91);

		largeButton1080FillS =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_s",
				1894, 984,
				10, 91);

		// Unlike the other large 1080 pieces, this one comes from composite2Image.
		largeButton1080RightS =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_s",
				1140, 607,
				50, 91);

		largeButton1080LeftA =
			new ImageRegion(
				composite1Image,
				"button_large_1080_left_a",
				1043, 344,
				72, 126);

		largeButton1080FillA =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_a",
				1351, 659,
				10, 126);

		largeButton1080RightA =
			new ImageRegion(
				composite1Image,
				"button_large_1080_right_a",
				1219, 659,
				66, 125);

		titleCarouselArrowLeftN =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_left_n",
				0, 444,
				176, 203);

		titleCarouselLeftArrowSelected =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_left_s",
				176, 444,
				176, 203);

		titleCarouselArrowRightN =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_right_n",
				352, 444,
				176, 203);

		titleCarouselArrowRightS =
			new ImageRegion(
				composite2Image,
				"titleCarousel_arrow_right_s",
				528, 444,
				176, 203);

		weatherCloudy =
			new ImageRegion(
				composite1Image,
				"weather_cloudy",
				200, 1035,
				47, 43);

		weatherRainy =
			new ImageRegion(
				composite1Image,
				"weather_rainy",
				294, 1035,
				47, 43);

		weatherSnowy =
			new ImageRegion(
				composite1Image,
				"weather_snowy",
				341, 1035,
				47, 43);

		weatherSun =
			new ImageRegion(
				composite1Image,
				"weather_sun",
				388, 1035,
				47, 43);

		weatherPartlyCloudy =
			new ImageRegion(
				composite1Image,
				"weather_partlyCloudy",
				247, 1035,
				47, 43);

		// The moon icons come from their own images at 0, 0, using the same 47 x 43 as the other
		// weather icons.
		weatherMoon =
			new ImageRegion(
				moonImage,
				"moon",
				0, 0,
				47, 43);

		weatherCloudyMoon =
			new ImageRegion(
				cloudyMoonImage,
				"cloudyMoon",
				0, 0,
				47, 43);

		// Built as separate objects with the same arguments as weatherRainy and weatherSnowy, not
		// as shared references the way aliasButtonRegions does it.
		weatherRainySecond =
			new ImageRegion(
				composite1Image,
				"weather_rainy",
				294, 1035,
				47, 43);

		weatherSnowySecond =
			new ImageRegion(
				composite1Image,
				"weather_snowy",
				341, 1035,
				47, 43);

		weatherRainyThird =
			new ImageRegion(
				composite1Image,
				"weather_rainy",
				294, 1035,
				47, 43);

		weatherSnowyThird =
			new ImageRegion(
				composite1Image,
				"weather_snowy",
				341, 1035,
				47, 43);

		audioButtonOnN =
			new ImageRegion(
				composite1Image,
				"audio_button_on_n",
				593, 1035,
				38, 39);

		audioButtonOnS =
			new ImageRegion(
				composite1Image,
				"audio_button_on_s",
				631, 1035,
				38, 39);

		audioButtonOnA =
			new ImageRegion(
				composite1Image,
				"audio_button_on_a",
				555, 1035,
				38, 39);

		audioButtonOffN =
			new ImageRegion(
				composite2Image,
				"audio_button_off_n",
				844, 364,
				52, 52);

		audioButtonOffS =
			new ImageRegion(
				composite2Image,
				"audio_button_off_s",
				896, 364,
				52, 52);

		audioButtonOffA =
			new ImageRegion(
				composite2Image,
				"audio_button_off_a",
				792, 363,
				52, 52);

		helpIndicator =
			new ImageRegion(
				composite1Image,
				"helpIndicator",
				1043, 470,
				38, 24);

		defaultTitleTreatment =
			new ImageRegion(
				composite1Image,
				"default_titleTreatment",
				959, 911,
				388, 164);

		// Takes the 336 x 494 area at 0, 0 of placeholderImage.
		defaultThumbnail =
			new ImageRegion(
				placeholderImage,
				"default_thumbnail",
				0,0,
				336, 494);
	}

	/**
	 * Reads composite1Image, composite2Image and cornerCompositeImage. The four
	 * detailMenuBackground corners built here are the ones aliasDetailRegions copies.
	 */
	private static void createDetailMenuRegions()
	{
		detailMenuBackgroundBottomRight =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_bottomRight",
				1147, 344,
				263, 315);

		detailMenuBackgroundBottomLeft =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_bottomLeft",
				1374, 659,
				250, 315);

		detailMenuBackgroundTopRight =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_topRight",
				1410, 344,
				263, 295);

		detailMenuBackgroundTopLeft =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_topLeft",
				1624, 639,
				250, 295);

		titleCardTitleArtBackgroundLeft =
			new ImageRegion(
				composite2Image,
				"titleCard_titleArt_background_left",
				1291, 0,
				35, 251);

		titleCardTitleArtBackgroundFill =
			new ImageRegion(
				composite2Image,
				"titleCard_titleArt_background_fill",
				1259, 0,
				9, 251);

		titleCardTitleArtBackgroundRight =
			new ImageRegion(
				composite2Image,
				"titleCard_titleArt_background_right",
				1290, 444,
				43, 251);

		// The top and bottom vertical fills and detailMenuBackgroundVerticalFill share one source
		// name and 1532; the bottom piece ends at 294 + 316 = 610, the full fill's last number.
		detailMenuBackgroundVerticalFillTop =
			new ImageRegion(
				composite2Image,
				"detailMenu_background_verticalFill",
				1532, 1,
				2, 295);

		detailMenuBackgroundVerticalFillBottom =
			new ImageRegion(
				composite2Image,
				"detailMenu_background_verticalFill",
				1532, 294,
				2, 316);

		titleCardThumbnailFrameLeft =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_left",
				340, 12,
				17, 465);

		titleCardThumbnailFrameRight =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_right",
				357, 12,
				17, 465);

		titleCardThumbnailFrameTop =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_top",
				0, 12,
				340, 17);

		titleCardThumbnailFrameBottom =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_thumbnail_frame_bottom",
				0, 455,
				340, 16);

		titleCardTitleTreatmentFrameBottom =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_bottom",
				0, 477,
				362, 12);

		titleCardTitleTreatmentFrameTop =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_top",
				0, 0,
				362, 12);

		titleCardTitleTreatmentFrameLeft =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_left",
				18, 249,
				17, 185);

		titleCardTitleTreatmentFrameRight =
			new ImageRegion(
				cornerCompositeImage,
				"titleCard_titleTreatment_frame_right",
				302, 249,
				17, 185);

		// The left and right pieces come from composite2Image, the fill pieces from
		// composite1Image.
		compositeSmallButton1080LeftN =
			new ImageRegion(
				composite2Image,
				"button_small_1080_left_n",
				704, 554,
				57, 110);

		compositeSmallButton1080FillN =
			new ImageRegion(
				composite1Image,
				"button_small_1080_fill_n",
				1125, 344,
				10, 111);

		compositeSmallButton1080RightN =
			new ImageRegion(
				composite2Image,
				"button_small_1080_right_n",
				1147, 103,
				60, 110);

		compositeSmallButton1080LeftS =
			new ImageRegion(
				composite2Image,
				"button_small_1080_left_s",
				1168, 213,
				40, 76);

		compositeSmallButton1080FillS =
			new ImageRegion(
				composite1Image,
				"button_small_1080_fill_s",
				1857, 546,
				10, 76);

		compositeSmallButton1080RightS =
			new ImageRegion(
				composite2Image,
				"button_small_1080_right_s",
				1489, 529,
				43, 76);

		compositeSmallButton1080LeftA =
			new ImageRegion(
				composite2Image,
				"button_small_1080_left_a",
				704, 444,
				57, 110);

		compositeSmallButton1080FillA =
			new ImageRegion(
				composite1Image,
				"button_small_1080_fill_a",
				1115, 344,
				10, 111);

		compositeSmallButton1080RightA =
			new ImageRegion(
				composite2Image,
				"button_small_1080_right_a",
				1356, 529,
				60, 110);
	}

	private static void createRssMenuRegions()
	{
		rssMenuButtonBackgroundN =
			new ImageRegion(
				composite2Image,
				"rssMenu_button_background_n",
				761, 444,
				163, 163);

		rssMenuButtonBackgroundS =
			new ImageRegion(
				composite2Image,
				"rssMenu_button_background_s",
				1087, 444,
				163, 163);

		rssMenuButtonBackgroundA =
			new ImageRegion(
				composite2Image,
				"rssMenu_button_background_a",
				924, 444,
				163, 163);

		rssMenuArrowLeftN =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_left_n",
				792, 669,
				57, 65);

		rssMenuArrowLeftS =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_left_s",
				849, 669,
				57, 65);

		rssMenuArrowRightN =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_right_n",
				906, 669,
				57, 65);

		rssMenuArrowRightS =
			new ImageRegion(
				composite2Image,
				"rssMenu_arrow_right_s",
				1416, 579,
				57, 65);

		rssMenuFieldBackground =
			new ImageRegion(
				composite2Image,
				"rssMenu_field_background",
				1147, 213,
				10, 68);
	}

	/**
	 * Besides the arrows, this also builds the composite large buttons, download meter, thumbnail
	 * frames and detail menu fills.
	 */
	private static void createDetailArrowRegions()
	{
		detailMenuArrowUpN =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_up_n",
				923, 607,
				81, 62);

		detailMenuArrowUpS =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_up_s",
				842, 607,
				81, 62);

		detailMenuArrowDownN =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_down_n",
				761, 607,
				81, 62);

		detailMenuArrowDownS =
			new ImageRegion(
				composite2Image,
				"detailMenu_arrow_down_s",
				1004, 607,
				81, 62);

		// FillS and FillA come from composite1Image; every other piece here comes from
		// composite2Image.
		compositeLargeButton1080LeftN =
			new ImageRegion(
				composite2Image,
				"button_large_1080_left_n",
				963, 669,
				41, 66);

		compositeLargeButton1080FillN =
			new ImageRegion(
				composite2Image,
				"button_large_1080_fill_n",
				1158, 213,
				10, 66);

		compositeLargeButton1080RightN =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_n",
				1004, 669,
				39, 66);

		compositeLargeButton1080LeftS =
			new ImageRegion(
				composite2Image,
				"button_large_1080_left_s",
				1204, 0,
				54, 91);

		compositeLargeButton1080FillS =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_s",
				1904, 984,
				10, 91);

		compositeLargeButton1080RightS =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_s",
				1207, 91,
				52, 91);

		compositeLargeButton1080LeftA =
			new ImageRegion(
				composite2Image,
				"button_large_1080_left_a",
				1190, 607,
				46, 86);

		compositeLargeButton1080FillA =
			new ImageRegion(
				composite1Image,
				"button_large_1080_fill_a",
				1847, 546,
				10, 86);

		compositeLargeButton1080RightA =
			new ImageRegion(
				composite2Image,
				"button_large_1080_right_a",
				1085, 607,
				55, 86);

		downloadMeterBackground =
			new ImageRegion(
				composite1Image,
				"download_meter_background",
				1624, 934,
				204, 41);

		downloadMeterFill =
			new ImageRegion(
				composite1Image,
				"download_meter_fill",
				0, 1035,
				200, 37);

		detailMenuThumbnailFrameLeft =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_left",
				0, 29,
				18, 408);

		detailMenuThumbnailFrameRight =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_right",
				319, 29,
				18, 408);

		detailMenuThumbnailFrameBottom =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_bottom",
				18, 434,
				301, 16);

		detailMenuThumbnailFrameTop =
			new ImageRegion(
				cornerCompositeImage,
				"detailMenu_thumbnail_frame_top",
				18, 29,
				301, 15);

		detailMenuBackgroundHorizontalFill =
			new ImageRegion(
				composite1Image,
				"detailMenu_background_horizontalFill",
				0, 1078,
				1660, 2);

		detailMenuBackgroundVerticalFill =
			new ImageRegion(
				composite2Image,
				"detailMenu_background_verticalFill",
				1532, 1,
				2, 610);

		detailMenuContentBackgroundLeft =
			new ImageRegion(
				composite2Image,
				"detailMenu_contentBackground_left",
				1505, 0,
				27, 518);

		detailMenuContentBackgroundFill =
			new ImageRegion(
				composite2Image,
				"detailMenu_contentBackground_fill",
				1336, 1,
				10, 518);

		detailMenuContentBackgroundRight =
			new ImageRegion(
				composite2Image,
				"detailMenu_contentBackground_right",
				1410, 1,
				37, 518);
	}

	private static void createDownloadMenuRegions()
	{
		downloadMenuBackgroundLeft =
			new ImageRegion(
				composite2Image,
				"downloadMenu_background_left",
				1475, 0,
				30, 529);

		downloadMenuBackgroundRight =
			new ImageRegion(
				composite2Image,
				"downloadMenu_background_right",
				1356, 0,
				10, 529);

		downloadMenuBackgroundFill =
			new ImageRegion(
				composite2Image,
				"downloadMenu_background_fill",
				1368, 0,
				42, 529);

		fakeMyStuffMeter =
			new ImageRegion(
				composite2Image,
				"fake_MyStuff_meter",
				0, 0,
				1238, 34);
	}

	private static void createHelpMenuRegions()
	{
		helpMenuTextBackgroundLeft =
			new ImageRegion(
				composite2Image,
				"helpMenu_textBackground_left",
				1268, 0,
				23, 405);

		helpMenuTextBackgroundFill =
			new ImageRegion(
				composite1Image,
				"helpMenu_textBackground_fill",
				1910, 578,
				10, 406);

		helpMenuTextBackgroundRight =
			new ImageRegion(
				composite1Image,
				"helpMenu_textBackground_right",
				1874, 578,
				36, 406);

		helpMenuBackgroundLeft =
			new ImageRegion(
				composite2Image,
				"helpMenu_background_left",
				1447, 1,
				28, 578);

		helpMenuBackgroundFill =
			new ImageRegion(
				composite2Image,
				"helpMenu_background_fill",
				1346, 1,
				10, 578);

		helpMenuBackgroundRight =
			new ImageRegion(
				composite1Image,
				"helpMenu_background_right",
				1875, 0,
				39, 578);
	}

	/**
	 * All three pieces come from sortPanelImage, so setImages must supply index 6.
	 */
	private static void createSortMenuRegions()
	{
		sortMenuBackgroundLeft =
			new ImageRegion(
				sortPanelImage,
				"sortMenu_background_left",
				0, 484,
				28, 484);

		sortMenuBackgroundFill =
			new ImageRegion(
				sortPanelImage,
				"sortMenu_background_fill",
				28, 484,
				10, 484);

		sortMenuBackgroundRight =
			new ImageRegion(
				sortPanelImage,
				"sortMenu_background_right",
				0, 0,
				39, 484);
	}

	/**
	 * The 1080 pieces come from the composite sheets; the 720 and 480 pieces come from
	 * playbackImage and inMoviePopupImage.
	 */
	private static void createPlaybackRegions()
	{
		playbackPopupBackground1080 =
			new ImageRegion(
				composite1Image,
				"playback_popupBackground_1080",
				0, 911,
				959, 124);

		playbackTimelineBackground1080 =
			new ImageRegion(
				composite1Image,
				"playback_timeline_background_1080",
				0, 819,
				1374, 92);

		playbackTimelineFill1080 =
			new ImageRegion(
				composite2Image,
				"playback_timelineFill_1080",
				0, 416,
				1327, 28);

		buffering1080N =
			new ImageRegion(
				composite2Image,
				"buffering_1080_n",
				948, 365,
				52, 51);

		buffering1080S =
			new ImageRegion(
				composite2Image,
				"buffering_1080_s",
				1000, 365,
				52, 51);

		playbackArrowLeft1080 =
			new ImageRegion(
				composite1Image,
				"playback_arrow_left_1080",
				1347, 911,
				11, 28);

		playbackArrowRight1080 =
			new ImageRegion(
				composite1Image,
				"playback_arrow_right_1080",
				1347, 939,
				11, 28);

		messageWithTitle720 =
			new ImageRegion(
				playbackImage,
				"message_withTitle_720",
				0, 0,
				696, 336);

		playbackPopupBackground720 =
			new ImageRegion(
				inMoviePopupImage,
				"playback_popupBackground_720",
				0, 0,
				640, 83);

		playbackTimelineBackground720 =
			new ImageRegion(
				playbackImage,
				"playback_timeline_background_720",
				696, 224,
				917, 62);

		playbackTimelineFill720 =
			new ImageRegion(
				playbackImage,
				"playback_timelineFill_720",
				696, 286,
				886, 19);

		buffering720N =
			new ImageRegion(
				playbackImage,
				"buffering_720_n",
				1296, 133,
				36, 36);

		buffering720S =
			new ImageRegion(
				playbackImage,
				"buffering_720_s",
				1332, 133,
				36, 36);

		playbackArrowLeft720 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_left_720",
				1619, 147,
				8, 19);

		playbackArrowRight720 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_right_720",
				1627, 139,
				8, 19);

		largeButton720LeftN =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_left_n",
				640, 0,
				48, 84);

		largeButton720FillN =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_fill_n",
				616, 83,
				6, 84);

		largeButton720RightN =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_right_n",
				688, 0,
				44, 84);

		largeButton720LeftS =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_left_s",
				675, 84,
				38, 61);

		largeButton720FillS =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_fill_s",
				554, 83,
				6, 61);

		largeButton720RightS =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_right_s",
				713, 84,
				34, 61);

		largeButton720LeftA =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_left_a",
				732, 0,
				48, 84);

		largeButton720FillA =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_fill_a",
				622, 83,
				6, 84);

		largeButton720RightA =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_720_right_a",
				631, 84,
				44, 84);

		smallButton720LeftN =
			new ImageRegion(
				playbackImage,
				"button_small_720_left_n",
				1542, 42,
				38, 69);

		smallButton720FillN =
			new ImageRegion(
				playbackImage,
				"button_small_720_fill_n",
				1649, 66,
				6, 69);

		smallButton720RightN =
			new ImageRegion(
				playbackImage,
				"button_small_720_right_n",
				1426, 42,
				39, 69);

		smallButton720LeftS =
			new ImageRegion(
				playbackImage,
				"button_small_720_left_s",
				1580, 42,
				38, 69);

		smallButton720FillS =
			new ImageRegion(
				playbackImage,
				"button_small_720_fill_s",
				1655, 66,
				6, 69);

		smallButton720RightS =
			new ImageRegion(
				playbackImage,
				"button_small_720_right_s",
				1465, 42,
				39, 69);

		smallButton720LeftA =
			new ImageRegion(
				playbackImage,
				"button_small_720_left_a",
				1504, 42,
				38, 69);

		smallButton720FillA =
			new ImageRegion(
				playbackImage,
				"button_small_720_fill_a",
				1643, 66,
				6, 69);

		smallButton720RightA =
			new ImageRegion(
				playbackImage,
				"button_small_720_right_a",
				1387, 42,
				39, 69);

		messageWithTitle480 =
			new ImageRegion(
				playbackImage,
				"message_withTitle_480",
				696, 0,
				465, 224);

		playbackPopupBackground480 =
			new ImageRegion(
				inMoviePopupImage,
				"playback_popupBackground_480",
				0, 83,
				426, 55);

		playbackTimelineBackground480 =
			new ImageRegion(
				playbackImage,
				"playback_timeline_background_480",
				1161, 0,
				611, 42);

		playbackTimelineFill480 =
			new ImageRegion(
				playbackImage,
				"playback_timelineFill_480",
				1161, 177,
				590, 13);

		buffering480N =
			new ImageRegion(
				playbackImage,
				"buffering_480_n",
				1638, 42,
				24, 24);

		buffering480S =
			new ImageRegion(
				playbackImage,
				"buffering_480_s",
				1541, 147,
				24, 24);

		playbackArrowLeft480 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_left_480",
				1627, 158,
				6, 13);

		playbackArrowRight480 =
			new ImageRegion(
				playbackImage,
				"playback_arrow_right_480",
				1633, 158,
				5, 13);

		largeButton480LeftN =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_left_n",
				490, 83,
				33, 57);

		largeButton480FillN =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_fill_n",
				563, 83,
				3, 57);

		largeButton480RightN =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_right_n",
				523, 83,
				31, 57);

		largeButton480LeftS =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_left_s",
				566, 83,
				27, 42);

		largeButton480FillS =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_fill_s",
				628, 83,
				3, 42);

		largeButton480RightS =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_right_s",
				593, 83,
				23, 42);

		largeButton480LeftA =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_left_a",
				426, 83,
				33, 57);

		largeButton480FillA =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_fill_a",
				560, 83,
				3, 57);

		largeButton480RightA =
			new ImageRegion(
				inMoviePopupImage,
				"button_large_480_right_a",
				459, 83,
				31, 57);

		smallButton480LeftN =
			new ImageRegion(
				playbackImage,
				"button_small_480_left_n",
				1491, 111,
				25, 45);

		smallButton480FillN =
			new ImageRegion(
				playbackImage,
				"button_small_480_fill_n",
				1638, 114,
				4, 47);

		smallButton480RightN =
			new ImageRegion(
				playbackImage,
				"button_small_480_right_n",
				1439, 111,
				26, 47);

		smallButton480LeftS =
			new ImageRegion(
				playbackImage,
				"button_small_480_left_s",
				1516, 111,
				25, 45);

		smallButton480FillS =
			new ImageRegion(
				playbackImage,
				"button_small_480_fill_s",
				1661, 113,
				4, 47);

		smallButton480RightS =
			new ImageRegion(
				playbackImage,
				"button_small_480_right_s",
				1465, 111,
				26, 47);

		smallButton480LeftA =
			new ImageRegion(
				playbackImage,
				"button_small_480_left_a",
				1387, 111,
				25, 47);

		smallButton480FillA =
			new ImageRegion(
				playbackImage,
				"button_small_480_fill_a",
				1662, 66,
				4, 47);

		smallButton480RightA =
			new ImageRegion(
				playbackImage,
				"button_small_480_right_a",
				1413, 111,
				26, 47);
	}

	/** Map image file name to loaded image. */
	private static Image getImageByName(String name)
	{
		// Compares with equals against imageNames, so names must stay distinct; the first match
		// wins. An unmatched name yields null, as does a matched one whose field is unset.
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
