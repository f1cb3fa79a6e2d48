package portal;

/** Source of offset, length and start arrays. */
public abstract class ArraySource {
  /** Returns the offsets. */
  public abstract int[] getOffsets();
  /** Returns the lengths. */
  public abstract int[] getLengths();
  /** Returns the starts. */
  public abstract int[] getStarts();
}
