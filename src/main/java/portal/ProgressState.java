package portal;

/**
 * The statistics of one downloaded chunk. The read and write rates (bytes per second) are kept:
 * they feed the download metrics and the bitrate decisions.
 */
public class ProgressState {
	private final long readRate;
	private final long writeRate;

	/**
	 * The byte counts and the elapsed time are the ones the rates were computed from.
	 */
	public ProgressState(long readBytes, long writeBytes, long readRate, long writeRate, long elapsedMillis) {
		this.readRate = readRate;
		this.writeRate = writeRate;
	}

	public long getReadRate() {
		return readRate;
	}

	public long getWriteRate() {
		return writeRate;
	}
}
