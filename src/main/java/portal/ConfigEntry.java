/*
 * Holds one mutable configuration entry: a key, a value, an optional label and an enabled flag.
 * Each starts out null or false.
 */
package portal;

public class ConfigEntry {
    protected String value;
    protected String label = null;
    protected String key;
    protected boolean enabled;


    public ConfigEntry() {
        value = null;
        key = null;
        enabled = false;
    }


    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    public String getLabel() {
        return label;
    }


    /**
     * The parameter is named uri, but it is stored as the label and returned by getLabel.
     */
    public void setLabel(String uri) {
        this.label = uri;
    }


    public String getKey() {
        return key;
    }


    public void setKey(String key) {
        this.key = key;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
