/*
 * Parses an index XML document loaded from a URL and turns the attributes of each resourceFile
 * element into a PlaybackTiming. Attributes arrive one at a time through setAttribute. A type
 * attribute starts a new resource, and that resource receives the later attributes. Index images
 * are added to the queue as primary listeners and chapter images as secondary ones; other types
 * are built but not queued. Attributes that come before any type attribute update whichever
 * resource is still held, or are dropped if there is none.
 */
package portal;

import java.net.URL;

public class IndexXmlParser extends StatusParser {
	private PairedEventQueue thumbnailSet = new PairedEventQueue();
	
	private String baseUri;
	private PlaybackTiming currentResource;

  public IndexXmlParser() {
	}
  
  public PairedEventQueue getThumbnailSet() {
		return thumbnailSet;
  }
	
	public void parseUrl(String urlString) throws Exception {
    URL url = new URL(urlString);
    XmlLoader.loadFromUrl(url, this, false);
  }
  
	public void setAttribute(String name, String value) throws Exception {
		super.setAttribute(name, value);
		if (currentTag.equals("resources")) {
			if (name.equals("xml:base")) {
				// The base stays set for every later resource uri in the document.
				baseUri = value;
			}
		} else if (currentTag.equals("resourceFile")) {
			if (name.equals("type")) {
				currentResource = new PlaybackTiming();
				currentResource.setType(value);
				if (value.equals("VideoIndexImage")) {
					thumbnailSet.addPrimaryListener(currentResource);
				} else if (value.equals("VideoChapterImage")) {
					thumbnailSet.addSecondaryListener(currentResource);
				}
			} else if (name.equals("order")) {
				if (currentResource != null) {
					// A non-numeric order throws NumberFormatException out of setAttribute.
					currentResource.setIndex(Integer.parseInt(value));
				}
			} else if (name.equals("startTimeCode") || name.equals("startTime")) {
				if (currentResource != null) {
					// The value is in seconds, so "1.5" becomes 1500000000; an unparseable value
					// becomes 0.
					long time = ValueParser.parseSecondsToNanos(value);
					currentResource.setTime(time);
				}
			} else if (name.equals("uri")) {
				if (currentResource != null) {
					StringBuffer buf = new StringBuffer();
					// A slash is added only when the base lacks one: base "a" and uri "b.jpg" give
					// "a/b.jpg".
					if (baseUri != null) {
						buf.append(baseUri);
						if (!baseUri.endsWith("/")) {
							buf.append("/");
						}
					}
					buf.append(value);
					currentResource.setUri(buf.toString());
				}
			} else if (name.equals("fileSizeInBytes")) {
				if (currentResource != null) {
					currentResource.setFileSize(value);
				}
			} else if (name.equals("localStorage")) {
				if (currentResource != null) {
					currentResource.setLocalStorage(value);
				}
			}
		} else if (currentTag.equals("speed")) {
			if (name.equals("step")) {
				// A missing or non-numeric step is recorded as 1.
				thumbnailSet.addPendingId(ValueParser.parseIntOrDefault(value, 1));
			}
		}
	}
}
