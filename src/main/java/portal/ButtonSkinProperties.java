/*
 * Maps skin properties to button geometry and text colors for a fixed set of thirty named buttons.
 * It is a process-wide Properties singleton that is filled elsewhere. applyNavLayout and
 * applyColors build keys from each button name plus a suffix and fall back to built-in defaults
 * when a key is absent. They push the parsed results into a StyleSet slot or a ColorPalette
 * setter. reset empties the shared instance and drops it, so the next getInstance returns a fresh,
 * empty object whose lookups all yield defaults.
 */
package portal;

import java.awt.Color;
import java.util.Properties;

public class ButtonSkinProperties extends Properties {
    private static ButtonSkinProperties instance;

    public static ButtonSkinProperties getInstance() {
        if (instance == null) {
            instance = new ButtonSkinProperties();
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            instance.clear();
            instance = null;
        }
    }

    /**
     * Each button is configured by three keys, <name>.WH, <name>.xoffsets and <name>.yoffsets. The
     * defaults below give a width,height pair and three semicolon-separated offset groups, with
     * every y group zero. Buttons of the same size share one pair of default strings; for example,
     * wh3 serves help.close, loading.cancel, sort.close and warning.1080.
     */
    public void applyNavLayout(StyleSet layout) {
        String wh = "(268,103)";
        String xo = "(0,57,210);(0,57,210);(0,57,210)";
        String yo = "(0,0,0);(0,0,0);(0,0,0)";
        layout.setSlotA(loadLayout("bottomNav.topMenu", wh, xo, yo));
        layout.setSlotB(loadLayout("bottomNav.sort", wh, xo, yo));
        layout.setSlotC(loadLayout("bottomNav.help", wh, xo, yo));
        String wh2 = "(454,126)";
        String xo2 = "(0,72,388);(0,72,388);(0,72,388)";
        layout.setSlotD(loadLayout("help.storage", wh2, xo2, yo));
        layout.setSlotE(loadLayout("help.download", wh2, xo2, yo));
        layout.setSlotF(loadLayout("help.rss", wh2, xo2, yo));
        layout.setSlotG(loadLayout("help.sort", wh2, xo2, yo));
        layout.setSlotH(loadLayout("help.overview", wh2, xo2, yo));
        String wh3 = "(328,103)";
        String xo3 = "(0,57,270);(0,57,270);(0,57,270)";
        layout.setSlotI(loadLayout("help.close", wh3, xo3, yo));
        String wh4 = "(458,126)";
        String xo4 = "(0,72,392);(0,72,392);(0,72,392)";
        // Popup defaults shrink with the resolution in their key names: widths 458, 305 and 205
        // and heights 126, 84 and 57 for 1080, 720 and 480.
        layout.setSlotJ(loadLayout("popup.1080.topMenu", wh4, xo4, yo));
        layout.setSlotK(loadLayout("popup.1080.return", wh4, xo4, yo));
        String wh5 = "(305,84)";
        String xo5 = "(0,48,261);(0,48,261);(0,48,261)";
        layout.setSlotL(loadLayout("popup.720.topMenu", wh5, xo5, yo));
        layout.setSlotM(loadLayout("popup.720.return", wh5, xo5, yo));
        String wh6 = "(205,57)";
        String xo6 = "(0,33,174);(0,33,174);(0,33,174)";
        layout.setSlotN(loadLayout("popup.480.topMenu", wh6, xo6, yo));
        layout.setSlotO(loadLayout("popup.480.return", wh6, xo6, yo));
        layout.setSlotP(loadLayout("loading.cancel", wh3, xo3, yo));
        String wh7 = "(707,126)";
        String xo7 = "(0,72,641);(0,72,641);(0,72,641)";
        layout.setSlotQ(loadLayout("sort.content", wh7, xo7, yo));
        layout.setSlotR(loadLayout("sort.release", wh7, xo7, yo));
        layout.setSlotS(loadLayout("sort.alphabetical", wh7, xo7, yo));
        layout.setSlotT(loadLayout("sort.close", wh3, xo3, yo));
        // Slot letters do not follow key order here: warning.1080, warning.720 and warning.480 go
        // to slots W, V and U, with default widths 328, 220 and 147.
        layout.setSlotW(loadLayout("warning.1080", wh3, xo3, yo));
        String wh8 = "(220,69)";
        String xo8 = "(0,38,181);(0,38,181);(0,38,181)";
        layout.setSlotV(loadLayout("warning.720", wh8, xo8, yo));
        String wh9 = "(147,47)";
        String xo9 = "(0,25,121);(0,25,121);(0,25,121)";
        layout.setSlotU(loadLayout("warning.480", wh9, xo9, yo));
        String wh10 = "(443,126)";
        String xo10 = "(0,72,377);(0,72,377);(0,72,377)";
        layout.setSlotX(loadLayout("channel", wh10, xo10, yo));
        String wh11 = "(330,111)";
        String xo11 = "(0,57,270);(0,57,270);(0,57,270)";
        // titleCard.enter, detail.option and the three detailNav buttons all reuse the (0,57,270)
        // x offsets of help.close, while their default widths differ (330, 263 and 379).
        layout.setSlotY(loadLayout("titleCard.enter", wh11, xo11, yo));
        String wh12 = "(1226, 91)";
        String xo12 = "(0,54,1179);(0,54,1179);(0,54,1179)";
        layout.setSlotZ(loadLayout("detail.content", wh12, xo12, yo));
        String wh13 = "(263, 111)";
        String xo13 = "(0,57,270);(0,57,270);(0,57,270)";
        layout.setSlotUpperA(loadLayout("detail.option", wh13, xo13, yo));
        String wh14 = "(379,103)";
        String xo14 = "(0,57,270);(0,57,270);(0,57,270)";
        layout.setSlotUpperD(loadLayout("detailNav.close", wh14, xo14, yo));
        layout.setSlotUpperC(loadLayout("detailNav.help", wh14, xo14, yo));
        layout.setSlotUpperB(loadLayout("detailNav.favorites", wh14, xo14, yo));
    }

    /**
     * All thirty buttons share one default, two named colors followed by an RGB triple, read from
     * <name>.textColor. The keys are the same thirty names that applyNavLayout uses.
     */
    public void applyColors(ColorPalette palette) {
        String defaultColors = "white;white;(34,38,104)";
        palette.setBottomNavTopMenuColors(loadTextColors("bottomNav.topMenu", defaultColors));
        palette.setBottomNavSortColors(loadTextColors("bottomNav.sort", defaultColors));
        palette.setBottomNavHelpColors(loadTextColors("bottomNav.help", defaultColors));
        palette.setHelpStorageColors(loadTextColors("help.storage", defaultColors));
        palette.setHelpDownloadColors(loadTextColors("help.download", defaultColors));
        palette.setHelpRssColors(loadTextColors("help.rss", defaultColors));
        palette.setHelpSortColors(loadTextColors("help.sort", defaultColors));
        palette.setHelpOverviewColors(loadTextColors("help.overview", defaultColors));
        palette.setHelpCloseColors(loadTextColors("help.close", defaultColors));
        palette.setPopup1080TopMenuColors(loadTextColors("popup.1080.topMenu", defaultColors));
        palette.setPopup1080ReturnColors(loadTextColors("popup.1080.return", defaultColors));
        palette.setPopup720TopMenuColors(loadTextColors("popup.720.topMenu", defaultColors));
        palette.setPopup720ReturnColors(loadTextColors("popup.720.return", defaultColors));
        palette.setPopup480TopMenuColors(loadTextColors("popup.480.topMenu", defaultColors));
        palette.setPopup480ReturnColors(loadTextColors("popup.480.return", defaultColors));
        palette.setLoadingCancelColors(loadTextColors("loading.cancel", defaultColors));
        palette.setSortContentColors(loadTextColors("sort.content", defaultColors));
        palette.setSortReleaseColors(loadTextColors("sort.release", defaultColors));
        palette.setSortAlphabeticalColors(loadTextColors("sort.alphabetical", defaultColors));
        palette.setSortCloseColors(loadTextColors("sort.close", defaultColors));
        palette.setWarning1080Colors(loadTextColors("warning.1080", defaultColors));
        palette.setWarning720Colors(loadTextColors("warning.720", defaultColors));
        palette.setWarning480Colors(loadTextColors("warning.480", defaultColors));
        palette.setChannelColors(loadTextColors("channel", defaultColors));
        palette.setTitleCardEnterColors(loadTextColors("titleCard.enter", defaultColors));
        palette.setDetailContentColors(loadTextColors("detail.content", defaultColors));
        palette.setDetailOptionColors(loadTextColors("detail.option", defaultColors));
        palette.setDetailNavCloseColors(loadTextColors("detailNav.close", defaultColors));
        palette.setDetailNavHelpColors(loadTextColors("detailNav.help", defaultColors));
        palette.setDetailNavFavoritesColors(loadTextColors("detailNav.favorites", defaultColors));
    }

    /**
     * Each of the three strings comes from the property or its default and is parsed by
     * PathResolver.parseIntMatrix. Only row 0 of the WH matrix is used, with its first two entries
     * becoming the width and height arguments; the x and y matrices are passed whole. A WH value
     * whose first row has fewer than two entries throws ArrayIndexOutOfBoundsException.
     */
    public ButtonSkin loadLayout(String key, String defaultWH, String defaultXO, String defaultYO) {
        String wh = getProperty(new StringBuffer().append(key).append(".WH").toString(), defaultWH);
        int[][] wh2 = PathResolver.parseIntMatrix(wh);
        int[] whArray = wh2[0];
        String xo = getProperty(new StringBuffer().append(key).append(".xoffsets").toString(), defaultXO);
        int[][] xo2 = PathResolver.parseIntMatrix(xo);
        String yo = getProperty(new StringBuffer().append(key).append(".yoffsets").toString(), defaultYO);
        int[][] yo2 = PathResolver.parseIntMatrix(yo);
        return PathResolver.createSegmentIndex(whArray[0], whArray[1], xo2, yo2);
    }

    public Color[] loadTextColors(String key, String defaultColorString) {
        // For example, the key help.rss reads help.rss.textColor and, if that is absent, parses
        // the shared default string instead.
        String colorString = getProperty(new StringBuffer().append(key).append(".textColor").toString(), defaultColorString);
        return PathResolver.parseColors(colorString);
    }
}
