package portal;

/**
 * A catalog category read from the category or module XML: its ModuleXml resource lists its
 * children, its other resources are its images. The publish date is its start time.
 */
public class Category extends ScheduleEntry
{
    private String basePath;
    private int displaySequence;
    private String type;
    private String releaseDate;

    /**
     * The name is also the label the A-Z sort compares.
     */
    public void setName(String name)
    {
        super.setName(name);
        setLabel(name);
    }

    public void setBasePath(String basePath)
    {
        this.basePath = basePath;
    }

    public void setDisplaySequence(int displaySequence)
    {
        this.displaySequence = displaySequence;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setPublishDate(String date)
    {
        setStartTime(date);
    }

    public void setReleaseDate(String date)
    {
        releaseDate = date;
    }

    public String getReleaseDate()
    {
        return releaseDate;
    }

    /** The ModuleXml resource, read by getChildren. */
    public void addModule(String type, RequestState module)
    {
        setParent(type, module);
    }

    public void addModuleResource(String type, RequestState module)
    {
        setParent(type, module);
    }

    public void addImage(String type, RequestState image)
    {
        addProperty(type, image);
    }

    public void addResource(String type, RequestState resource)
    {
        addProperty(type, resource);
    }
}
