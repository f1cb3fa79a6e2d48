/*
 * Collects the attributes of adSlot and guide elements as a StatusParser reports them, letting the
 * superclass handle each attribute first. currentTag, kept by the superclass, decides which field
 * an attribute fills, and attributes of other tags are ignored here. The StreamResponse getters
 * expose the guide offset, the stream offset and the playlist, while the remaining getters return
 * a fixed 0 or null.
 */
package portal;

public class GuideXmlHandler extends StatusParser implements StreamResponse {

    private String adId;
    private String adType;
    private boolean startOfContent;
    private String version;
    private String audioLanguage;
    private int guideOffset;
    private int streamOffset;
    private int playList;

    public void setAttribute(String attrName, String attrValue) throws Exception {
        super.setAttribute(attrName, attrValue);

        if (currentTag.equals("adSlot")) {
            if (attrName.equals("id")) {
                adId = attrValue;
            } else if (attrName.equals("type")) {
                adType = attrValue;
            } else if (attrName.equals("startOfContent")) {
                startOfContent = ValueParser.parseBooleanOrDefault(attrValue, false);
            }
        } else if (currentTag.equals("guide")) {
            if (attrName.equals("guideOffset")) {
                // -1 is the fallback passed here for a value that cannot be parsed, while an
                // attribute that never appears leaves its field at 0.
                guideOffset = ValueParser.parseIntOrDefault(attrValue, -1);
            } else if (attrName.equals("streamOffset")) {
                streamOffset = ValueParser.parseIntOrDefault(attrValue, -1);
            } else if (attrName.equals("version")) {
                version = attrValue;
            } else if (attrName.equals("audioLanguage")) {
                audioLanguage = attrValue;
            } else if (attrName.equals("playList")) {
                playList = ValueParser.parseIntOrDefault(attrValue, -1);
            }
        }
    }

    public int getChannel() {
        return guideOffset;
    }

    public int getSize() {
        return streamOffset;
    }

    public long getStart() {
        return 0L;
    }

    public long getEnd() {
        return 0L;
    }

    public long getPosition() {
        return 0L;
    }

    public long getLength() {
        return 0L;
    }

    public String getName() {
        return null;
    }

    public int getKind() {
        return playList;
    }
}
