/*
 * Keeps one process-wide Properties instance of theme colors, created empty by the first
 * getInstance and dropped by reset, and copies its entries into a ColorPalette. applyColorTheme
 * reads each key with a built-in default, so any key that was never set falls back to that
 * default, and turns the string into a color through LayoutParser.parseColors.
 */
package portal;

import java.util.Properties;

public class ThemeProperties extends Properties {

    private static ThemeProperties instance;

    public static ThemeProperties getInstance() {
        if (instance == null) {
            instance = new ThemeProperties();
        }
        return instance;
    }

    public static void reset() {
        // The old instance is cleared before it is dropped, so anyone still holding it sees no
        // entries, and the next getInstance creates a fresh, empty one.
        if (instance != null) {
            instance.clear();
            instance = null;
        }
    }

    /**
     * Each setter gets exactly one color, index 0 of the parsed array, so any further colors in a
     * value are ignored.
     */
    public void applyColorTheme(ColorPalette colors) {
        // Defaults are written either as an (r,g,b) triple or as a color name; a configured value
        // takes the place of the default string before it is parsed.
        colors.setHelpText(LayoutParser.parseColors(getProperty("help.text", "(130,197,224)"))[0]);
        colors.setPlayback1080Duration(LayoutParser.parseColors(getProperty("playback.1080.duration", "white"))[0]);
        colors.setPlayback1080Current(LayoutParser.parseColors(getProperty("playback.1080.current", "white"))[0]);
        colors.setPlayback720Duration(LayoutParser.parseColors(getProperty("playback.720.duration", "white"))[0]);
        colors.setPlayback720Current(LayoutParser.parseColors(getProperty("playback.720.current", "white"))[0]);
        colors.setPlayback480Duration(LayoutParser.parseColors(getProperty("playback.480.duration", "white"))[0]);
        colors.setPlayback480Current(LayoutParser.parseColors(getProperty("playback.480.current", "white"))[0]);
        colors.setLoadingPercentage(LayoutParser.parseColors(getProperty("loading.percentage", "(130,197,224)"))[0]);
        colors.setLoadingHeader(LayoutParser.parseColors(getProperty("loading.header", "(203,211,247)"))[0]);
        colors.setLoadingStatus(LayoutParser.parseColors(getProperty("loading.status", "white"))[0]);
        colors.setSortTitle(LayoutParser.parseColors(getProperty("sort.title", "(189,219,255)"))[0]);
        colors.setWarning1080Body(LayoutParser.parseColors(getProperty("warning.1080.body", "white"))[0]);
        colors.setWarning720Body(LayoutParser.parseColors(getProperty("warning.720.body", "white"))[0]);
        colors.setWarning480Body(LayoutParser.parseColors(getProperty("warning.480.body", "white"))[0]);
        colors.setTimeDate(LayoutParser.parseColors(getProperty("time.date", "white"))[0]);
        colors.setTitleCardTitle(LayoutParser.parseColors(getProperty("title.card.title", "white"))[0]);
        colors.setTitleCardContentDescription(LayoutParser.parseColors(getProperty("title.card.content.description", "(19,16,43)"))[0]);
        colors.setDetailMenuTitle(LayoutParser.parseColors(getProperty("detail.menu.title", "(187,219,255)"))[0]);
        colors.setDetailMenuPercentage(LayoutParser.parseColors(getProperty("detail.menu.percentage", "(130,197,224)"))[0]);
        colors.setDetailMenuRuntime(LayoutParser.parseColors(getProperty("detail.menu.runtime", "(19,16,43)"))[0]);
        colors.setDownloadDetailMenuTitle(LayoutParser.parseColors(getProperty("download.detail.menu.title", "white"))[0]);
        colors.setDownloadDetailMenuMeter(LayoutParser.parseColors(getProperty("download.detail.menu.meter", "(19,16,43)"))[0]);
        colors.setRssFeedName(LayoutParser.parseColors(getProperty("rss.feed.name", "white"))[0]);
        colors.setRssMessage(LayoutParser.parseColors(getProperty("rss.message", "white"))[0]);
    }
}
