package portal;

/**
 * Runs the owner's frame hook once per tick at the given delay.
 */
class CallbackTask extends FrameTicker {
  private final PortalApplication owner;

  CallbackTask(PortalApplication owner, int delayMs) {
    super(delayMs);
    this.owner = owner;
  }

  /**
   * Called on every tick, and does nothing besides the owner's frame update. It must not call
   * updateApplication, which ticks this clock again before it records the frame.
   */
  protected void advanceFrame() {
    this.owner.onFrame();
  }
}
