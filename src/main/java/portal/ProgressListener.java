package portal;

/**
 * Receives the progress and the errors of a chunk being written.
 */
public interface ProgressListener {
	/**
	 * @param chunkIndex The index of the chunk being written.
	 * @param bytesSoFar The bytes of the chunk written so far.
	 */
	public void onProgress(int chunkIndex, long bytesSoFar);

	public void onError(int chunkIndex, Throwable error);
}
