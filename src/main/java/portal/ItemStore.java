package portal;

/**
 * Receives what XmlParser reads: each start tag, each attribute, each text and each end tag
 * (or empty tag) by name.
 */
public interface ItemStore {
   public void setCurrentTag(String tag) throws Exception;

   public void setAttribute(String name, String value) throws Exception;

   public void setStatusText(String text) throws Exception;

   public void handleText(String tag);
}
