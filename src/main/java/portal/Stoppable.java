/*
 * Declares a single release() method taking nothing and returning nothing.
 */
package portal;

public interface Stoppable {
    void release();
}
