package portal;

import java.awt.Font;
import java.io.File;
import java.io.IOException;

import org.dvb.ui.FontFactory;
import org.dvb.ui.FontFormatException;
import org.dvb.ui.FontNotAvailableException;

/**
 * FontRegistry for all fonts used in the app.
 */
public abstract class FontRegistry {

    /**
     * Factories and fonts are static, so all instances share them and the latest load overwrites
     * the previous one.
     */
    protected static FontFactory regularFactory;
    protected static FontFactory helpFactory;
    public static Font TITLE_FONT_46;
    public static Font FONT_28;
    public static Font FONT_19;
    public static Font FONT_22;
    public static Font FONT_36;
    public static Font FONT_24_B;
    public static Font FONT_32;
    public static Font FONT_19_B;
    public static Font FONT_24_C;
    public static Font FONT_36_B;
    public static Font FONT_24;
    public static Font FONT_21;
    public static Font FONT_17;
    public static Font FONT_42;
    public static Font FONT_22_B;
    public static Font FONT_19_C;
    public static Font FONT_30;
    public static Font FONT_14;
    public static Font FONT_14_B;
    public static Font FONT_20;
    public static Font FONT_19_D;
    public static Font FONT_20_B;
    public static Font FONT_30_B;
    public static Font FONT_46_B;
    public static Font FONT_19_E;
    public static Font FONT_30_C;
    public static Font FONT_26;
    public static Font FONT_19_F;
    public static Font FONT_46_C;
    public static Font FONT_26_B;
    public static Font HELP_FONT_30;
    /** The time font of the 720 playback timeline, between the 1080 (20) and 480 (10) ones. */
    public static Font FONT_TIME;
    public static Font FONT_28_B;
    public static Font FONT_19_G;
    public static Font FONT_17_B;
    public static Font FONT_12;
    public static Font FONT_11;
    public static Font FONT_7;
    public static Font FONT_30_D;
    public static Font FONT_19_H;
    public static Font FONT_12_B;
    public static Font FONT_20_C;
    public static Font FONT_15;
    public static Font FONT_10;

    public FontRegistry() {
    }

    public void initFonts() {
        // English uses the Url getters with family names and plain regular style. Other languages
        // use the File getters with font names and bold regular style. The help font is plain in
        // both.
        if(TranslationManager.getInstance().isEnglish()) {
            loadFontsFromFiles();
        } else {
            loadFontsFromDefaults();
        }
    }

  

    protected void loadFontsFromFiles() {
        try {
            // Any exception, including a missing file, is logged and swallowed. Fonts then keep
            // their previous values, which are null on first load.
            File regularFontFile = new File(this.getRegularFontUrl());
            File helpFontFile = new File(this.getHelpFontUrl());
            regularFactory = new FontFactory(regularFontFile.toURL());
            helpFactory = new FontFactory(helpFontFile.toURL());

            createFonts(regularFactory, this.getRegularFontFamily(), Font.PLAIN, helpFactory, this.getHelpFontFamily(), Font.PLAIN);
        } catch(Exception e) {
            AppLog.logWithException("failed to load font factory.",e,4);
        }


    }

    protected void loadFontsFromDefaults() {
        try {
            // Same fallback as loadFontsFromFiles: failures are logged and fonts keep their
            // previous values.
            File regularFontFile = new File(this.getRegularFontFile());
            File helpFontFile = new File(this.getHelpFontFile());
            AppLog.log(new StringBuffer().append("regular font: ").append(regularFontFile).toString(),1);
            AppLog.log(new StringBuffer().append("Help font: ").append(helpFontFile).toString(),1);
            regularFactory = new FontFactory(regularFontFile.toURL());
            helpFactory = new FontFactory(helpFontFile.toURL());

            createFonts(regularFactory, this.getRegularFontName(), Font.BOLD,helpFactory, this.getHelpFontName(), Font.PLAIN);
        } catch(Exception e) {
            AppLog.logWithException("failed to load font factory.",e,4);
        }
    }

    public void createFonts(FontFactory regularFactory, String regularFamily, int regularStyle, FontFactory helpFactory, String helpFamily, int helpStyle) {
        // Only the three font exceptions are caught. A RuntimeException, such as from a null
        // factory, propagates to the caller.
        try
        {
            // Assignments run in order. If one createFont throws, earlier fields are set and later
            // ones keep their old values, which may be null.
            TITLE_FONT_46 = regularFactory.createFont(regularFamily,regularStyle,46);
            FONT_28 = regularFactory.createFont(regularFamily,regularStyle,28);
            FONT_19 = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_22 = regularFactory.createFont(regularFamily,regularStyle,22);
            FONT_36 = regularFactory.createFont(regularFamily,regularStyle,36);
            FONT_32 = regularFactory.createFont(regularFamily,regularStyle,32);
            FONT_24 = regularFactory.createFont(regularFamily,regularStyle,24);
            FONT_21 = regularFactory.createFont(regularFamily,regularStyle,21);
            FONT_17 = regularFactory.createFont(regularFamily,regularStyle,17);
            FONT_19_B = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_24_C = regularFactory.createFont(regularFamily,regularStyle,24);
            FONT_24_B = regularFactory.createFont(regularFamily,regularStyle,24);
            FONT_36_B = regularFactory.createFont(regularFamily,regularStyle,36);
            FONT_30 = regularFactory.createFont(regularFamily,regularStyle,30);
            FONT_19_C = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_14 = regularFactory.createFont(regularFamily,regularStyle,14);
            FONT_14_B = regularFactory.createFont(regularFamily,regularStyle,14);
            FONT_42 = regularFactory.createFont(regularFamily,regularStyle,42);
            FONT_22_B = regularFactory.createFont(regularFamily,regularStyle,22);
            FONT_19_D = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_20 = regularFactory.createFont(regularFamily,regularStyle,20);
            FONT_20_B = regularFactory.createFont(regularFamily,regularStyle,20);
            FONT_30_B = regularFactory.createFont(regularFamily,regularStyle,30);
            FONT_26 = regularFactory.createFont(regularFamily,regularStyle,26);
            FONT_30_C = regularFactory.createFont(regularFamily,regularStyle,30);
            FONT_19_E = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_46_B = regularFactory.createFont(regularFamily,regularStyle,46);
            // Only HELP_FONT_30 comes from the help factory and help family.
            HELP_FONT_30 = helpFactory.createFont(helpFamily,helpStyle,30);
            FONT_26_B = regularFactory.createFont(regularFamily,regularStyle,26);
            FONT_19_F = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_46_C = regularFactory.createFont(regularFamily,regularStyle,46);
            FONT_28_B = regularFactory.createFont(regularFamily,regularStyle,28);
            FONT_19_G = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_17_B = regularFactory.createFont(regularFamily,regularStyle,17);
            FONT_12 = regularFactory.createFont(regularFamily,regularStyle,12);
            FONT_11 = regularFactory.createFont(regularFamily,regularStyle,11);
            FONT_7 = regularFactory.createFont(regularFamily,regularStyle,7);
            FONT_TIME = regularFactory.createFont(regularFamily,regularStyle,14);
            FONT_30_D = regularFactory.createFont(regularFamily,regularStyle,30);
            FONT_19_H = regularFactory.createFont(regularFamily,regularStyle,19);
            FONT_12_B = regularFactory.createFont(regularFamily,regularStyle,12);
            FONT_10 = regularFactory.createFont(regularFamily,regularStyle,10);
            FONT_15 = regularFactory.createFont(regularFamily,regularStyle,15);
            FONT_20_C = regularFactory.createFont(regularFamily,regularStyle,20);

           AppLog.log("Created all fonts",2);

        }
        catch (FontFormatException ffEx)
        {
            AppLog.logException(this.getClass(),ffEx,4);
        }
        catch (IOException ioEx)
        {
            AppLog.logException(this.getClass(),ioEx,4);
        }
        catch (FontNotAvailableException nfEx)
        {
            AppLog.logException(this.getClass(),nfEx,4);
        }
    }

    /**
     * Clears every font but keeps the factories. getFontBySize then returns null until createFonts
     * runs again. A new font field needs an entry both here and in createFonts.
     */
    public void releaseFonts() {
        TITLE_FONT_46 = null;
        FONT_28 = null;
        FONT_19 = null;
        FONT_22 = null;
        FONT_36 = null;
        FONT_32 = null;
        FONT_24 = null;
        FONT_21 = null;
        FONT_17 = null;
        FONT_19_B = null;
        FONT_24_C = null;
        FONT_24_B = null;
        FONT_36_B = null;
        FONT_30 = null;
        FONT_19_C = null;
        FONT_14 = null;
        FONT_14_B = null;
        FONT_42 = null;
        FONT_22_B = null;
        FONT_19_D = null;
        FONT_20 = null;
        FONT_20_B = null;
        FONT_30_B = null;
        FONT_26 = null;
        FONT_30_C = null;
        FONT_19_E = null;
        FONT_46_B = null;
        HELP_FONT_30 = null;
        FONT_26_B = null;
        FONT_19_F = null;
        FONT_46_C = null;
        FONT_28_B = null;
        FONT_19_G = null;
        FONT_17_B = null;
        FONT_12 = null;
        FONT_11 = null;
        FONT_7 = null;
        FONT_TIME = null;
        FONT_30_D = null;
        FONT_19_H = null;
        FONT_12_B = null;
        FONT_10 = null;
        FONT_15 = null;
        FONT_20_C = null;
    }

    /**
     * Falls back to secondary without checking that it exists.
     */
    protected File chooseExisting(File primary, File secondary) {
        if(primary.exists()) {
            return primary;
        }
        return secondary;
    }

    public static FontFactory getRegularFactory() {
        return regularFactory;
    }

    /**
     * Only 17, 21 and 24 have their own mapping. Every other size, including 0 or negative, gets
     * FONT_32.
     */
    public static Font getFontBySize(int size) {
        switch(size) {
            case 17:
                return FONT_17;
            case 21:
                return FONT_21;
            case 24:
                return FONT_24;
            default:
                return FONT_32;
        }
    }

    public abstract String getRegularFontName();
    public abstract String getHelpFontName();

    public abstract String getRegularFontFamily();
    public abstract String getHelpFontFamily();

    public abstract String getRegularFontFile();
    public abstract String getHelpFontFile();
    /**
     * The Url getters are passed to new File, so they must return filesystem paths.
     */
    public abstract String getRegularFontUrl();
    public abstract String getHelpFontUrl();

}
