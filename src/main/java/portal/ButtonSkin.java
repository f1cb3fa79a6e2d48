package portal;

/**
 * Holds segment start/end chunk indexes and read/write speed metrics.
 */
public class ButtonSkin {
    /** Holds list of segments. */
    ButtonFrame[] segments;
    /** Segment count. */
    int segmentCount;
    /** Layer count. */
    int layerCount;
    /** Holds layer rates. */
    int[][] readRates;
    /**
     * Both rate tables are read by the same index passed to the getters.
     */
    int[][] writeRates;

    /**
     * Arrays are stored as passed, not copied. segmentCount and layerCount are not checked against
     * their lengths.
     */
    public ButtonSkin(ButtonFrame[] s, int c, int numLayers, int[][] reads, int[][] writes) {
        segments = s;
        segmentCount = c;
        layerCount = numLayers;
        readRates = reads;
        writeRates = writes;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public int getLayerCount() {
        return layerCount;
    }

    /**
     * An index outside segments throws ArrayIndexOutOfBoundsException, and the same holds for the
     * rate getters.
     */
    public int getSegmentStart(int index) {
        return segments[index].getStart();
    }

    public int getSegmentEnd(int index) {
        return segments[index].getEnd();
    }

    /**
     * Returns the stored row itself, so writes by the caller change what this index holds.
     */
    public int[] getReadRates(int index) {
        return readRates[index];
    }

    public int[] getWriteRates(int index) {
        return writeRates[index];
    }
}
