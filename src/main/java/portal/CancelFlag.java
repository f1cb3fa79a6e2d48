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
   * Finishes the controller only while it buffers before playback.
   */
  public void handleEvent(StreamingController controller) {
    if (controller.isBufferingBeforePlayback()) {
      controller.finish();
    }
  }
}
