package portal;

/**
 * Per-content event counters sent with the stats report: data starvations, scene selections,
 * chapter skips and times the time bar was shown.
 */
public class PlaybackStats {
    private int dataStarvedCount;
    private int sceneSelectionCount;
    private int chapterSkipCount;
    private int timeBarShownCount;

    public int getChannels() {
        return dataStarvedCount;
    }

    public int getSampleRate() {
        return sceneSelectionCount;
    }

    public int getDepth() {
        return chapterSkipCount;
    }

    public int getIndex() {
        return timeBarShownCount;
    }

    public void countDataStarved() {
        dataStarvedCount++;
    }

    public void countSceneSelection() {
        sceneSelectionCount++;
    }

    public void countChapterSkip() {
        chapterSkipCount++;
    }

    public void countTimeBarShown() {
        timeBarShownCount++;
    }

    public void reset() {
        dataStarvedCount = 0;
        sceneSelectionCount = 0;
        chapterSkipCount = 0;
        timeBarShownCount = 0;
    }
}
