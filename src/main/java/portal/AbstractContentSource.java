package portal;

public abstract class AbstractContentSource implements ContentSource {

    /**
     * State 0 reads as open and 1 as closed. Any other value is neither.
     */
    private int state;
    private String name;
    private String label;
    private ResourceFile parent;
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

    public ResourceFile getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public ResourceFile getChild(int i) {
        return children.getResource(i);
    }

    public ResourceFile getChildByName(String key) {
        return children.getResourceByKey(key);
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
    public void setParent(String name, ResourceFile parent) {
        this.parent = parent;
    }

    /**
     * Children are stored under name, which is what getChildByName looks up.
     */
    public void addChild(String name, ResourceFile child) {
        children.addResource(name,child);
    }
}
