package portal;

/**
 *
 * A listener that is notified of media events.
 */
public interface StreamingPlaybackListener
{
	/**
	 * Method called to notify the listeners that the rate of media playback is changed.
	 * @param newRate the rate of media playback
	 */
	public void onRateChange(int newRate);

	/**
	 * Method called to notify the listeners that the media is played.
	 */
	public void onStart();

	/**
     * Method called to notify the listeners that media playback stops.
     */
	public void onStop();

	/**
	 * Method called to notify the listeners that the amount of media buffered 
	 * changes.
	 */
	public void onProgress(int state);

	/**
	 * Method called to notify the listeners that the media is complete.
	 */
	public void onEndOfMedia();
	
	/**
	 * Method called to notify the listeners that the player is reset to the 
	 * beginning of the media.
	 */
	public void onReset();
	
	/**
	 * Method called to notify the listeners that media playback is paused.
	 */
	public void onPause();
	
	/**
	 * Method called to notify the listeners that media playback is resumed.
	 */
	public void onResume();
	
	/**
	 * Method called to notify the listeners of the current position in the
	 * media stream. 
	 */
	public void onMediaTime(long time);
	
	/**
	 * Method called to notify the listeners when an exception occurs during
	 * media playback.
	 */
	public void onError(Throwable e);
}
