package portal;

import java.net.URL;
import java.util.ArrayList;

/**
 * Reads the clip info of a chunk:
 * <pre>&lt;clipInfo aacs="true" oneUnitOffset="6144"&gt;&lt;entry timestamp="..." packets="..."/&gt;...&lt;/clipInfo&gt;</pre>
 * oneUnitOffset is the byte offset of an aligned unit in the chunk stream; each entry gives the
 * byte position in the server stream (timestamp) where removed packets (packets, counted in
 * 192-byte source packets) are put back.
 */
public class ClipInfoParser extends StatusParser {
	private boolean aacs;
	private int oneUnitOffset;
	private ArrayList entries = new ArrayList();

	/**
	 * Loads the clip info at the URL; a null or empty URL means a chunk without clip info.
	 * @return the time spent loading in milliseconds.
	 */
	public long loadUrl(String url) throws Exception {
		if (url == null || url.length() == 0) {
			return 0;
		}
		return XmlLoader.loadFromUrl(new URL(url), this);
	}

	public void setCurrentTag(String tag) throws Exception {
		super.setCurrentTag(tag);
		if (tag.equals("entry")) {
			entries.add(new ClipInfoEntry());
		}
	}

	public void setAttribute(String name, String value) throws Exception {
		super.setAttribute(name, value);
		if (currentTag.equals("clipInfo")) {
			if (name.equals("aacs")) {
				aacs = ValueParser.parseBooleanOrDefault(value, false);
			} else if (name.equals("oneUnitOffset")) {
				oneUnitOffset = ValueParser.parseIntOrDefault(value, 0);
			}
		} else if (currentTag.equals("entry")) {
			ClipInfoEntry entry = (ClipInfoEntry) entries.get(entries.size() - 1);
			if (name.equals("timestamp")) {
				entry.setTimestamp(ValueParser.parseLongOrDefault(value, 0L));
			} else if (name.equals("packets")) {
				entry.setIndex(ValueParser.parseIntOrDefault(value, 0));
			}
		}
	}

	/**
	 * The entries, as ClipInfoEntry in stream order.
	 */
	public ArrayList getEntries() {
		return entries;
	}

	public boolean isAacs() {
		return aacs;
	}

	public int getOneUnitOffset() {
		return oneUnitOffset;
	}
}
