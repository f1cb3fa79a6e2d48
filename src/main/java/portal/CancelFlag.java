package portal;

public class CancelFlag implements EventHandler {
  private boolean cancelled;
  
  public CancelFlag() {
    super();
  }

  public void handleStart() {
    cancelled = true;
  }

  /**
   * Finishes the controller only while it is seeking.
   */
  public void handleEvent(PlaybackController2 controller) {
    if (controller.isSeeking()) {
      controller.finish();
    }
  }
}
