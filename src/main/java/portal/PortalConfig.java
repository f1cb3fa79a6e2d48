package portal;

/**
 * Holds portal stream settings.
 */
public class PortalConfig extends PropertiesLoader {
    /**
     * Holds singleton instance.
     */
    private static PortalConfig instance;

    /**
     * Overrides the server host
     */
    private String hostOverride;
    /**
     * Overrides the disc ID
     */
    private String discIdOverride;
    /**
     * Overrides the organization ID
     */
    private String orgIdOverride;
    /**
     * Overrides the feed ID
     */
    private String feedIdOverride;
    /**
     * Overrides the content ID
     */
    private String contentIdOverride;
    /**
     * Overrides the bootloader version
     */
    private int bootloaderVersionOverride;
    /**
     * The path to the bootloader version file
     */
    private String bootloaderVersionFile;
    /**
     * The key to the bootloader version property
     */
    private String bootloaderVersionKey;
    /**
     * The default menu language
     */
    private String defaultMenuLanguage;
    /**
     * The default audio language
     */
    private String defaultAudioLanguage;
    /**
     * The default subtitle language
     */
    private String defaultSubtitleLanguage;
    /**
     * The category ID for the "View All" category
     */
    private String viewAllCategoryId;
    /**
     * The number of chunks for which to enable the player's
     * recommended lower bitrate.
     */
    private int lowerBitrateChunks;
    /**
     * The percentage viewed before enabling the player's
     * recommended lower bitrate
     */
    private int lowerBitratePercentViewed;
    /**
     * The number of chunks for which to enable the player's
     * recommended higher bitrate.
     */
    private int higherBitrateChunks;
    /**
     * The buffering strategy
     */
    private String bufferingStrategy;
    /**
     * The number of chunks before playback at which to start buffering
     */
    private int bufferStartChunks;
    /**
     * The number of chunks to keep buffered
     */
    private int bufferChunks;
    /**
     * The number of chunks to try to keep buffered if the device supports it
     */
    private int maxBufferChunks;
    /**
     * The number of chunks to load before inserting the recommended quality chunk
     */
    private int rotationChunks;
    /**
     * The ad rotation slot strategy: 0 first, 1 last, 2 all.
     */
    private int adRotationSlot;
    /**
     * If the player should send analytics messages
     */
    private boolean reportStats;

    /**
     * Returns instance of this siingleton
     */
    public static PortalConfig ensureLoaded() {
        // The first call reads the properties file. Later calls return the same instance.
        if (instance == null) {
            instance = new PortalConfig();
        }
        return instance;
    }

    /**
     * Factory
     */
    private PortalConfig() {
        this("$VFS/BDMV/JAR/88888/stream.properties");
    }

    /**
     * Constructor
     */
    private PortalConfig(String file) {
        super(file);
        // Every value is read once here. Later changes to the file are not seen by this instance.
        hostOverride = lookup("host.override", "");
        discIdOverride = lookup("disc.id.override", "");
        orgIdOverride = lookup("org.id.override", "");
        feedIdOverride = lookup("feed.id.override", "");
        contentIdOverride = lookup("content.id.override", "");
        bootloaderVersionOverride = getInt("bootloader.version.override", -1);
        bootloaderVersionFile = lookup("bootloader.version.file", "$VFS/BDMV/JAR/88897/update.properties");
        bootloaderVersionKey = lookup("bootloader.version.key", "updateVersion");
        defaultMenuLanguage = lookup("default.menu.language", "eng");
        defaultAudioLanguage = lookup("default.audio.language", "");
        defaultSubtitleLanguage = lookup("default.subtitle.language", "");
        viewAllCategoryId = lookup("category.id.viewAll", "abcd0000-0000-0000-0000-000000000000");
        lowerBitrateChunks = getInt("adaptive.lowerBitrate.numChunksEnabled", 3);
        lowerBitratePercentViewed = getInt("adaptive.lowerBitrate.percentViewed", 95);
        higherBitrateChunks = getInt("adaptive.higherBitrate.numChunksBuffered", 6);
        bufferingStrategy = lookup("buffering.strategy", "constant");
        bufferStartChunks = getInt("buffer.start.numChunksEnabled", 2);
        bufferChunks = getInt("buffer.numChunksToBuffer", 4);
        maxBufferChunks = getInt("buffer.maxChunksToBuffer", 10);
        rotationChunks = getInt("chunkRotation.numChunks", 5);
        // The slot is given as a word, not a number, so it is parsed separately.
        readAdRotationSlot();
        reportStats = getBoolean("reportStats", true);
    }

    /**
     * Get's the ad rotation slot.
     */
    private void readAdRotationSlot() {
        // Defaults to 1 (last). A missing key or an unrecognised word keeps that default. Matching
        // ignores case, so "ALL" gives 2.
        adRotationSlot = 1;

        String slot = getString("ad.rotation.multi.slots");
        if (slot != null) {
            if (slot.equalsIgnoreCase("first")) {
                adRotationSlot = 0;
            } else if (slot.equalsIgnoreCase("last")) {
                adRotationSlot = 1;
            } else if (slot.equalsIgnoreCase("all")) {
                adRotationSlot = 2;
            }
        }
    }

    /**
     * Applies the org id and disc id overrides.
     */
    public void loadFile() {
        // Is org id overriden?
        String forcedOrgId = getOrgIdOverride();
        // Only a non-empty override applies, and only while ValueParser has no value yet. The
        // first value set wins, and later calls just log it.
        if (forcedOrgId != null && forcedOrgId.length() > 0) {
            if (ValueParser.certIdOverride == null) {
                ValueParser.certIdOverride = forcedOrgId;
                Log.logAt("Forced Org Id: " + ValueParser.getCertificateId(), 400);
            } else
                Log.logAt("Forced Org Id Already Set: " + ValueParser.certIdOverride, 400);
        }

        // Is disc id overriden?
        String discId = getDiscIdOverride();
        // Same first-set-wins rule as the org id.
        if (discId != null && discId.length() > 0) {
            if (ValueParser.discIdOverride == null) {
                ValueParser.discIdOverride = discId;
                Log.logAt("Forced Disc Id: " + ValueParser.getFormattedDiscId(), 400);
            } else
                Log.logAt("Forced Disc Id Already Set: " + ValueParser.discIdOverride, 400);
        }
    }

    /**
     * Gets the overriding disc id.
     */
    public String getDiscIdOverride() {
        return discIdOverride;
    }

    /**
     * Gets the overriding org id.
     */
    public String getOrgIdOverride() {
        return orgIdOverride;
    }

    /**
     * Gets the overriding bootloader version id.
     */
    public int getBootloaderVersionOverride() {
        return bootloaderVersionOverride;
    }

    /**
     * Get's the path to the bootloader version file.
     */
    public String getBootloaderVersionFile() {
        return bootloaderVersionFile;
    }

    /**
     * Get's the property name of the bootloader version.
     */
    public String getBootloaderVersionKey() {
        return bootloaderVersionKey;
    }

    /**
     * Gets the host[:port] of the BD-Live server.
     */
    public String getHostOverride() {
        return hostOverride;
    }

    /**
     * Gets the menu language to use when the player sets none.
     */
    public String getDefaultMenuLanguage() {
        return defaultMenuLanguage;
    }

    /**
     * Gets the audio language to ask for when the player sets none.
     */
    public String getDefaultAudioLanguage() {
        return defaultAudioLanguage;
    }

    /**
     * Gets the subtitle language to ask for when the player sets none.
     */
    public String getDefaultSubtitleLanguage() {
        return defaultSubtitleLanguage;
    }

    /**
     * Gets the category id for a View All button.
     */
    public String getViewAllCategoryId() {
        return viewAllCategoryId;
    }

    /**
     * Gets the number of chunks for which to enable the player's
     * recommended lower bitrate.
     */
    public int getLowerBitrateChunks() {
        return lowerBitrateChunks;
    }

    /**
     * Gets the percentage viewed before enabling the player's
     * recommended lower bitrate.
     */
    public int getLowerBitratePercentViewed() {
        return lowerBitratePercentViewed;
    }

    /**
     * Gets the number of chunks to disable the player's recommended higher
     * bitrate if the buffer level falls below this limit.
     */
    public int getHigherBitrateChunks() {
        return higherBitrateChunks;
    }

    /**
     * Gets the number of chunks before playback at which to start buffering.
     */
    public int getBufferStartChunks() {
        return bufferStartChunks;
    }

    /**
     * Gets the number of chunks to keep buffered.
     */
    public int getBufferChunks() {
        return bufferChunks;
    }

    /**
     * Gets the number of chunks to load using the lowest rate before inserting
     * the recommended quality chunk.
     */
    public int getRotationChunks() {
        return rotationChunks;
    }

    /**
     * @return the adRotationSlot
     */
    public int getAdRotationSlot() {
        return adRotationSlot;
    }

    /**
     * @return the reportStats
     */
    public boolean isReportStats() {
        return reportStats;
    }
}
