package portal;

/**
 * Details of a stream.
 */
public interface StreamInfo2 {

	/**
	 * Declares getters only, so implementations decide where each value comes from.
	 */
	public String getContentId();
	
	public String getLocation();

	public int getOrder();

	public String getResolution();

	public long getDuration();

	public boolean isLooping();

	public long getStreamOffset();

	public int getUserOps();

}
