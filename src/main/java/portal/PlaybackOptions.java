/*
 * Holds playback settings that cannot change once built, since every field is private and has no
 * setter; only protection and bufferFirst can be read back.
 */
package portal;

public class PlaybackOptions {

    public static final PlaybackOptions DEFAULT = new PlaybackOptions(Resolution.RES_480I);
    /**
     * Same protection as DEFAULT, but isBufferFirst returns true.
     */
    public static final PlaybackOptions DEFAULT_BUFFER_FIRST = new PlaybackOptions(Resolution.RES_480I, null, null, true);

    private Resolution protection;
    private Resolution fallback;
    private Resolution preferred;
    private boolean bufferFirst;

    /**
     * Leaves protection null and bufferFirst false.
     */
    public PlaybackOptions() {
        this(null, null, null, false);
    }

    public PlaybackOptions(Resolution protection) {
        this(protection, null, null, false);
    }

    private PlaybackOptions(Resolution protection, Resolution fallback, Resolution preferred, boolean bufferFirst) {
        this.protection = protection;
        this.fallback = fallback;
        this.preferred = preferred;
        this.bufferFirst = bufferFirst;
    }

    public Resolution getProtection() {
        return protection;
    }

    public boolean isBufferFirst() {
        return bufferFirst;
    }
}
