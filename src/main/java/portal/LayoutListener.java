package portal;

/**
 * A screen that takes the remote-control keys while it is the active screen.
 */
public interface LayoutListener {
    void onLayout(int keyCode);
}
