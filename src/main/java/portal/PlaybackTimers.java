package portal;

/**
 * The running averages of the read rate (first) and the write rate (second) of the chunks
 * downloaded so far, kept between sessions by MetricsStore.
 */
public class PlaybackTimers {
    private RunningStats first = new RunningStats();
    private RunningStats second = new RunningStats();

    public void addToFirst(long readRate) {
        first.add(readRate);
    }

    public void addToSecond(long writeRate) {
        second.add(writeRate);
    }

    public long getFirstValue() {
        return first.getMean();
    }

    public long getSecondValue() {
        return second.getMean();
    }
}
