package portal;

import java.util.ArrayList;

/**
 * A loaded guide: its feed id, version, the category file and the offsets each category and
 * subcategory may show.
 */
public interface MediaFeedGuide {
    public String getName();

    public String getUri();

    /** How many contents are played in a row (an ad slot's ads). */
    public int getCount();

    public RequestState getResourceFile();

    public boolean hasEntry(String path);

    public ArrayList getTracks(String idPath);

    public boolean setProperty(String categoryId, String subcategoryId);

    public ArrayList getItems(String categoryId, String subcategoryId);
}
