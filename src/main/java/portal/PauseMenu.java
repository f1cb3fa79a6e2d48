package portal;

/**
 * Menu shown while playback is paused.
 */
public class PauseMenu extends MenuHandler {

    public PauseMenu(Game manager, ScreenComponent overlay, MenuHandler handler) {
        super(manager,overlay,handler);
    }

    public void onNext() {
        SoundPlayer.getInstance().play(0);
        this.focusNext();
    }

    public void onPrevious() {
        SoundPlayer.getInstance().play(0);
        this.focusPrevious();
    }

    public void onSelect() {
        SoundPlayer.getInstance().play(1);
        clickSelect();
        // Item 0 resumes by hiding the menu and showing the alternate or main scene. Item 1 quits.
        // Any other index only plays the click and press feedback.
        switch (focusIndex) {
            case 0: {
                AppLog.log("user chose to resume!", 1);
                hide();
                if(manager.isAlternateMode()) {
                    manager.getSceneController().show(manager.getAlternateScene());
                } else {
                    manager.getSceneController().show(manager.getMainScene());
                }
                break;
            }
            case 1: {
                manager.quit();
                break;
            }
        }
    }

    /**
     * Shows the focused item pressed for a moment, then released.
     */
    public void clickSelect() {
        // Press, repaint, wait 250 ms, release, repaint, so the pressed state is drawn before
        // release. The calling thread is blocked for the pause.
        navigator.press(focusIndex);
        manager.getScreen().repaint();
        SceneGraphics.sleep(250l);
        navigator.release(focusIndex);
        manager.getScreen().repaint();
    }

    public void onLeft() {
    }

    public void onRight() {
    }

    public void onBack() {
    }

    protected void refresh() {
    }
}
