package portal;

/**
 * A frame clock with a fixed interval. Its owner ticks it once for each interval that has passed,
 * and each tick advances one frame; frames that were skipped in between are not drawn.
 */
abstract class FrameTicker {
  private final int interval;
  private long lastTick;

  FrameTicker(int intervalMs) {
    this.interval = intervalMs;
  }

  /**
   * Does the work of one frame.
   */
  protected abstract void advanceFrame();

  long getFrameInterval() {
    return interval;
  }

  /**
   * Returns true while a whole interval has passed since the last tick, so the next frame is
   * already due.
   */
  boolean isDue() {
    return System.currentTimeMillis() - lastTick >= interval;
  }

  /**
   * Advances one frame after skippedFrames frames that were not drawn.
   */
  boolean tick(int skippedFrames) {
    lastTick = System.currentTimeMillis();
    advanceFrame();
    return true;
  }
}
