/*
 * Declares one callback receiving a status string and one no-argument completion callback.
 */
package portal;

public interface StatusListener {
    void onStatus(String str);

    void onDone();
}
