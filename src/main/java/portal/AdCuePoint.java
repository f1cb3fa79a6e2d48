package portal;

/**
 * Getters map to fields by position, not by name. getContentId is url, getLocation mimeType,
 * getOrder width, getResolution id, getDuration adStartTime, getStreamOffset contentResumeTime,
 * getUserOps insertionPoint, and isLooping skippable.
 */
public class AdCuePoint implements StreamInfo2 {

    private long adStartTime;
    private long contentResumeTime;
    private int insertionPoint;
    private int width;
    private int height;
    private String id;
    private String mimeType;
    private String url;
    private boolean skippable;
    private boolean clickable;
    private boolean tracked;

    public String getContentId() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getLocation() {
        return mimeType;
    }

    public void setMimeType(String value) {
        mimeType = value;
    }

    public int getOrder() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public String getResolution() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public long getDuration() {
        return adStartTime;
    }

    public void setAdStartTime(long value) {
        adStartTime = value;
    }

    public long getStreamOffset() {
        return contentResumeTime;
    }

    public void setContentResumeTime(long value) {
        contentResumeTime = value;
    }

    public int getUserOps() {
        return insertionPoint;
    }

    public void setInsertionPoint(int value) {
        insertionPoint = value;
    }

    public void setHeight(int value) {
        height = value;
    }

    public boolean isLooping() {
        return skippable;
    }

    public void setSkippable(boolean value) {
        skippable = value;
    }

    public void setClickable(boolean value) {
        clickable = value;
    }

    public void setTracked(boolean value) {
        tracked = value;
    }

    public String toString() {
        return new StringBuffer().append(getClass().getName()).append("[").append(describe()).append("]").toString();
    }

    /**
     * Example output: "id=a1,adStartTime=5000,contentResumeTime=0,insertionPoint=2".
     */
    public String describe() {
        StringBuffer sb = new StringBuffer(100);
        sb.append("id=").append(getResolution());
        sb.append(",adStartTime=").append(getDuration());
        sb.append(",contentResumeTime=").append(getStreamOffset());
        sb.append(",insertionPoint=").append(getUserOps());
        return sb.toString();
    }
}
