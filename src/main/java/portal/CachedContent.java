package portal;

/**
 * Holds a feed together with its content.
 */
public class CachedContent {

    private MediaFeedGuide feed;
    private ChannelList content;

    public MediaFeedGuide getFeed() {
        return feed;
    }

    public ChannelList getContent() {
        return content;
    }

    public String toString() {
        return new StringBuffer().append(getClass().getName()).append("[").append(describe()).append("]").toString();
    }

    /**
     * Both feed and content must be non-null, or describe and toString throw NullPointerException.
     */
    public String describe() {
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("feedId=").append(this.feed.getName());
        buffer.append(",numContent=").append(this.content.getCount());
        return buffer.toString();
    }
}
