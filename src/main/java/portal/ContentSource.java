package portal;

/**
 * A node of the catalog: a category or a content item, with its typed resources.
 */
public interface ContentSource
{
	/** The lowercased id, the key lists find it by. */
	public String getKey();
	public String getId();
	public String getName();
	public String getName2();
	public String getLabel();
	/** A hidden category is shown as absent. */
	public boolean isEnabled();
	/** An inactive content item is shown as absent. */
	public boolean isActive();
	public boolean isCategory();
	public boolean isSession();
	public boolean isScheduleItem();
	public boolean isContentItem();
	public int getPropertyCount();
	public RequestState getProperty(String type);
	public RequestState getPropertyAt(int index);
}
