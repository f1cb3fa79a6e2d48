/*
 * Supplies skin settings from a process-wide Properties singleton that is filled elsewhere. These
 * cover a root directory, paths of further property files, font names, a translation suffix, a
 * forced disc id and numbered options. Most getters compute a value once and keep it in a field,
 * so changing a property after the first call has no effect until reset() discards the instance.
 * Relative file paths are joined under getRootDir(), which defaults to the AppSettings install
 * directory passed through PathResolver.resolve.
 */
package portal;

import java.io.File;
import java.util.Properties;

public class SkinConfig extends Properties {
    /**
     * Cache fields for the getters below. Null means not yet computed, so a missing property is
     * looked up again on every call.
     */
    private String rootDir = null;
    private String translationSuffix = null;
    private String buttonModelPath = null;
    private String fontColorPath = null;
    private String loadingCompositePath = null;
    private String mainCompositePath = null;
    private String menuModelPath = null;
    private String forcedDiscId = null;
    private static SkinConfig instance;

    public static SkinConfig getInstance() {
        if (instance == null) {
            instance = new SkinConfig();
        }
        return instance;
    }

    /**
     * Clearing before dropping also empties the object for any caller still holding the old
     * reference from getInstance.
     */
    public static void reset() {
        if (instance != null) {
            instance.clear();
            instance = null;
        }
    }

    public String getRootDir() {
        if (this.rootDir == null) {
            // The install directory is only the default: root.dir overrides it, and whichever
            // value applies goes through PathResolver.resolve once.
            this.rootDir = PathResolver.resolve(getProperty("root.dir", AppSettings.getInstance().getInstallDir()));
        }
        return this.rootDir;
    }

    public void applyFonts(FontConfig fonts) {
        // Font files are located under the resolved install directory, not under getRootDir(), so
        // setting root.dir does not move them.
        String resolvedFontRoot = PathResolver.resolve(AppSettings.getInstance().getInstallDir());
        // None of the eight font keys has a default. A missing one yields null, which is logged as
        // the text null and still passed on to FontConfig.
        String fontRegularName = getProperty("skin.fonts.regular.fontName");
        String fontHelpName = getProperty("skin.fonts.help.fontName");
        String fontRegularFilename = getProperty("skin.fonts.regular.fontFilename");
        String fontHelpFilename = getProperty("skin.fonts.help.fontFilename");
        String japanFontRegularName = getProperty("skin.fonts.japanese.regular.fontName");
        String japanFontHelpName = getProperty("skin.fonts.japanese.help.fontName");
        String japanFontRegularFilename = getProperty("skin.fonts.japanese.regular.fontFilename");
        String japanFontHelpFilename = getProperty("skin.fonts.japanese.help.fontFilename");
        AppLog.log(new StringBuffer().append("regular path: ").append(resolvedFontRoot).append(File.separator).append(fontRegularFilename).toString(), 1);
        AppLog.log(new StringBuffer().append("help  path: ").append(resolvedFontRoot).append(File.separator).append(fontHelpFilename).toString(), 1);
        AppLog.log(new StringBuffer().append("regular name: ").append(fontRegularName).toString(), 1);
        AppLog.log(new StringBuffer().append("help name: ").append(fontHelpName).toString(), 1);
        AppLog.log(new StringBuffer().append("japanese regular path: ").append(resolvedFontRoot).append(File.separator).append(japanFontRegularFilename).toString(), 1);
        AppLog.log(new StringBuffer().append("japanese help path: ").append(resolvedFontRoot).append(File.separator).append(japanFontHelpFilename).toString(), 1);
        AppLog.log(new StringBuffer().append("japanese regular name: ").append(japanFontRegularName).toString(), 1);
        AppLog.log(new StringBuffer().append("japanese help name: ").append(japanFontHelpName).toString(), 1);
        // The regular and help file names go to setBoldFileNames; the Japanese names and files
        // have their own setters.
        fonts.setFontDir(resolvedFontRoot);
        fonts.setRegularFonts(fontRegularName, fontHelpName);
        fonts.setBoldFileNames(fontRegularFilename, fontHelpFilename);
        fonts.setJapaneseFonts(japanFontRegularName, japanFontHelpName);
        fonts.setJapaneseFileNames(japanFontRegularFilename, japanFontHelpFilename);
    }

    public String getTranslationSuffix() {
        if (this.translationSuffix == null) {
            this.translationSuffix = getProperty("skin.translation.suffix");
        }
        return this.translationSuffix;
    }

    public String getButtonModelPath() {
        if (this.buttonModelPath == null) {
            // A missing key returns null without caching, so the lookup is retried on each call. A
            // present value becomes <root><separator><value>; for example, root /disc/skin and
            // value buttons.properties give /disc/skin/buttons.properties.
            String path = getProperty("skin.buttonModel.properties");
            if (path == null) {
                return null;
            }
            this.buttonModelPath = new StringBuffer().append(getRootDir()).append(File.separator).append(path).toString();
        }
        return this.buttonModelPath;
    }

    public String getFontColorModelPath() {
        if (this.fontColorPath == null) {
            String path = getProperty("skin.fontColorModel.properties");
            if (path == null) {
                return null;
            }
            this.fontColorPath = new StringBuffer().append(getRootDir()).append(File.separator).append(path).toString();
        }
        return this.fontColorPath;
    }

    public String getLoadingCompositePath() {
        if (this.loadingCompositePath == null) {
            String path = getProperty("skin.loadingCompositeProperties");
            if (path == null) {
                return null;
            }
            this.loadingCompositePath = new StringBuffer().append(getRootDir()).append(File.separator).append(path).toString();
        }
        return this.loadingCompositePath;
    }

    public String getMainCompositePath() {
        if (this.mainCompositePath == null) {
            String path = getProperty("skin.mainCompositeProperties");
            if (path == null) {
                return null;
            }
            this.mainCompositePath = new StringBuffer().append(getRootDir()).append(File.separator).append(path).toString();
        }
        return this.mainCompositePath;
    }

    public String getMenuModelPath() {
        if (this.menuModelPath == null) {
            String path = getProperty("skin.menuModel.properties");
            if (path == null) {
                return null;
            }
            this.menuModelPath = new StringBuffer().append(getRootDir()).append(File.separator).append(path).toString();
        }
        return this.menuModelPath;
    }

    public String getForcedDiscId() {
        if (this.forcedDiscId == null) {
            this.forcedDiscId = getProperty("skin.forcedDiscID");
        }
        return this.forcedDiscId;
    }

    public String getDownloadedContentListFilename() {
        // This value is not cached: every call re-reads the key, defaults to map.txt and logs the
        // result at level 2.
        String filename = getProperty("skin.DownloadedContentListFilename", "map.txt");
        AppLog.log(new StringBuffer().append("DownloadedContentListFilename: ").append(filename).toString(), 2);
        return filename;
    }

    public int getExitTitle() {
        int title = getIntProperty("skin.exitTitle", 0);
        AppLog.log(new StringBuffer().append("exit title: ").append(title).toString(), 2);
        return title;
    }

    /**
     * A null key or a missing value gives defaultValue, while a present but non-numeric value
     * makes Integer.parseInt throw NumberFormatException. getExitTitle calls this with the key
     * skin.exitTitle and default 0.
     */
    public int getIntProperty(String key, int defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        String str = getProperty(key);
        if (str == null) {
            return defaultValue;
        }
        return Integer.parseInt(str);
    }
}
