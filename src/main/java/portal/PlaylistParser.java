package portal;

import java.net.URL;
import java.util.Hashtable;

/**
 * Reads an optimized stream module: the streams of a partitioned one (PlaylistLoader), but each
 * stream element lists its chunks itself, as in a partition's chunk list (ResourceFileParser):
 * <pre>&lt;guide&gt;&lt;streams videoTimeDuration="..."&gt;&lt;userOps&gt;..&lt;/userOps&gt;&lt;maxDownloadDuration&gt;..&lt;/maxDownloadDuration&gt;
 * &lt;stream offset="1" playList="5" resolution="Res480i" audioLanguage=".." subtitleLanguage=".."&gt;
 * &lt;chunk .../&gt;...&lt;/stream&gt;...&lt;/streams&gt;&lt;/guide&gt;</pre>
 */
public class PlaylistParser extends ResourceFileParser {
    private Hashtable streamsByOffset = new Hashtable();
    private MediaStream stream;
    private int position;
    private long videoDuration;
    private int userOps;
    private String maxDownloadDuration;

    public void parse(int position, String streamName, String uri) throws Exception {
        this.position = position;
        this.streamName = streamName;
        XmlLoader.loadFromUrl(new URL(uri), this);
    }

    public PlaylistItem getItem(int streamOffset) {
        return (PlaylistItem) streamsByOffset.get(String.valueOf(streamOffset));
    }

    public void setCurrentTag(String tag) throws Exception {
        super.setCurrentTag(tag);
        if (currentTag.equals("stream")) {
            stream = new MediaStream();
            stream.setTitle(streamName);
            stream.setOrder(position);
            stream.setDuration(videoDuration);
            stream.setSequence(userOps);
            stream.setMaxValue(maxDownloadDuration);
            playlist = stream.getChunks();
        }
    }

    public void setStatusText(String text) throws Exception {
        super.setStatusText(text);
        if (currentTag.equals("userOps")) {
            userOps = ValueParser.parseIntOrDefault(text, 0);
        } else if (currentTag.equals("maxDownloadDuration")) {
            maxDownloadDuration = text;
        }
    }

    public void setAttribute(String name, String value) throws Exception {
        super.setAttribute(name, value);
        if (currentTag.equals("streams") && name.equals("videoTimeDuration")) {
            videoDuration = ValueParser.parseSecondsToNanos(value);
        } else if (currentTag.equals("stream")) {
            if (name.equals("offset")) {
                streamOffset = ValueParser.parseIntOrDefault(value, 0);
                stream.setStreamOffset(streamOffset);
                streamsByOffset.put(value, stream);
            } else if (name.equals("playList")) {
                stream.setType(ValueParser.parseIntOrDefault(value, 0));
            } else if (name.equals("resolution")) {
                stream.setResolution(Resolution.parse(value));
            } else if (name.equals("audioLanguage")) {
                stream.setLanguage(value);
            } else if (name.equals("subtitleLanguage")) {
                stream.setDescription(value);
            }
        }
    }
}
