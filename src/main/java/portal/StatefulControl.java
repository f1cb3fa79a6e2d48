/*
 * Contract for a startable, stoppable control holding a string value.
 */
package portal;

public interface StatefulControl {
    void start();
    void stop();
    void setValue(String value);
    String getValue();
    boolean isEnabled();
}
