package portal;

import java.net.URL;

/**
 * Reads one partition's chunk list:
 * <pre>&lt;chunks&gt;&lt;chunk order="1" startTimeCode="0.0" uri="..." clipInfo="..." localStorage="00001.mts"
 * fileSizeInBytes="..." bytes="..."/&gt;...&lt;/chunks&gt;</pre>
 * startTimeCode is in seconds, localStorage names the clip file the chunk is enabled as; clipInfo
 * (AACS padding) and bytes (to read, by default the size on disk) may be left out. The chunks are
 * filed under the stream's name.
 */
public class ResourceFileParser extends StatusParser {
    protected ClipList playlist = new ClipList();
    protected String streamName;
    protected int streamOffset;

    public void load(String streamName, int streamOffset, String uri) throws Exception {
        this.streamName = streamName;
        this.streamOffset = streamOffset;
        XmlLoader.loadFromUrl(new URL(uri), this);
    }

    public ClipList getPlaylist() {
        return playlist;
    }

    public void setCurrentTag(String tag) throws Exception {
        super.setCurrentTag(tag);
        if (currentTag.equals("chunk")) {
            ChunkEntry chunk = new ChunkEntry();
            chunk.setUrl(streamName);
            chunk.setStart(streamOffset);
            chunk.setMimeType("");
            chunk.setReady(false);
            playlist.addClip(chunk);
        }
    }

    public void setAttribute(String name, String value) throws Exception {
        super.setAttribute(name, value);
        if (!currentTag.equals("chunk")) {
            return;
        }
        ChunkEntry chunk = (ChunkEntry) playlist.last();
        if (name.equals("order")) {
            chunk.setOrder(ValueParser.parseIntOrDefault(value, 0));
        } else if (name.equals("startTimeCode")) {
            chunk.setLength(ValueParser.parseSecondsToNanos(value));
        } else if (name.equals("uri")) {
            chunk.setHost(value);
        } else if (name.equals("clipInfo")) {
            chunk.setMimeType(value);
        } else if (name.equals("localStorage")) {
            chunk.setPath(value);
        } else if (name.equals("fileSizeInBytes")) {
            long size = ValueParser.parseLongOrDefault(value, 0L);
            chunk.setOffset(size);
            // the bytes to read default to the size on disk
            if (chunk.getEndTime() == 0L) {
                chunk.setEnd(size);
            }
        } else if (name.equals("bytes")) {
            chunk.setEnd(ValueParser.parseLongOrDefault(value, 0L));
        }
    }
}
