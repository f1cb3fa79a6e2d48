/*
 * Message that registers its stored PlaybackSegment with its ResourceListener when dispatched. The
 * Task passed in is kept but not read here. toString returns a fixed event name for
 * identification.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class StreamingSegmentMessage implements Message {

    private ResourceListener listener;
    private PlaybackSegment segment;
    private final Task task;

    public StreamingSegmentMessage(Task aTask, ResourceListener lis, PlaybackSegment rs)
    {
        task = aTask;
        listener = lis;
        segment = rs;
    }

    public void dispatch()
        throws InterruptedException
    {
        listener.registerSession(segment);
    }

    public String toString()
    {
        return "onStreamingSegmentObtained";
    }
}
