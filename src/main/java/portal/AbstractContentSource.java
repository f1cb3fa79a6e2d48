package portal;

public abstract class AbstractContentSource implements ContentSource {

    /**
     * State 0 reads as open and 1 as closed. Any other value is neither.
     */
    private int state;
    private String name;
    private String label;
    private RequestState parent;
    private ResourceList children;

    public AbstractContentSource(int state) {
        this.state = state;
        children = new ResourceList();
    }

    public boolean isOpen() {
        return state==0;
    }

    public boolean isClosed() {
        return state==1;
    }

    public RequestState getParent() {
        return parent;
    }

    public int getPropertyCount() {
        return children.size();
    }

    public RequestState getPropertyAt(int i) {
        return children.getResource(i);
    }

    public RequestState getProperty(String key) {
        return children.getResourceByKey(key);
    }

    /** The key lists find this node by: its id in lowercase. */
    public String getKey() {
        return getId() == null ? null : getId().toLowerCase();
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isActive() {
        return true;
    }

    public String getName2() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The name argument is ignored; only parent is kept.
     */
    public void setParent(String name, RequestState parent) {
        this.parent = parent;
    }

    /**
     * Children are stored under name, which is what getProperty looks up.
     */
    public void addProperty(String name, RequestState child) {
        children.addResource(name,child);
    }
}
