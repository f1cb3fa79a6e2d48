/*
 * FontRegistry with hard-coded font names and file names under a directory resolved once for the
 * class. loadFontsFromDefaults builds one FontFactory from the bold file and one from the regular
 * file. It then passes both factories, with their font names, to the inherited createFonts.
 */
package portal;

import java.io.File;

import org.dvb.ui.FontFactory;

public class FontLoader extends FontRegistry {
    /**
     * Static, so it is resolved once when the class initialises, and AppSettings must already hold
     * the root path by then.
     */
    private final static String fontDir = PathResolver.resolve(AppSettings.getInstance().getRootPath());

    public FontLoader()
    {
    }

    public String getRegularFontName()
    {
        return "DejaVu Sans Condensed Bold";
    }

    public String getHelpFontName()
    {
        return "DejaVu Sans";
    }

    public String getRegularFontFamily()
    {
        return "IPAX0208PGothic";
    }

    public String getHelpFontFamily()
    {
        return "IPAX0208PGothic";
    }

    public String getRegularFontFile()
    {
        return fontDir + File.separator + "DejaVuSansCondensed_Bold.otf";
    }

    public String getHelpFontFile()
    {
        return fontDir + File.separator + "DejaVuSans.otf";
    }

    public String getRegularFontUrl()
    {
        return fontDir + File.separator + "IPAX0208PGothic.otf";
    }

    public String getHelpFontUrl()
    {
        return fontDir + File.separator + "IPAX0208PGothic.otf";
    }

    public void loadFontsFromDefaults()
    {
        try
        {
            System.out.println("originalFonts loadRegularFont section");
            File fontFileBold = new File(fontDir + File.separator + "DejaVuSansCondensed_Bold.otf");
            File fontFileAlternate = new File(fontDir + File.separator + "DejaVuSansCondensed-Bold.otf");
            // Two spellings of the bold file name are tried. The hyphenated one is passed first to
            // chooseExisting.
            fontFileBold = chooseExisting(fontFileAlternate, fontFileBold);
            File fontFileRegular = new File(getHelpFontFile());
            regularFactory = new FontFactory(fontFileBold.toURL());
            helpFactory = new FontFactory(fontFileRegular.toURL());
            // Fonts are created only after both factories exist. If the second factory fails,
            // regularFactory has already been replaced.
            createFonts(regularFactory, getRegularFontName(), 1, helpFactory, getHelpFontName(), 0);
        }
        catch(Exception exception)
        {
            // Any failure from URL conversion, factory creation or createFonts is logged here
            // rather than thrown, so the caller gets no signal.
            AppLog.logWithException("failed to load font factory.", exception, 4);
        }
    }
}
