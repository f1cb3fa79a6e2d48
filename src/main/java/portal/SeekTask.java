/*
 * Turns a segment's start and end times into chunk indexes instead of downloading anything. The
 * three download hooks do nothing. execute looks both times up in the clip index, stores the
 * indexes on the segment and publishes it.
 */
package portal;

import java.io.File;

/**
 *
 * A task used to seek to the closest span found in the clip list for a given time value.
 */
public class SeekTask extends Task
{
	public SeekTask(StreamingController previous, PlaybackSource stream, File file, PlaybackSegment segment)
    {
	    super(previous, stream, file, segment);
    }

	protected boolean isDownloadNeeded(PlaylistItem current, ProgressState state)
	{
		return false;
	}
	
	protected StreamResponse fetchChunk(PlaylistItem current, ProgressState state, boolean seek) throws Throwable
	{
		return null;
	}
	
	protected void onChunkReceived(StreamResponse response) throws Throwable
	{
	}
	
	public Object execute() throws Throwable
	{
        long startTimeNanos = getSegment().getStartTime();
        long endTimeNanos   = getSegment().getEndTime();
        
        Logger.log("startTimeNanos: " + startTimeNanos, 400);
        Logger.log("endTimeNanos: " + endTimeNanos, 400);
        
        // A missing clip list or clip for the start time aborts with an exception, while a failed
        // end lookup does not.
        final ClipList startList = getClipIndex().clipListAt(startTimeNanos);
        
        if (startList == null)
        {
        	throw new Exception("No chunks found for start time: " + startTimeNanos);
        }
		
        final ChunkInfo startClip = startList.clipAt(startTimeNanos);
		
		if(startClip == null)
        {
			throw new Exception("Failed to find chunk for start time: " + startTimeNanos);
        }
		
		int endOrder = -1;
		// An end of -1 marks an open end and leaves endOrder at -1, as does any failed end lookup.
		if (endTimeNanos != -1L)
		{
		    // look up the chunk one second past the end time
		    endTimeNanos += 1000000000L;
			// Example: an end of 30,000,000,000 is looked up at 31,000,000,000, one second later.
			ClipList endList = getClipIndex().clipListAt(endTimeNanos);
			
			if (endList != null)
			{
			    final ChunkInfo endClip = endList.clipAt(endTimeNanos);
			    
			    if (endClip != null)
			    {
			        endOrder = endClip.getIndex();
			    }
			}
		}
		
		getSegment().setStartOrder(startClip.getIndex());
		getSegment().setEndOrder(endOrder);
		
		publishSegment(getSegment());
		return null;
	}
}
