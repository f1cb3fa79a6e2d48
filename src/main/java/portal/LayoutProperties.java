/*
 * Holds layout configuration as string key/value entries in one shared, lazily created Properties
 * table, and pushes the parsed positions, sizes, font sizes, scales and colors into screen and
 * widget objects. Each apply method reads a fixed set of dotted keys, turns every value into
 * numbers through PathResolver or the standard Integer and Float parsers, and hands the result to
 * the matching setter on the view it was given. None of these lookups supplies a default, so the
 * table must already hold every key a method reads before that method is called. The setters run
 * in source order, so if a parse fails part-way the view keeps the values set before the failure
 * and misses the rest. reset drops the shared table so the next getInstance call starts from an
 * empty one.
 */
package portal;

import java.util.Properties;

/**
 * Custom properties class for reading layout configuration
 * entries and applying them to the screens.
 */
public class LayoutProperties extends Properties {

    /**
     * Shared table returned by getInstance; null until the first getInstance call and again after
     * reset.
     */
    private static LayoutProperties instance;

    /**
     * Creates the table on the first call and returns that same object on every later call until
     * reset clears the field.
     */
    public static LayoutProperties getInstance() {
        if (LayoutProperties.instance == null) {
            LayoutProperties.instance = new LayoutProperties();
        }
        return LayoutProperties.instance;
    }

    public static void reset() {
        if (instance!=null) {
            // Clearing before dropping the reference means any caller still holding the old object
            // sees an empty table rather than stale entries, while getInstance will build a fresh
            // one.
            instance.clear();
            instance = null;
        }
    }
    
    /**
     * Reads a flag without throwing: a null key or an absent key yields defaultValue. For example,
     * "TRUE" gives true, "yes" gives false, and a missing key with default true gives true.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (key==null) {
            return defaultValue;
        }
        String value = getProperty(key);
        if (value==null) {
            return defaultValue;
        }
        // Only a case-insensitive match of "true" counts; any other value that is present, such as
        // "1" or "on", gives false rather than the default.
        return "true".equalsIgnoreCase(value);
    }
    
    /**
     * Returns true if the layout of the given platform is
     * marked as "revised", i.e. defined as:
     *     <platform>.revised = true
     */
    public boolean isRevised(String platform) {
        // Properties use a "." notation
        String property = new StringBuffer().append(platform).append(".revised").toString();
        // For platform "hd" this looks up "hd.revised". A null platform is appended by
        // StringBuffer as the text "null", giving "null.revised". An absent key reads as not
        // revised.
        return getBoolean(property, false);
    }

    /**
     * Fills the bottom navigation view from six coordinate keys and one size key. Audio slot 0
     * holds the "on" position and slot 1 the "off" position, and button slots 0 to 2 hold keys 1
     * to 3.
     */
    public void applyBottomNavLayout(BottomNavView bottomNav) {
        int[][] audioPositions = new int[2][];
        // Only the first group that parseIntArrays returns is kept; any further groups in the same
        // value are ignored. This [0] pattern is used for every entry in this class.
        audioPositions[0] = PathResolver.parseIntArrays(getProperty("bottomNav.audioButton.on.xy"))[0];
        audioPositions[1] = PathResolver.parseIntArrays(getProperty("bottomNav.audioButton.off.xy"))[0];
        bottomNav.setAudioButtonPositions(audioPositions);

        int[][] buttonPositions = new int[3][];
        buttonPositions[0] = PathResolver.parseIntArrays(getProperty("bottomNav.button.1.xy"))[0];
        buttonPositions[1] = PathResolver.parseIntArrays(getProperty("bottomNav.button.2.xy"))[0];
        buttonPositions[2] = PathResolver.parseIntArrays(getProperty("bottomNav.button.3.xy"))[0];
        bottomNav.setButtonPositions(buttonPositions);
        // The text size comes from a ".wh" key and is passed on as a single int array, just like
        // the positions.
        bottomNav.setButtonTextSize(PathResolver.parseIntArrays(getProperty("bottomNav.button.text.wh"))[0]);

        bottomNav.setHelpIndicatorPosition(PathResolver.parseIntArrays(getProperty("bottomNav.helpIndicator.xy"))[0]);
    }

    /**
     * Fills the channel panel for seven buttons. Keys numbered 1 to 7 land at array indices 0 to 6
     * for positions, font sizes and scales alike.
     */
    public void applyChannelLayout(ChannelButtonPanel channel) {
        int[][] positions = new int[7][];
        positions[0] = PathResolver.parseIntArrays(getProperty("channel.button.position.1.xy"))[0];
        positions[1] = PathResolver.parseIntArrays(getProperty("channel.button.position.2.xy"))[0];
        positions[2] = PathResolver.parseIntArrays(getProperty("channel.button.position.3.xy"))[0];
        positions[3] = PathResolver.parseIntArrays(getProperty("channel.button.position.4.xy"))[0];
        positions[4] = PathResolver.parseIntArrays(getProperty("channel.button.position.5.xy"))[0];
        positions[5] = PathResolver.parseIntArrays(getProperty("channel.button.position.6.xy"))[0];
        positions[6] = PathResolver.parseIntArrays(getProperty("channel.button.position.7.xy"))[0];
        // The positions are handed over before the font sizes are parsed, so a bad font entry
        // below still leaves the new positions applied.
        channel.setButtonPositions(positions);

        int[] fonts = new int[7];
        for (int i=0; i<fonts.length; i++) {
            // Builds the key from the 1-based index, so i = 0 reads "channel.button.fontSize.1". A
            // missing key gives null, and Integer.parseInt then throws NumberFormatException,
            // which aborts before setFontSizes and the remaining setters run.
            fonts[i] = Integer.parseInt(getProperty(new StringBuffer("channel.button.fontSize.").append(i + 1).toString()));
        }
        channel.setFontSizes(fonts);

        float[] scales = new float[7];
        for (int i=0; i<scales.length; i++) {
            // i = 6 reads "channel.button.scale.7"; a value of "0.75" becomes 0.75f.
            // Float.parseFloat throws NullPointerException on a missing key and
            // NumberFormatException on malformed text.
            scales[i] = Float.parseFloat(getProperty(new StringBuffer("channel.button.scale.").append(i + 1).toString()));
        }
        channel.setScales(scales);
        channel.setButtonSize(PathResolver.parseIntArrays(getProperty("channel.button.wh"))[0]);
    }
    
    /**
     * Fills the warning dialog for three resolutions. The 1080 group has no title entries and only
     * body position and size, while the 720 and 480 groups each add a title position and size on
     * top of the same button, background and body entries.
     */
    public void applyWarningLayout(WarningDialog warning) {
        warning.setNoTitle1080LeftButtonPosition(PathResolver.parseIntArrays(getProperty("warning.noTitle.1080.leftButton.xy"))[0]);
        warning.setNoTitle1080CenterButtonPosition(PathResolver.parseIntArrays(getProperty("warning.noTitle.1080.centerButton.xy"))[0]);
        warning.setNoTitle1080RightButtonPosition(PathResolver.parseIntArrays(getProperty("warning.noTitle.1080.rightButton.xy"))[0]);
        warning.setNoTitle1080BackgroundPosition(PathResolver.parseIntArrays(getProperty("warning.noTitle.1080.background.xy"))[0]);
        warning.setNoTitle1080BodyPosition(PathResolver.parseIntArrays(getProperty("warning.noTitle.1080.body.xy"))[0]);
        warning.setNoTitle1080BodySize(PathResolver.parseIntArrays(getProperty("warning.noTitle.1080.body.wh"))[0]);

        // The 720 group reads eight keys, two more than the 1080 group, because it includes the
        // title.
        warning.set720LeftButtonPosition(PathResolver.parseIntArrays(getProperty("warning.720.leftButton.xy"))[0]);
        warning.set720CenterButtonPosition(PathResolver.parseIntArrays(getProperty("warning.720.centerButton.xy"))[0]);
        warning.set720RightButtonPosition(PathResolver.parseIntArrays(getProperty("warning.720.rightButton.xy"))[0]);
        warning.set720BackgroundPosition(PathResolver.parseIntArrays(getProperty("warning.720.background.xy"))[0]);
        warning.set720TitlePosition(PathResolver.parseIntArrays(getProperty("warning.720.title.xy"))[0]);
        warning.set720TitleSize(PathResolver.parseIntArrays(getProperty("warning.720.title.wh"))[0]);
        warning.set720BodyPosition(PathResolver.parseIntArrays(getProperty("warning.720.body.xy"))[0]);
        warning.set720BodySize(PathResolver.parseIntArrays(getProperty("warning.720.body.wh"))[0]);
        
        // The 480 group mirrors the 720 keys exactly, with "480" in place of "720".
        warning.set480LeftButtonPosition(PathResolver.parseIntArrays(getProperty("warning.480.leftButton.xy"))[0]);
        warning.set480CenterButtonPosition(PathResolver.parseIntArrays(getProperty("warning.480.centerButton.xy"))[0]);
        warning.set480RightButtonPosition(PathResolver.parseIntArrays(getProperty("warning.480.rightButton.xy"))[0]);
        warning.set480BackgroundPosition(PathResolver.parseIntArrays(getProperty("warning.480.background.xy"))[0]);
        warning.set480TitlePosition(PathResolver.parseIntArrays(getProperty("warning.480.title.xy"))[0]);
        warning.set480TitleSize(PathResolver.parseIntArrays(getProperty("warning.480.title.wh"))[0]);
        warning.set480BodyPosition(PathResolver.parseIntArrays(getProperty("warning.480.body.xy"))[0]);
        warning.set480BodySize(PathResolver.parseIntArrays(getProperty("warning.480.body.wh"))[0]);
    }
    
    /**
     * Fills the help screen with the background, text box, text area, scroll arrows, a close
     * button and five option buttons that share one text size.
     */
    public void applyHelpLayout(HelpScreen help) {
        help.setBackgroundPosition(PathResolver.parseIntArrays(getProperty("help.background.xy"))[0]);
        help.setBackgroundSize(PathResolver.parseIntArrays(getProperty("help.background.wh"))[0]);
        
        help.setTextBoxBackgroundPosition(PathResolver.parseIntArrays(getProperty("help.textBox.background.xy"))[0]);
        help.setTextBoxBackgroundSize(PathResolver.parseIntArrays(getProperty("help.textBox.background.wh"))[0]);
        
        help.setTextAreaPosition(PathResolver.parseIntArrays(getProperty("help.textArea.xy"))[0]);
        help.setTextAreaSize(PathResolver.parseIntArrays(getProperty("help.textArea.wh"))[0]);
        
        help.setArrowUpPosition(PathResolver.parseIntArrays(getProperty("help.arrowUp.xy"))[0]);
        help.setArrowDownPosition(PathResolver.parseIntArrays(getProperty("help.arrowDown.xy"))[0]);
        
        help.setCloseButtonPosition(PathResolver.parseIntArrays(getProperty("help.closeButton.xy"))[0]);
        
        help.setOverviewButtonPosition(PathResolver.parseIntArrays(getProperty("help.overviewButton.xy"))[0]);
        help.setSortButtonPosition(PathResolver.parseIntArrays(getProperty("help.sortButton.xy"))[0]);
        help.setRssButtonPosition(PathResolver.parseIntArrays(getProperty("help.rssButton.xy"))[0]);
        help.setDownloadingButtonPosition(PathResolver.parseIntArrays(getProperty("help.downloadingButton.xy"))[0]);
        help.setStorageButtonPosition(PathResolver.parseIntArrays(getProperty("help.storageButton.xy"))[0]);
        // One text size applies to all the buttons set above.
        help.setButtonTextSize(PathResolver.parseIntArrays(getProperty("help.buttonText.wh"))[0]);
    }
    
    /**
     * Fills the detail screen: option buttons, content rows, preview and its frame, runtime,
     * title, arrows, navigation buttons, the downloads section and three storage meter segments
     * with their colors.
     */
    public void applyDetailLayout(DetailScreen detail) {
        // the same position is used for all four entries
        int[] xy = PathResolver.parseIntArrays(getProperty("detail.option.button1.xy"))[0];
        // The four slots refer to one and the same array object, so a change made through one slot
        // shows up in all four.
        int[][] positions = new int[][] {xy, xy, xy, xy};
        detail.setOptionButton1Positions(positions);
        
        xy = PathResolver.parseIntArrays(getProperty("detail.option.button2.xy"))[0];
        // Reassigning xy and positions does not touch the array already handed to
        // setOptionButton1Positions, because that array still holds the old references.
        positions = new int[][] {xy, xy, xy, xy};
        detail.setOptionButton2Positions(positions);
        detail.setOptionButtonSize(PathResolver.parseIntArrays(getProperty("detail.option.button.wh"))[0]);
        
        detail.setOptionBackgroundPosition(PathResolver.parseIntArrays(getProperty("detail.option.background.xy"))[0]);
        detail.setOptionBackgroundSize(PathResolver.parseIntArrays(getProperty("detail.option.background.wh"))[0]);
        
        // A new array is allocated here, so the four-slot array given to setOptionButton2Positions
        // is not overwritten by the content positions.
        positions = new int[4][];
        for (int i=0; i<positions.length; i++) {
            // Reads "detail.content.position.1.xy" through "detail.content.position.4.xy" into
            // indices 0 to 3.
            positions[i] = PathResolver.parseIntArrays(getProperty(new StringBuffer("detail.content.position.").append(i + 1).append(".xy").toString()))[0];
        }
        detail.setContentPositions(positions);
        // The text x and cutoff x are plain integers read with Integer.parseInt, not coordinate
        // groups, so a missing or non-numeric value throws NumberFormatException.
        detail.setContentTextX(Integer.parseInt(getProperty("detail.content.text.x")));
        detail.setContentTextSize(PathResolver.parseIntArrays(getProperty("detail.content.text.wh"))[0]);
        detail.setContentCutoffX(Integer.parseInt(getProperty("detail.content.cutoff.x")));
        
        detail.setPreviewPosition(PathResolver.parseIntArrays(getProperty("detail.preview.xy"))[0]);
        
        int[] left = PathResolver.parseIntArrays(getProperty("detail.preview.frame.left.xy"))[0];
        int[] right = PathResolver.parseIntArrays(getProperty("detail.preview.frame.right.xy"))[0];
        int[] top = PathResolver.parseIntArrays(getProperty("detail.preview.frame.top.xy"))[0];
        int[] bottom = PathResolver.parseIntArrays(getProperty("detail.preview.frame.bottom.xy"))[0];
        // The frame pieces are passed in index order 0 = left, 1 = right, 2 = top, 3 = bottom, and
        // the downloads and title card frames below use the same order.
        detail.setPreviewFramePositions(new int[][] {left, right, top, bottom});
        
        detail.setRuntimePosition(PathResolver.parseIntArrays(getProperty("detail.runtime.xy"))[0]);
        detail.setRuntimeSize(PathResolver.parseIntArrays(getProperty("detail.runtime.wh"))[0]);
        
        detail.setTitlePosition(PathResolver.parseIntArrays(getProperty("detail.title.xy"))[0]);
        detail.setTitleSize(PathResolver.parseIntArrays(getProperty("detail.title.wh"))[0]);
        
        detail.setArrowUpPosition(PathResolver.parseIntArrays(getProperty("detail.arrowUp.xy"))[0]);
        detail.setArrowDownPosition(PathResolver.parseIntArrays(getProperty("detail.arrowDown.xy"))[0]);
        
        detail.setBackgroundPosition(PathResolver.parseIntArrays(getProperty("detail.background.xy"))[0]);
        detail.setBackgroundSize(PathResolver.parseIntArrays(getProperty("detail.background.wh"))[0]);
        
        detail.setHelpIndicatorPosition(PathResolver.parseIntArrays(getProperty("detail.nav.help.indicator.xy"))[0]);
        int[] first = PathResolver.parseIntArrays(getProperty("detail.nav.favoritesButton.xy"))[0];
        int[] second = PathResolver.parseIntArrays(getProperty("detail.nav.helpButton.xy"))[0];
        int[] third = PathResolver.parseIntArrays(getProperty("detail.nav.closeButton.xy"))[0];
        // Navigation slots are 0 = favorites, 1 = help, 2 = close.
        detail.setNavButtonPositions(new int[][] {first,second,third});
        
        detail.setNavButtonSize(PathResolver.parseIntArrays(getProperty("detail.nav.button.wh"))[0]);
        detail.setDownloadsMeterPosition(PathResolver.parseIntArrays(getProperty("detail.downloads.meter.xy"))[0]);
        detail.setDownloadsMeterTextPosition(PathResolver.parseIntArrays(getProperty("detail.downloads.meter.text.xy"))[0]);
        detail.setDownloadsTitlePosition(PathResolver.parseIntArrays(getProperty("detail.downloads.title.xy"))[0]);
        detail.setDownloadsTitleSize(PathResolver.parseIntArrays(getProperty("detail.downloads.title.wh"))[0]);
        detail.setDownloadsOptionBackgroundPosition(PathResolver.parseIntArrays(getProperty("detail.downloads.option.background.xy"))[0]);
        detail.setDownloadsOptionBackgroundSize(PathResolver.parseIntArrays(getProperty("detail.downloads.option.background.wh"))[0]);
        detail.setDownloadsPreviewPosition(PathResolver.parseIntArrays(getProperty("detail.downloads.preview.xy"))[0]);
        detail.setDownloadsPreviewSize(PathResolver.parseIntArrays(getProperty("detail.downloads.preview.wh"))[0]);
        
        // The locals are reused, but the array built for setPreviewFramePositions keeps its own
        // references, so the main preview frame is unchanged.
        left = PathResolver.parseIntArrays(getProperty("detail.downloads.preview.frame.left.xy"))[0];
        right = PathResolver.parseIntArrays(getProperty("detail.downloads.preview.frame.right.xy"))[0];
        top = PathResolver.parseIntArrays(getProperty("detail.downloads.preview.frame.top.xy"))[0];
        bottom = PathResolver.parseIntArrays(getProperty("detail.downloads.preview.frame.bottom.xy"))[0];
        detail.setDownloadsPreviewFramePositions(new int[][] {left, right, top, bottom});
        detail.setStorageMeterSize(PathResolver.parseIntArrays(getProperty("detail.storage.meter.wh"))[0]);
        
        // Each meter segment (available, others, my stuff) takes a fill color, a border color and
        // an integer alpha. Only the first color parseColors returns is used.
        detail.setAvailableColor(PathResolver.parseColors(getProperty("detail.meter.available.color"))[0]);
        detail.setAvailableBorderColor(PathResolver.parseColors(getProperty("detail.meter.available.border.color"))[0]);
        // Alpha is read as a plain integer; missing or non-numeric text throws
        // NumberFormatException before the later segments are set.
        detail.setAvailableAlpha(Integer.parseInt(getProperty("detail.meter.available.alpha")));
        
        detail.setOthersColor(PathResolver.parseColors(getProperty("detail.meter.others.color"))[0]);
        detail.setOthersBorderColor(PathResolver.parseColors(getProperty("detail.meter.others.border.color"))[0]);
        detail.setOthersAlpha(Integer.parseInt(getProperty("detail.meter.others.alpha")));
        
        detail.setMyStuffColor(PathResolver.parseColors(getProperty("detail.meter.myStuff.color"))[0]);
        detail.setMyStuffBorderColor(PathResolver.parseColors(getProperty("detail.meter.myStuff.border.color"))[0]);
        detail.setMyStuffAlpha(Integer.parseInt(getProperty("detail.meter.myStuff.alpha")));
    }
    
    /**
     * Fills the weather widget with three coordinate entries: condition, time and date.
     */
    public void applyWeatherLayout(WeatherWidget weather) {
        weather.setConditionPosition(PathResolver.parseIntArrays(getProperty("weather.condition.xy"))[0]);
        weather.setTimePosition(PathResolver.parseIntArrays(getProperty("weather.time.xy"))[0]);
        weather.setDatePosition(PathResolver.parseIntArrays(getProperty("weather.date.xy"))[0]);
    }

    /**
     * Fills the sort panel with its background, title, three sort buttons, a close button and a
     * shared button text size.
     */
    public void applySortLayout(SortPanel sort) {
        sort.setBackgroundPosition(PathResolver.parseIntArrays(getProperty("sort.background.xy"))[0]);
        sort.setBackgroundSize(PathResolver.parseIntArrays(getProperty("sort.background.wh"))[0]);

        sort.setTitlePosition(PathResolver.parseIntArrays(getProperty("sort.title.xy"))[0]);
        // The title width is a single integer key ending in ".w", not a ".wh" pair.
        sort.setTitleWidth(Integer.parseInt(getProperty("sort.title.w")));

        sort.setContentButtonPosition(PathResolver.parseIntArrays(getProperty("sort.contentButton.xy"))[0]);
        sort.setReleaseButtonPosition(PathResolver.parseIntArrays(getProperty("sort.releaseButton.xy"))[0]);
        sort.setAlphaButtonPosition(PathResolver.parseIntArrays(getProperty("sort.alphaButton.xy"))[0]);

        sort.setCloseButtonPosition(PathResolver.parseIntArrays(getProperty("sort.closeButton.xy"))[0]);
        sort.setButtonTextSize(PathResolver.parseIntArrays(getProperty("sort.buttonText.wh"))[0]);
    }

    /**
     * Fills the title card: background, description, title treatment and art, five slot positions
     * with matching scales, the preview and title treatment frames, the enter button and the
     * arrows.
     */
    public void applyTitleCardLayout(TitleCardView titleCard) {
        titleCard.setBackgroundPosition(PathResolver.parseIntArrays(getProperty("titleCard.background.xy"))[0]);
        titleCard.setBackgroundSize(PathResolver.parseIntArrays(getProperty("titleCard.background.wh"))[0]);

        titleCard.setDescriptionPosition(PathResolver.parseIntArrays(getProperty("titleCard.description.xy"))[0]);
        titleCard.setDescriptionSize(PathResolver.parseIntArrays(getProperty("titleCard.description.wh"))[0]);

        titleCard.setTitleTreatmentPosition(PathResolver.parseIntArrays(getProperty("titleCard.titleTreatment.xy"))[0]);
        titleCard.setTitleTreatmentSize(PathResolver.parseIntArrays(getProperty("titleCard.titleTreatment.wh"))[0]);

        titleCard.setTitleArtPosition(PathResolver.parseIntArrays(getProperty("titleCard.titleArt.xy"))[0]);
        titleCard.setTitleArtSize(PathResolver.parseIntArrays(getProperty("titleCard.titleArt.wh"))[0]);

        int[][] positions = new int[5][];
        for (int i=0; i<positions.length; i++) {
            // i = 4 reads "titleCard.position.5.xy"; keys 1 to 5 map to indices 0 to 4, and the
            // scales loop below uses the same numbering.
            positions[i] = PathResolver.parseIntArrays(getProperty(new StringBuffer("titleCard.position.").append(i + 1).append(".xy").toString()))[0];
        }
        titleCard.setPositions(positions);

        float[] scales = new float[5];
        for (int i=0; i<scales.length; i++) {
            // A missing scale key makes Float.parseFloat throw NullPointerException, so setScales
            // and everything after it is skipped while the positions remain applied.
            scales[i] = Float.parseFloat(getProperty(new StringBuffer("titleCard.scale.").append(i + 1).toString()));
        }
        titleCard.setScales(scales);

        titleCard.setPreviewPosition(PathResolver.parseIntArrays(getProperty("titleCard.preview.xy"))[0]);

        int[] left = PathResolver.parseIntArrays(getProperty("titleCard.preview.frame.left.xy"))[0];
        int[] right = PathResolver.parseIntArrays(getProperty("titleCard.preview.frame.right.xy"))[0];
        int[] top = PathResolver.parseIntArrays(getProperty("titleCard.preview.frame.top.xy"))[0];
        int[] bottom = PathResolver.parseIntArrays(getProperty("titleCard.preview.frame.bottom.xy"))[0];
        titleCard.setPreviewFramePositions(new int[][] {left, right, top, bottom});

        // This second frame reuses the locals but builds a fresh outer array, so the preview frame
        // passed above keeps its four entries.
        left = PathResolver.parseIntArrays(getProperty("titleCard.titleTreatment.frame.left.xy"))[0];
        right = PathResolver.parseIntArrays(getProperty("titleCard.titleTreatment.frame.right.xy"))[0];
        top = PathResolver.parseIntArrays(getProperty("titleCard.titleTreatment.frame.top.xy"))[0];
        bottom = PathResolver.parseIntArrays(getProperty("titleCard.titleTreatment.frame.bottom.xy"))[0];
        titleCard.setTitleTreatmentFramePositions(new int[][] {left, right, top, bottom});

        titleCard.setEnterButtonPosition(PathResolver.parseIntArrays(getProperty("titleCard.enterButton.xy"))[0]);

        titleCard.setArrowLeftPosition(PathResolver.parseIntArrays(getProperty("titleCard.arrowLeft.xy"))[0]);
        titleCard.setArrowRightPosition(PathResolver.parseIntArrays(getProperty("titleCard.arrowRight.xy"))[0]);
    }

    /**
     * Fills the loading screen with the message box, three body lines, three message buttons, the
     * status line, the percent text, the progress bar and a cancel button.
     */
    public void applyLoadingLayout(LoadingScreen loading) {
        loading.setMessageBackgroundPosition(PathResolver.parseIntArrays(getProperty("loading.message.background.xy"))[0]);

        loading.setMessageTitlePosition(PathResolver.parseIntArrays(getProperty("loading.message.title.xy"))[0]);
        loading.setMessageTitleSize(PathResolver.parseIntArrays(getProperty("loading.message.title.wh"))[0]);

        loading.setBodyTextPosition(PathResolver.parseIntArrays(getProperty("loading.message.body.text.xy"))[0]);
        loading.setBodyTextSize(PathResolver.parseIntArrays(getProperty("loading.message.body.text.wh"))[0]);
        loading.setBodyLine1Position(PathResolver.parseIntArrays(getProperty("loading.message.body.line.1.xy"))[0]);
        loading.setBodyLine1Size(PathResolver.parseIntArrays(getProperty("loading.message.body.line.1.wh"))[0]);
        loading.setBodyLine2Position(PathResolver.parseIntArrays(getProperty("loading.message.body.line.2.xy"))[0]);
        loading.setBodyLine2Size(PathResolver.parseIntArrays(getProperty("loading.message.body.line.2.wh"))[0]);
        loading.setBodyLine3Position(PathResolver.parseIntArrays(getProperty("loading.message.body.line.3.xy"))[0]);
        loading.setBodyLine3Size(PathResolver.parseIntArrays(getProperty("loading.message.body.line.3.wh"))[0]);

        loading.setLeftButtonPosition(PathResolver.parseIntArrays(getProperty("loading.message.leftButton.xy"))[0]);
        loading.setCenterButtonPosition(PathResolver.parseIntArrays(getProperty("loading.message.centerButton.xy"))[0]);
        loading.setRightButtonPosition(PathResolver.parseIntArrays(getProperty("loading.message.rightButton.xy"))[0]);

        loading.setStatusPosition(PathResolver.parseIntArrays(getProperty("loading.status.xy"))[0]);
        loading.setStatusSize(PathResolver.parseIntArrays(getProperty("loading.status.wh"))[0]);

        loading.setPercentTextPosition(PathResolver.parseIntArrays(getProperty("loading.percent.text.xy"))[0]);
        loading.setPercentTextSize(PathResolver.parseIntArrays(getProperty("loading.percent.text.wh"))[0]);

        loading.setBarPosition(PathResolver.parseIntArrays(getProperty("loading.bar.xy"))[0]);
        // The bar height is one plain integer; the bar width is not read here.
        loading.setBarHeight(Integer.parseInt(getProperty("loading.bar.h")));

        loading.setCancelButtonPosition(PathResolver.parseIntArrays(getProperty("loading.cancelButton.xy"))[0]);
        loading.setCancelButtonSize(PathResolver.parseIntArrays(getProperty("loading.cancelButton.wh"))[0]);
    }
    
    /**
     * Fills the popup once for each resolution label. The label goes into each key and is also
     * passed as the second argument, so the popup keeps separate values for "1080", "720" and
     * "480".
     */
    public void applyPopupLayout(PopupScreen popup) {
        String[] resolutions = new String[] {"1080", "720", "480"};
        
        for (int i=0; i<resolutions.length; i++) {
            // With i = 1 this reads "popup.background.720.xy" and stores it under "720".
            popup.setBackgroundPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("popup.background.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setBackgroundSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("popup.background.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            
            popup.setTopMenuButtonPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("popup.topMenuButton.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setReturnButtonPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("popup.returnButton.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            
            // Eight buffer slots per resolution, each with separate x, y, w, h and alpha keys.
            // With i = 2 and j = 2 this reads "buffer.position.480.3.x".
            int[][] xPositions = new int[8][];
            for (int j = 0; j < xPositions.length; j++) {
                // Even a single coordinate is parsed with parseIntArrays, so each slot holds an
                // int array rather than an int.
                xPositions[j] = PathResolver.parseIntArrays(getProperty(new StringBuffer("buffer.position.").append(resolutions[i]).append(".").append(j + 1).append(".x").toString()))[0];
            }            
            popup.setBufferXPositions(xPositions, resolutions[i]);
            
            int[][] yPositions = new int[8][];
            for (int j = 0; j < yPositions.length; j++) {
                yPositions[j] = PathResolver.parseIntArrays(getProperty(new StringBuffer("buffer.position.").append(resolutions[i]).append(".").append(j + 1).append(".y").toString()))[0];
            }            
            popup.setBufferYPositions(yPositions, resolutions[i]);
            
            int[][] wPositions = new int[8][];
            for (int j = 0; j < wPositions.length; j++) {
                wPositions[j] = PathResolver.parseIntArrays(getProperty(new StringBuffer("buffer.position.").append(resolutions[i]).append(".").append(j + 1).append(".w").toString()))[0];
            }            
            popup.setBufferWidths(wPositions, resolutions[i]);
            
            int[][] hPositions = new int[8][];
            for (int j = 0; j < hPositions.length; j++) {
                hPositions[j] = PathResolver.parseIntArrays(getProperty(new StringBuffer("buffer.position.").append(resolutions[i]).append(".").append(j + 1).append(".h").toString()))[0];
            }            
            popup.setBufferHeights(hPositions, resolutions[i]);
            
            int[][] alphaPositions = new int[8][];
            for (int j = 0; j < alphaPositions.length; j++) {
                // Alphas follow the same int-array shape, e.g. "buffer.position.1080.8.alpha" for
                // the last slot at 1080.
                alphaPositions[j] = PathResolver.parseIntArrays(getProperty(new StringBuffer("buffer.position.").append(resolutions[i]).append(".").append(j + 1).append(".alpha").toString()))[0];
            }            
            popup.setBufferAlphas(alphaPositions, resolutions[i]);
            
            // The timeline entries follow the pattern "timeline.<part>.<resolution>.<xy|wh>".
            popup.setDurationPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.duration.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setDurationSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.duration.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            // The duration text x is a plain integer: for i = 0 the key is
            // "timeline.duration.text.1080.x", and a missing value throws NumberFormatException,
            // leaving the later resolutions unset.
            popup.setDurationTextX(Integer.parseInt(getProperty(new StringBuffer("timeline.duration.text.").append(resolutions[i]).append(".x").toString())), resolutions[i]);
            
            popup.setCurrentPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.current.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setCurrentSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.current.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            popup.setArrowLeftPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.arrowLeft.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setArrowLeftSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.arrowLeft.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            popup.setArrowRightPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.arrowRight.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setArrowRightSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.arrowRight.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            popup.setScanbarFillPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.scanbar.fill.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setScanbarFillSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.scanbar.fill.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            popup.setScanbarBackgroundPosition(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.scanbar.background.").append(resolutions[i]).append(".xy").toString()))[0], resolutions[i]);
            popup.setScanbarBackgroundSize(PathResolver.parseIntArrays(getProperty(new StringBuffer("timeline.scanbar.background.").append(resolutions[i]).append(".wh").toString()))[0], resolutions[i]);
            
        }
    }
    
    /**
     * Fills the RSS panel with the title, small and large center buttons plus left and right
     * buttons, image and mask sizes, arrows, name box and the border and fill colors.
     */
    public void applyRssLayout(RssPanel rss) {
        rss.setTitlePosition(PathResolver.parseIntArrays(getProperty("rss.title.xy"))[0]);
        rss.setTitleSize(PathResolver.parseIntArrays(getProperty("rss.title.wh"))[0]);
        
        rss.setCenterSmallButtonPosition(PathResolver.parseIntArrays(getProperty("rss.button.center.small.xy"))[0]);
        rss.setCenterLargeButtonPosition(PathResolver.parseIntArrays(getProperty("rss.button.center.large.xy"))[0]);
        rss.setLeftButtonPosition(PathResolver.parseIntArrays(getProperty("rss.button.left.xy"))[0]);
        rss.setRightButtonPosition(PathResolver.parseIntArrays(getProperty("rss.button.right.xy"))[0]);
        rss.setButtonBackgroundSize(PathResolver.parseIntArrays(getProperty("rss.button.background.wh"))[0]);
        rss.setContentImageSize(PathResolver.parseIntArrays(getProperty("rss.content.image.wh"))[0]);
        rss.setArrowLeftPosition(PathResolver.parseIntArrays(getProperty("rss.arrowLeft.xy"))[0]);
        rss.setArrowRightPosition(PathResolver.parseIntArrays(getProperty("rss.arrowRight.xy"))[0]);
        
        // The text y is a single integer key rather than a coordinate pair.
        rss.setTextY(Integer.parseInt(getProperty("rss.text.y")));
        rss.setMaskPosition(PathResolver.parseIntArrays(getProperty("rss.mask.xy"))[0]);
        rss.setMaskSize(PathResolver.parseIntArrays(getProperty("rss.mask.wh"))[0]);
        
        rss.setBorderSize(PathResolver.parseIntArrays(getProperty("rss.border.wh"))[0]);
        rss.setNameBoxPosition(PathResolver.parseIntArrays(getProperty("rss.name.box.xy"))[0]);
        rss.setNameBoxSize(PathResolver.parseIntArrays(getProperty("rss.name.box.wh"))[0]);
        rss.setNameTextPosition(PathResolver.parseIntArrays(getProperty("rss.name.text.xy"))[0]);
        
        // Both colors take only the first entry that parseColors returns.
        rss.setBorderColor(PathResolver.parseColors(getProperty("rss.background.border.color"))[0]);
        rss.setFillColor(PathResolver.parseColors(getProperty("rss.background.fill.color"))[0]);
    }
}
