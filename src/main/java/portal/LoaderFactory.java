package portal;

/** Creates feed handles from stream info. */
public interface LoaderFactory {
  /**
   * Creates a feed handle for the given stream info.
   */
  public ContentSource2 create(StreamInfo2 info) throws Exception;
}
