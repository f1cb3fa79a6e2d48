/*
 * Parses a media feed guide as a streaming parser. The base class tracks currentTag while
 * attribute and text callbacks record feed id, guide version, resource file details and playback
 * limits. Offset lists are filed under lowercase category keys, and under subcategory entries
 * while a subcategory element is open. Lookups afterwards read from the same section table.
 */
package portal;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class ContentMetadataParser extends StatusParser implements MediaFeedGuide {
    private RequestState resourceInfo;
    private String feedId;
    private String guideVersion;
    private int contentViewCount;
    private int maxRebufferEvents;
    private int maxRebufferDuration;
    private int userOps;
    private Hashtable sectionsByName = new Hashtable();
    private String categoryId;
    private String subcategoryId;
    private boolean debug;

    public ContentMetadataParser() {
        resourceInfo = new RequestState();
    }

    public void setAttribute(String name, String value) throws Exception {
        super.setAttribute(name, value);

        // Attributes are matched by the element that is currently open, so the same attribute name
        // (for example "id") goes to a different field depending on the tag.
        if (currentTag.equals("mfeed")) {
            if (name.equals("id")) {
                this.feedId = value;
            }
        } else if (currentTag.equals("guide")) {
            if (name.equals("version")) {
                this.guideVersion = value;
            }
        } else if (currentTag.equals("resourceFile")) {
            if (name.equals("uri")) {
                resourceInfo.setName(value);
            } else if (name.equals("fileSizeInBytes")) {
                resourceInfo.setSource(value);
            }
        } else if (currentTag.equals("category")) {
            if (name.equals("id")) {
                this.categoryId = value;
            }
        } else if (currentTag.equals("subcategory")) {
            if (name.equals("id")) {
                this.subcategoryId = value;
            }
        }
    }

    public void handleText(String name) {
        super.handleText(name);

        // Clearing subcategoryId when a subcategory element is reported here means later offsets
        // fall back to the enclosing category rather than the last subcategory.
        if (name.equals("subcategory")) {
            this.subcategoryId = null;
        }
    }

    public void setStatusText(String text) throws Exception {
        super.setStatusText(text);

        if (currentTag.equals("contentViewCount")) {
            this.contentViewCount = ValueParser.parseIntOrDefault(text, 0);
        } else if (currentTag.equals("maxRebufferEvents")) {
            this.maxRebufferEvents = ValueParser.parseIntOrDefault(text, 0);
        } else if (currentTag.equals("maxRebufferDuration")) {
            // The duration is parsed as a float and truncated, so "2.9" becomes 2. Unparseable
            // text yields 0.
            this.maxRebufferDuration = (int) ValueParser.parseFloatOrDefault(text, 0.0F);
        } else if (currentTag.equals("userOps")) {
            this.userOps = ValueParser.parseIntOrDefault(text, 0);
        } else if (currentTag.equals("offsets")) {
            // Offsets go to the open subcategory if there is one, otherwise to the open category.
            // Offsets that appear outside both are ignored.
            if (subcategoryId != null) {
                final LookupNode lookupNode = getOrCreateSubsection(categoryId, subcategoryId);
                if (lookupNode != null) {
                    lookupNode.setItems(parseOffsets(text));
                }
            } else if (categoryId != null) {
                final LookupNode section = getOrCreateSection(categoryId);
                if (section != null) {
                    section.setItems(parseOffsets(text));
                }
            }
        } else if (currentTag.equals("debug")) {
            debug = ValueParser.parseBooleanOrDefault(text, false);
        }
    }

    public RequestState getResourceFile() {
        return resourceInfo;
    }

    public String getName() {
        return feedId;
    }

    public String getUri() {
        return guideVersion;
    }

    public int getCount() {
        return contentViewCount;
    }

    public boolean hasEntry(String path) {
        return sectionsByName.containsKey(path.toLowerCase());
    }

    /**
     * This goes through getOrCreateSection, so asking for an unknown path stores a new empty
     * section, and hasEntry returns true for that path afterwards.
     */
    public ArrayList getTracks(String idPath) {
        final LookupNode lookupNode = getOrCreateSection(idPath.toLowerCase());
        return lookupNode != null ? lookupNode.getItems() : null;
    }

    /**
     * Checks whether the category contains an entry for the subcategory.
     *
     * @param categoryId    Category identifier
     * @param subcategoryId Subcategory identifier
     * @return true, if association exists
     */
    public boolean setProperty(String categoryId, String subcategoryId) {
        final LookupNode section = getOrCreateSection(categoryId.toLowerCase());
        return section != null && section.hasEntry(subcategoryId);
    }

    public ArrayList getItems(String categoryId, String subcategoryId) {
        final LookupNode section = getOrCreateSection(categoryId.toLowerCase());
        if (section != null) {
            final LookupNode lookupNode = section.getEntry(subcategoryId);
            return lookupNode != null ? lookupNode.getItems() : null;
        }
        return null;
    }

    /**
     * Splits on commas and parses each token as an int. StringTokenizer skips empty tokens, so
     * "10,,20" gives [10, 20]. Any bad token, including one with spaces such as "10, 20", makes
     * the whole result an empty list.
     */
    private ArrayList parseOffsets(String state) {
        final ArrayList offsets = new ArrayList();
        final StringTokenizer tokenizer = new StringTokenizer(state, ",");
        while (tokenizer.hasMoreTokens()) {
            try {
                final String token = tokenizer.nextToken();
                final int offset = Integer.parseInt(token);
                offsets.add(new Integer(offset));
            } catch (Throwable ignore) {
                return new ArrayList();
            }
        }
        return offsets;
    }

    private LookupNode getOrCreateSection(String categoryId) {
        // Keys are always lowercased, so "News" and "news" share one section.
        LookupNode section = (LookupNode) sectionsByName.get(categoryId.toLowerCase());
        if (section == null) {
            section = new LookupNode();
            sectionsByName.put(categoryId.toLowerCase(), section);
        }
        return section;
    }

    private LookupNode getOrCreateSubsection(String categoryId, String subcategoryId) {
        final LookupNode section = getOrCreateSection(categoryId);
        LookupNode subsection = section.getEntry(subcategoryId);
        if (subsection == null) {
            subsection = new LookupNode();
            // New subsections are stored under the lowercased subcategory id.
            section.putEntry(subcategoryId.toLowerCase(), subsection);
        }
        return subsection;
    }
}
