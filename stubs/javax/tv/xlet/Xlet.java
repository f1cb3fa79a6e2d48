/* Stand-in for the Blu-ray player's javax.tv.xlet.Xlet (platform API, not in any registry). */
package javax.tv.xlet;

/** The life-cycle a player drives. */
public interface Xlet {
    void initXlet(XletContext context) throws XletStateChangeException;

    void startXlet() throws XletStateChangeException;

    void pauseXlet();

    void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
