/*
 * FontRegistry whose font names and file names are editable fields that start with defaults and
 * are replaced in pairs by the setters. File paths are joined from fontDir and a file name on each
 * call, so later setter calls show up in later getter results. The getters do not follow the field
 * names one to one. getRegularFontFile reads boldFile and getHelpFontFile reads regularFile. The
 * two Url getters return the Japanese file paths.
 */
package portal;

import java.io.File;

public class FontConfig extends FontRegistry {

    private String regularName = "DejaVu Sans Condensed Bold";
    private String secondaryName = "DejaVu Sans";
    private String japaneseName = "IPAX0208PGothic";
    private String japaneseBoldName = "IPAX0208PGothic";
    private String boldFile = "DejaVuSansCondensed_Bold.otf";
    private String regularFile = "DejaVuSans.otf";
    private String japaneseFile = "IPAX0208PGothic.otf";
    private String japaneseBoldFile = "IPAX0208PGothic.otf";
    /**
     * Starts as the resolved application root and can be replaced with setFontDir.
     */
    private String fontDir;

    public FontConfig()
    {
        fontDir = PathResolver.resolve(AppSettings.getInstance().getRootPath());
    }

    public String getRegularFontName()
    {
        return regularName;
    }

    public String getHelpFontName()
    {
        return secondaryName;
    }

    public String getRegularFontFamily()
    {
        return japaneseName;
    }

    public String getHelpFontFamily()
    {
        return japaneseBoldName;
    }

    public String getRegularFontFile()
    {
        return fontDir + File.separator + boldFile;
    }

    public String getHelpFontFile()
    {
        return fontDir + File.separator + regularFile;
    }

    public String getRegularFontUrl()
    {
        return fontDir + File.separator + japaneseFile;
    }

    public String getHelpFontUrl()
    {
        return fontDir + File.separator + japaneseBoldFile;
    }

    /**
     * The first value is returned by getRegularFontName and the second by getHelpFontName.
     */
    public void setRegularFonts(String s, String s1)
    {
        regularName = s;
        secondaryName = s1;
    }

    /**
     * The first value is returned by getRegularFontFamily and the second by getHelpFontFamily.
     */
    public void setJapaneseFonts(String s, String s1)
    {
        japaneseName = s;
        japaneseBoldName = s1;
    }

    /**
     * The first value is used by getRegularFontFile and the second by getHelpFontFile.
     */
    public void setBoldFileNames(String s, String s1)
    {
        boldFile = s;
        regularFile = s1;
    }

    /**
     * The first value is used by getRegularFontUrl and the second by getHelpFontUrl.
     */
    public void setJapaneseFileNames(String s, String s1)
    {
        japaneseFile = s;
        japaneseBoldFile = s1;
    }

    public void setFontDir(String dir)
    {
        fontDir = dir;
    }
}
