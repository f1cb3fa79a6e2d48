/*
 * Decides whether a stream should move to another bitrate. updateRates must run first with each
 * response, storing its four bounds and flagging an end when a pair is zero; shouldChangeBitrate
 * then checks the current progress and the shared controller's buffer against those bounds.
 */
package portal;

public class BitrateSelector
{
	private StreamingController bufferMonitor;
	private long minReadRate;
	private long maxReadRate;
	private long minWriteRate;
	private long maxWriteRate;
	/**
	 * Set when both lower bounds are zero; while true, every lower-bitrate check is skipped.
	 */
	private boolean atMinimum;
	private boolean atMaximum;
	private final int minBufferedChunks;
	private final int viewThreshold;
	private final int higherBitrate;
	public BitrateSelector(StreamingController bufferMonitor)
	{
		super();
		this.bufferMonitor = bufferMonitor;
		minBufferedChunks = PortalConfig.ensureLoaded().getLowerBitrateChunks();
		viewThreshold = PortalConfig.ensureLoaded().getLowerBitratePercentViewed();
		higherBitrate = PortalConfig.ensureLoaded().getHigherBitrateChunks();
	}
	
	public void updateRates(StreamResponse response)
	{
		atMinimum = false;
		atMaximum = false;
		// Position and length become the lower read and write bounds; start and end become the
		// upper ones.
		minReadRate = response.getPosition();
		maxReadRate = response.getStart();
		minWriteRate = response.getLength();
		maxWriteRate = response.getEnd();
		if((maxReadRate == 0) && (maxWriteRate == 0))
		{
			atMaximum = true;
			Logger.log("at maximum bitrate", 400);
		}
		if((minReadRate == 0) && (minWriteRate == 0))
		{
			atMinimum = true;
			Logger.log("at minimum bitrate", 400);
		}
	}
	
	public boolean shouldChangeBitrate(PlaylistItem current, ProgressState state)
	{
		if(bufferMonitor.canPlay(current) == false)
		{
			return false;
		}

		long bytesProcessed = state.getReadRate();
		long writeRate = state.getWriteRate();
		
		if(atMinimum == false)
		{
			// A failed buffer check ends the decision here: true only when getFrameRate is at or
			// below viewThreshold, otherwise false without reaching the upper-bitrate test.
			if(bufferMonitor.checkResource(current.getName(), minBufferedChunks) == false)
		{
				Logger.log("less than 3 chunks are buffered.", 400);
			if(bufferMonitor.getFrameRate() <= viewThreshold)
				{						
				Logger.log("less than 95 percent viewed. requesting lower bitrate.", 400);
				return true;
			}
			else
				{
				return false;
			}
		}
			// Example: minReadRate 500 and a read rate of 400 requests a lower bitrate even if the
			// write rate is fine.
			if(bytesProcessed < minReadRate)
	    {
    		Logger.log("lower read rate: " + minReadRate + " current read rate: " + bytesProcessed + " requesting lower bitrate", 400);
    		return true;
    	}
			if(writeRate < minWriteRate)
	    	{
	    		Logger.log("lower write rate: " + minWriteRate + " current write rate: " + writeRate + " requesting lower bitrate", 400);
	    		return true;
	    	}
	    }
	    if(atMaximum == false)
	    {
			// Both rates must pass their upper bounds, and the controller must be ready with
			// higherBitrate chunks buffered, or the method falls through to false.
			if((bytesProcessed > maxReadRate) && (writeRate > maxWriteRate))
			{
				Logger.log("upper read and write rates exceeded. requesting higher bitrate.", 400);
				if(bufferMonitor.isReady() && bufferMonitor.checkResource(current.getName(),higherBitrate))
	    { 		
	    		return true;
				}
	    }
		}
		return false;
	}
}
