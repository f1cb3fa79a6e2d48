package portal;

/**
 * Reads the first line of a text file given by its path.
 */
public class TextFileReader extends FileLineStore {
   public TextFileReader(String path) {
      super(null, path);
   }

   /**
    * Returns null when the file is missing or empty.
    */
   public String getFirstLine() throws Exception {
      java.util.ArrayList lines = readLines();
      return lines.isEmpty() ? null : (String) lines.get(0);
   }
}
