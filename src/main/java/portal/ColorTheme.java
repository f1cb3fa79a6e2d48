package portal;

import java.awt.Color;

/**
 * Provides canonical color values.
 */
public class ColorTheme extends TextResources {

    private static final Color WHITE_PRIMARY = Color.white;
    private static final Color WHITE_SECONDARY = Color.white;
    private static final Color NAVY = new Color(34,38,104);
    /**
     * Static fields initialise in textual order. Declaring PALETTE above any of its elements would
     * store null in that slot.
     */
    private static final Color[] PALETTE = new Color[]  {
            ColorTheme.WHITE_PRIMARY,
            ColorTheme.WHITE_SECONDARY,
            ColorTheme.NAVY
    };
    /**
     * LIGHT_BLUE, LIGHT_BLUE_ALT and LIGHT_BLUE_BUTTON hold equal RGB values but are separate
     * objects, so compare them with equals, not ==.
     */
    private static final Color LIGHT_BLUE = new Color(130,197,224);
    private static final Color PALE_BLUE = new Color(189,219,255);
    private static final Color SOFT_BLUE = new Color(187,219,255);
    private static final Color DARK_PURPLE = new Color(19,16,43);
    private static final Color LIGHT_BLUE_ALT = new Color(130,197,224);
    private static final Color WHITE_ITEM = Color.white;
    /**
     * DARK_ACCENT is the same object as DARK_PURPLE. DARK_TEXT has the same RGB but is a separate
     * object.
     */
    private static final Color DARK_ACCENT = ColorTheme.DARK_PURPLE;
    private static final Color WHITE_BORDER = Color.white;
    private static final Color WHITE_HIGHLIGHT = Color.white;
    private static final Color WHITE_FOCUS = Color.white;
    private static final Color WHITE_SHADOW = Color.white;
    private static final Color WHITE_TITLE = Color.white;
    private static final Color WHITE_SUBTITLE = Color.white;
    private static final Color DARK_TEXT = new Color(19,16,43);
    private static final Color WHITE_HELP = Color.white;
    private static final Color WHITE_LABEL = Color.white;
    private static final Color WHITE_VALUE = Color.white;
    private static final Color WHITE_HINT = Color.white;
    private static final Color WHITE_ICON = Color.white;
    private static final Color WHITE_BUTTON = Color.white;
    private static final Color PALE_LAVENDER = new Color(203, 211, 247);
    private static final Color WHITE_EDGE = Color.white;
    private static final Color LIGHT_BLUE_BUTTON = new Color(130, 197, 224);
    private static final Color WHITE_BOTTOM = Color.white;
    private static final Color WHITE_OVERLAY = Color.white;



    /**
     * Every palette getter returns the same static array. Writing an element changes it for all
     * callers and every palette.
     */
    public Color[] getBottomNavTopMenuColors() {
        return PALETTE;
    }

    public Color[] getBottomNavSortColors() {
        return PALETTE;
    }

    public Color[] getBottomNavHelpColors() {
        return PALETTE;
    }

    public Color[] getHelpStorageColors() {
        return PALETTE;
    }

    public Color[] getHelpDownloadColors() {
        return PALETTE;
    }

    public Color[] getHelpRssColors() {
        return PALETTE;
    }

    public Color[] getHelpSortColors() {
        return PALETTE;
    }

    public Color[] getHelpOverviewColors() {
        return PALETTE;
    }

    public Color[] getHelpCloseColors() {
        return PALETTE;
    }

    public Color getHelpText() {
        return LIGHT_BLUE;
    }

    public Color[] getPopup1080TopMenuColors() {
        return PALETTE;
    }

    public Color[] getPopup1080ReturnColors() {
        return PALETTE;
    }

    public Color getPlayback1080Duration() {
        return WHITE_BORDER;
    }

    public Color getPlayback1080Current() {
        return WHITE_HIGHLIGHT;
    }

    public Color[] getPopup720TopMenuColors() {
        return PALETTE;
    }

    public Color[] getPopup720ReturnColors() {
        return PALETTE;
    }

    public Color getPlayback720Duration() {
        return WHITE_FOCUS;
    }

    public Color getPlayback720Current() {
        return WHITE_SHADOW;
    }

    public Color[] getPopup480TopMenuColors() {
        return PALETTE;
    }

    public Color[] getPopup480ReturnColors() {
        return PALETTE;
    }

    public Color getPlayback480Duration() {
        return WHITE_TITLE;
    }

    public Color getPlayback480Current() {
        return WHITE_SUBTITLE;
    }

    public Color[] getLoadingCancelColors() {
        return PALETTE;
    }

    public Color getLoadingPercentage() {
        return LIGHT_BLUE_BUTTON;
    }

    public Color getLoadingHeader() {
        return PALE_LAVENDER;
    }

    public Color getLoadingStatus() {
        return WHITE_EDGE;
    }

    public Color[] getSortContentColors() {
        return PALETTE;
    }

    public Color[] getSortReleaseColors() {
        return PALETTE;
    }

    public Color[] getSortAlphabeticalColors() {
        return PALETTE;
    }

    public Color[] getSortCloseColors() {
        return PALETTE;
    }

    public Color getSortTitle() {
        return PALE_BLUE;
    }

    public Color[] getWarning1080Colors() {
        return PALETTE;
    }

    public Color getWarning1080Body() {
        return WHITE_LABEL;
    }

    public Color[] getWarning720Colors() {
        return PALETTE;
    }

    public Color getWarning720Body() {
        return WHITE_VALUE;
    }

    public Color[] getWarning480Colors() {
        return PALETTE;
    }

    public Color getWarning480Body() {
        return WHITE_HINT;
    }

    public Color[] getChannelColors() {
        return PALETTE;
    }

    public Color getTimeDate() {
        return WHITE_OVERLAY;
    }

    public Color[] getTitleCardEnterColors() {
        return PALETTE;
    }

    public Color getTitleCardTitle() {
        return WHITE_HELP;
    }

    public Color getTitleCardContentDescription() {
        return DARK_TEXT;
    }

    public Color[] getDetailContentColors() {
        return PALETTE;
    }

    public Color[] getDetailOptionColors() {
        return PALETTE;
    }

    public Color[] getDetailNavCloseColors() {
        return PALETTE;
    }

    public Color[] getDetailNavHelpColors() {
        return PALETTE;
    }

    public Color[] getDetailNavFavoritesColors() {
        return PALETTE;
    }

    public Color getDetailMenuTitle() {
        return SOFT_BLUE;
    }

    /**
     * Returns the same object as getAccentColor.
     */
    public Color getDetailMenuPercentage() {
        return DARK_PURPLE;
    }

    public Color getDetailMenuRuntime() {
        return LIGHT_BLUE_ALT;
    }

    public Color getDownloadDetailMenuTitle() {
        return WHITE_ITEM;
    }

    public Color getDownloadDetailMenuMeter() {
        return DARK_ACCENT;
    }

    public Color getRssFeedName() {
        return WHITE_BOTTOM;
    }

    /**
     * Returns the same object as getBottomColor.
     */
    public Color getRssMessage() {
        return WHITE_BOTTOM;
    }
}
