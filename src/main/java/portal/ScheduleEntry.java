/*
 * Category-type schedule item whose title, description, id, start time, summary and index are set
 * through setters. It reports itself as a category and schedule item but not as a session or
 * content item. getChildren parses the catalog file named by getName2 under the parent's base path
 * on every call, building a new list each time. toString joins label and name with a space.
 */
package portal;

public class ScheduleEntry extends AbstractContentSource
    implements ScheduleItem
{
    private String title;
    private String description;
    private String id;
    private String startTime;
    /**
     * Written by setSummary but not read in this class, as is index.
     */
    private String summary;
    private int index;
    
    public ScheduleEntry()
    {
        super(0);
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public ElementList getChildren()
    throws Exception
    {
        CatalogXmlHandler handler = new CatalogXmlHandler();
        // Requires a parent, since getBasePath is called on it directly; parse failures reach the
        // caller.
        handler.parseFile(getName2(), (getParent()).getBasePath());
        return handler.getCatalog();
    }

    public String getCategory()
    {
        return getName2();
    }

    public boolean isCategory()
    {
        return true;
    }

    public boolean isScheduleItem()
    {
        return true;
    }

    public boolean isSession()
    {
        return false;
    }

    public boolean isContentItem()
    {
        return false;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }
    
    public String getStartTime()
    {
        return startTime;
    }

    public void setSummary(String text)
    {
        summary = text;
    }

    public void setTitle(String text)
    {
        title = text;
    }

    public void setIndex(int value)
    {
        index = value;
    }

    public void setDescription(String text)
    {
        description = text;
    }

    public void setStartTime(String text)
    {
        startTime = text;
    }
    
    public String toString()
    {
        String label = getLabel();
        String name = getName2();
        // A null label or name prints as "null" through string concatenation.
        return label + " "  + name;
    }
}
