/*
 * Fixed set of playback states in the typesafe-enum style. The private constructor means only the
 * six constants exist, and equality, hashing and toString all use the description text.
 */
package portal;

public class PlaybackState
{
    public static final PlaybackState initialized = new PlaybackState("Initialized");
    public static final PlaybackState bufferingBeforePlayback = new PlaybackState("Buffering Before Playback");
    public static final PlaybackState contentPlaying = new PlaybackState("Content Playing");
    public static final PlaybackState bufferingDuringPlayback = new PlaybackState("Buffering During Playback");
    /**
     * The seeking constant prints and compares as "Data Starved".
     */
    public static final PlaybackState seeking = new PlaybackState("Data Starved");
    public static final PlaybackState contentEnded = new PlaybackState("Content Ended");
    private final String description;

    private PlaybackState(String description)
    {
        this.description = description;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        PlaybackState other = (PlaybackState)obj;
        return description.equals(other.description);
    }

    public int hashCode()
    {
        return description.hashCode();
    }

    public String toString()
    {
        return description;
    }
}
