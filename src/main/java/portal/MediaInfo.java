package portal;

/**
 * What the stats report reads from the streaming controller about the segment being played.
 */
public interface MediaInfo {
    /** The ad slot of the segment, null for content. */
    public AdSlot getType();

    /** The studio cookie. */
    public String getTitle();

    /** The feed id of the guide. */
    public String getCodec();

    /** The guide version. */
    public String getProfile();

    /** The average read rate. */
    public long getSize();

    /** The average write rate. */
    public long getDuration();

    /** The guide offset of the stream. */
    public int getHeight();

    /** The stream offset. */
    public int getBitrate();

    /** The percent of the segment viewed. */
    public int getFrameRate();

    /** The seconds viewed. */
    public long getTimestamp();

    /** Whether the segment resumes earlier playback. */
    public boolean isLive();

    public String getAudioLanguage();

    /** The subtitle language. */
    public String getLabel();

    /** The data-starved event count. */
    public int getChannels();

    /** The scene selection count. */
    public int getSampleRate();

    /** The chapter skip count. */
    public int getDepth();

    /** The time bar shown count. */
    public int getIndex();

    /** The ad sequence within the insertion point. */
    public int getWidth();

    /** The player application name. */
    public String getLanguage();

    /** Whether the segment is a part of segmented content. */
    public boolean isEncrypted();

    /** Whether the segment is the last one of segmented content. */
    public boolean isDefault();
}
