/*
 * Declares one no-argument refresh callback that implementers run when asked.
 */
package portal;

public interface Refreshable
{
    void refresh();
}
