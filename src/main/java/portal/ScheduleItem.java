package portal;

/**
 * Interface for items with sub items.
 */
public interface ScheduleItem extends ContentSource
{
	public String getId();
	public ElementList getChildren() throws Exception;
	public void setTitle(String value);
	public String getTitle();
	public String getDescription();
	/**
	 * Returned as a string. DateOrderComparator parses it when ordering items.
	 */
	public String getStartTime();
	/** The name its content offsets are listed under in the guide. */
	public String getCategory();

}
