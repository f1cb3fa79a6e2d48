/*
 * Holds one ad slot as plain fields that setters store and getters return, implementing AdSlot.
 * Nothing is validated or converted, so every value is exactly what the last setter stored, and
 * fields never set keep the Java defaults of 0, false or null. describe builds a one-line summary
 * of the slot, and toString wraps that summary with the class name for logs.
 */
package portal;

/**
 * One ad slot of a content item, as the GetAdSlot reply gives it, with the feed id, guide
 * version and guide offset of the content it plays in.
 */
public class AdCuePoint implements AdSlot {

    private long adStartTime;
    private long contentResumeTime;
    private int insertionPoint;
    private int guideOffset;
    private int userOps;
    private String id;
    private String guideVersion;
    private String feedId;
    private boolean forcePlay;
    private boolean displayAdTimeline;
    private boolean displayAdInsertionPoint;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String value) {
        feedId = value;
    }

    public String getGuideVersion() {
        return guideVersion;
    }

    public void setGuideVersion(String value) {
        guideVersion = value;
    }

    public int getGuideOffset() {
        return guideOffset;
    }

    public void setGuideOffset(int value) {
        guideOffset = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public long getAdStartTime() {
        return adStartTime;
    }

    public void setAdStartTime(long value) {
        adStartTime = value;
    }

    public long getContentResumeTime() {
        return contentResumeTime;
    }

    public void setContentResumeTime(long value) {
        contentResumeTime = value;
    }

    public int getInsertionPoint() {
        return insertionPoint;
    }

    public void setInsertionPoint(int value) {
        insertionPoint = value;
    }

    public void setUserOps(int value) {
        userOps = value;
    }

    public boolean isForcePlay() {
        return forcePlay;
    }

    public void setForcePlay(boolean value) {
        forcePlay = value;
    }

    public void setDisplayAdTimeline(boolean value) {
        displayAdTimeline = value;
    }

    public void setDisplayAdInsertionPoint(boolean value) {
        displayAdInsertionPoint = value;
    }

    /**
     * Gives the fully qualified class name with describe() in brackets, e.g.
     * portal.AdCuePoint[id=a1,adStartTime=5000,contentResumeTime=35000,insertionPoint=2].
     */
    public String toString() {
        return new StringBuffer().append(getClass().getName()).append("[").append(describe()).append("]").toString();
    }

    /**
     * Only the id, the two times and the insertion point are shown; the feed id, the guide fields
     * and the flags are left out. A null id prints as "null" through StringBuffer.append.
     */
    public String describe() {
        StringBuffer sb = new StringBuffer(100);
        sb.append("id=").append(getId());
        sb.append(",adStartTime=").append(getAdStartTime());
        sb.append(",contentResumeTime=").append(getContentResumeTime());
        sb.append(",insertionPoint=").append(getInsertionPoint());
        return sb.toString();
    }
}
