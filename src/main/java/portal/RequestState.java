package portal;

import java.util.HashMap;

/**
 * Tracks a request's name, source, target and error text, along with named properties.
 */
public class RequestState {
    private String name;
    private String source;
    private String target;
    private boolean cancelled;
    private boolean finished;
    private boolean failed;
    private String errorMessage;
    private HashMap properties;


    public RequestState() {
        // The flags start false. A property that was never set reads as null.
        properties = new HashMap();
        cancelled = false;
        finished = false;
        failed = false;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setSource(String source) {
        this.source = source;
    }


    public void setTarget(String target) {
        this.target = target;
    }


    public String getName() {
        return name;
    }


    public String getSource() {
        return source;
    }


    public String getTarget() {
        return target;
    }


    public String getErrorMessage() {
        return errorMessage;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }


    public Object getProperty(String name) {
        return properties.get(name);
    }

    /** The resource type of a catalog resourceFile, kept as the error text. */
    public void setType(String type) {
        this.errorMessage = type;
    }

    public String getType() {
        return errorMessage;
    }

    /** The uri of a catalog resourceFile, kept as the name. */
    public void setUri(String uri) {
        this.name = uri;
    }

    public void setFileSize(String size) {
        this.source = size;
    }

    public void setLocalStorage(String fileName) {
        this.target = fileName;
    }

    /** The uri of the resource. */
    public String getData() {
        return name;
    }

    /** The uri of the resource, the location its children are read from. */
    public String getBasePath() {
        return name;
    }
}
