/* Stand-in for the Blu-ray player's javax.tv.xlet.XletContext (platform API, not in any registry). */
package javax.tv.xlet;

/** What the player tells an Xlet about itself, and how the Xlet reports back. */
public interface XletContext {
    String ARGS = "javax.tv.xlet.args";

    Object getXletProperty(String key);

    void notifyDestroyed();
}
