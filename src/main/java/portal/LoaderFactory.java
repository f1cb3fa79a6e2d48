package portal;

/** Creates feed handles from stream info. */
public interface LoaderFactory {
  /**
   * Creates a feed handle for the given stream info.
   */
  public MediaFeedGuide create(AdSlot info) throws Exception;
}
