/*
 * Parses a playlist document pulled from a URL, with this object acting as the XML loader's
 * callback handler. Text and attributes of guide, streams, userOps and maxDownloadDuration collect
 * into fields. Each new stream element is seeded from those fields, so those values must appear
 * before the streams they apply to. Partition elements attach to the most recent stream. getStream
 * then looks streams up afterwards by offset.
 */
package portal;

import java.net.URL;
import java.util.Hashtable;

/**
 * Receives tag, text and attribute callbacks and builds one PartitionedMediaStream per "stream" element,
 * indexed by that element's raw offset attribute.
 */
public class PlaylistLoader extends BaseParser {
  /**
   * Records the position and title before parsing, because every stream created during the parse
   * copies them.
   */
  public void load(int pos, String title, String playlist) throws Exception {
    this.index = pos;
    this.name = title;

    URL url = new URL(playlist);
    XmlLoader.loadFromUrl(url, this, false);
  }

  /**
   * Keys are the raw offset attribute text, so a stream is found only when its attribute was
   * written as plain decimal (offset="7", not "07").
   */
  public PlaylistItem getStream(int offset) {
    return (PlaylistItem)streamsByOffset.get(String.valueOf(offset));
  }

  public void setCurrentTag(String currentTag) throws Exception {
    super.setCurrentTag(currentTag);

    // Seeds the stream from values read so far: videoDuration becomes the time offset,
    // maxDownloadDuration the resolution name, userOps the start order, index the first chunk
    // order, title and layoutName the title and subtitle.
    if (this.currentTag.equals("stream")) {
      this.stream = new PartitionedMediaStream();
      this.stream.setTimeOffset(this.videoDuration);
      this.stream.setResolutionName(this.maxDownloadDuration);
      this.stream.setStartOrder(this.userOps);
      this.stream.setFirstChunkOrder(this.index);
      this.stream.setTitle(this.name);
      this.stream.setSubtitle(this.layoutName);

    } else if (this.currentTag.equals("partition")) {
      // Appends to the current stream, so a partition before any stream element hits a null stream
      // and throws NullPointerException.
      this.partition = new ResourceEntry();
      this.stream.addPartition(this.partition);
    }
  }

  public void setStatusText(String statusText) throws Exception {
    super.setStatusText(statusText);
    // The text is parsed with 0 passed as the fallback value, and only the latest userOps element
    // counts for streams created after it.
    if (this.currentTag.equals("userOps"))
      this.userOps = ValueParser.parseIntOrDefault(statusText, 0);
    else if (this.currentTag.equals("maxDownloadDuration"))
      this.maxDownloadDuration = statusText;
  }

  public void setAttribute(String name, String value) throws Exception {
    super.setAttribute(name, value);

    if ((this.currentTag.equals("guide")) && (name.equals("streamsLayout"))) {
      this.layoutName = value;
    }

    if ((this.currentTag.equals("streams")) && (name.equals("videoTimeDuration"))) {
      float duration = ValueParser.parseFloatOrDefault(value, 0.0F);
      // Seconds are scaled to nanoseconds, so videoTimeDuration="2.5" gives 2,500,000,000.
      this.videoDuration = (long)(duration * 1.0E+009F);
    }

    // Attributes arrive after setCurrentTag has created the stream, so this.stream is the element
    // being read.
    if (this.currentTag.equals("stream")) {
      if (name.equals("offset")) {
        int offset = ValueParser.parseIntOrDefault(value, 0);
        this.stream.setStreamOffset(offset);

        // Registered under the original string, not the parsed int; see getStream.
        this.streamsByOffset.put(value, this.stream);

      } else if (name.equals("playList")) {
        int length = ValueParser.parseIntOrDefault(value, 0);
        this.stream.setStreamLength(length);

      } else if (name.equals("resolution")) {
        Resolution res = Resolution.parse(value);
        this.stream.setResolution(res);

      } else if (name.equals("bitRate")) {
        this.stream.setUrl(value);

      } else if (name.equals("audioLanguage"))
        this.stream.setEncoding(value);
      else if (name.equals("subtitleLanguage"))
        this.stream.setCodec(value);
      else if (name.equals("loopPlayItem")) {
        int chunkOrder = ValueParser.parseIntOrDefault(value, 0);
        this.stream.setLastChunkOrder(chunkOrder);

      } else if (name.equals("loopDuration")) {
        // loopDuration is converted to nanoseconds, like the other durations here.
        long duration = ValueParser.parseSecondsToNanos(value);
        this.stream.setDuration(duration);

      } else if (name.equals("xml:base"))
        this.baseUri = value;
    }
    else if (this.currentTag.equals("partition"))
    {
      if (name.equals("startOrder")) {
        int startOrder = ValueParser.parseIntOrDefault(value, 0);
        this.partition.setIndex(startOrder);

      } else if (name.equals("startTimeCode")) {
        float startTime = ValueParser.parseFloatOrDefault(value, 0.0F);
        // startTimeCode is scaled by 1e9 the same way as videoTimeDuration before being stored as
        // the partition size.
        this.partition.setSize((long)(startTime * 1.0E+009F));

      } else if (name.equals("type"))
        this.partition.setType(value);
      else if (name.equals("uri"))
        this.partition.setUri(resolveUri(value));
      else if (name.equals("fileSizeInBytes"))
        this.partition.setFileSize(value);
      else if (name.equals("localStorage")) {
        // Rewritten through toMtsName, while uri goes through resolveUri.
        this.partition.setLocalStorage(toMtsName(value));
      }
    }
  }

  private String toMtsName(String uri)
  {
    if (uri.endsWith("m2ts")) {
      // Cuts at the first dot, so "clip.m2ts" gives "clip.mts" but "a.b.m2ts" gives "a.mts". A
      // name ending in m2ts with no dot makes substring throw.
      String base = uri.substring(0, uri.indexOf("."));
      return base + ".mts";
    }
    return uri;
  }

  private String resolveUri(String uri)
  {
    // baseUri comes from the last xml:base seen on a stream element and stays set for later
    // streams that lack one.
    if (this.baseUri == null) {
      return uri;
    }
    StringBuffer buf = new StringBuffer();
    buf.append(this.baseUri);
    if (!(this.baseUri.endsWith("/"))) {
      buf.append("/");
    }
    buf.append(uri);
    return buf.toString();
  }

  private int index;
  private String name;
  private String baseUri;
  private String layoutName;
  private PartitionedMediaStream stream;
  private ResourceEntry partition;
  /**
   * Maps raw offset attribute text to its stream.
   */
  private Hashtable streamsByOffset = new Hashtable();

  private int userOps;

  private String maxDownloadDuration;

  private long videoDuration;
}
