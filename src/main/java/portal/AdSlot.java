/*
 * Accessors for one ad slot: feed, guide version and offset, id, start and resume times, forced
 * play, insertion point.
 */
package portal;

/**
 * Details of a stream.
 */
public interface AdSlot {

	public String getFeedId();
	
	public String getGuideVersion();

	public int getGuideOffset();

	public String getId();

	public long getAdStartTime();

	public boolean isForcePlay();

	public long getContentResumeTime();

	public int getInsertionPoint();

}
