package portal;

/**
 * interface is used to toggle pause
 */
public interface PauseToggle {
    /**
     * Implementations decide which direction the toggle may go.
     */
    void togglePause();
}
