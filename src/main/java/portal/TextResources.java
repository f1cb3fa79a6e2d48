/*
 * Abstract source of AWT colours for the portal's screens, one accessor per UI element: bottom
 * navigation, help, popups and playback at 1080, 720 and 480, loading, sort, warnings, channels,
 * date, title card, detail menus, download detail and RSS. Array accessors give several colours
 * per element and the others one. This class fixes no array length or order, so each subclass and
 * its callers must agree on them.
 */
package portal;

import java.awt.Color;

public abstract class TextResources
{
    /**
     * Bottom navigation arrays come first, one each for the top menu, sort and help controls.
     */
    public abstract Color[] getBottomNavTopMenuColors();
    public abstract Color[] getBottomNavSortColors();
    public abstract Color[] getBottomNavHelpColors();
    public abstract Color[] getHelpStorageColors();
    public abstract Color[] getHelpDownloadColors();
    public abstract Color[] getHelpRssColors();
    public abstract Color[] getHelpSortColors();
    public abstract Color[] getHelpOverviewColors();
    public abstract Color[] getHelpCloseColors();
    public abstract Color getHelpText();
    /**
     * Popup and playback colours repeat the same four accessors for 1080, 720 and 480, so a new
     * resolution needs all four.
     */
    public abstract Color[] getPopup1080TopMenuColors();
    public abstract Color[] getPopup1080ReturnColors();
    public abstract Color getPlayback1080Duration();
    public abstract Color getPlayback1080Current();
    public abstract Color[] getPopup720TopMenuColors();
    public abstract Color[] getPopup720ReturnColors();
    public abstract Color getPlayback720Duration();
    public abstract Color getPlayback720Current();
    public abstract Color[] getPopup480TopMenuColors();
    public abstract Color[] getPopup480ReturnColors();
    public abstract Color getPlayback480Duration();
    public abstract Color getPlayback480Current();
    /**
     * Loading screen: one array for the cancel control, single colours for percentage, header and
     * status.
     */
    public abstract Color[] getLoadingCancelColors();
    public abstract Color getLoadingPercentage();
    public abstract Color getLoadingHeader();
    public abstract Color getLoadingStatus();
    public abstract Color[] getSortContentColors();
    public abstract Color[] getSortReleaseColors();
    public abstract Color[] getSortAlphabeticalColors();
    public abstract Color[] getSortCloseColors();
    public abstract Color getSortTitle();
    /**
     * Warnings also come per resolution, each with an array plus a single body colour.
     */
    public abstract Color[] getWarning1080Colors();
    public abstract Color getWarning1080Body();
    public abstract Color[] getWarning720Colors();
    public abstract Color getWarning720Body();
    public abstract Color[] getWarning480Colors();
    public abstract Color getWarning480Body();
    public abstract Color[] getChannelColors();
    public abstract Color getTimeDate();
    public abstract Color[] getTitleCardEnterColors();
    public abstract Color getTitleCardTitle();
    public abstract Color getTitleCardContentDescription();
    /**
     * Detail screens split into content, option and three navigation arrays, then single title,
     * percentage and runtime colours.
     */
    public abstract Color[] getDetailContentColors();
    public abstract Color[] getDetailOptionColors();
    public abstract Color[] getDetailNavCloseColors();
    public abstract Color[] getDetailNavHelpColors();
    public abstract Color[] getDetailNavFavoritesColors();
    public abstract Color getDetailMenuTitle();
    public abstract Color getDetailMenuPercentage();
    public abstract Color getDetailMenuRuntime();
    public abstract Color getDownloadDetailMenuTitle();
    public abstract Color getDownloadDetailMenuMeter();
    public abstract Color getRssFeedName();
    public abstract Color getRssMessage();
}
