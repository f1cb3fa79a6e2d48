package portal;

import java.io.File;
import java.util.StringTokenizer;

import javax.tv.xlet.Xlet;

/**
 * Locates the perm file of an Xlet, derived from its class name.
 */
public class PermFileLocator {

    /** Path of the perm file. */
    private String permFilePath;

    /** Text file holding the perm data. */
    private TextFileReader permStore;

    /** class name of this Xlet. */
    private String className;

    /**
     * Constructor.
     */
    public PermFileLocator(Xlet xlet) {
        // This is the fully qualified name, such as "com.x.MyXlet".
        className = xlet.getClass().getName();
        resolvePaths();
    }

    /**
     * Resolve the location of the permStore from the package path.
     */
    private void resolvePaths() {

        String fileSep = File.separator;
        String buff = "";

        // iterate path parts
        StringTokenizer stTokens = new StringTokenizer(className, ".");
        int nPathTokens = stTokens.countTokens();
        int nCount = 0;

        // All tokens except the last become directories, each followed by a separator.
        // "com.x.MyXlet" gives "com/x/" where the separator is '/'.
        while (stTokens.hasMoreTokens() && nCount < nPathTokens - 1) {
            buff += stTokens.nextToken();
            buff += fileSep;
            nCount++;
        }
        // grab class name for final path part
        String className = stTokens.nextToken();

        // The prefix already ends in a separator and another is appended, giving
        // "com/x//bluray.MyXlet.perm". A class in the default package gives "/bluray.MyXlet.perm".
        buildPermFilePath(buff, className);
        permStore = new TextFileReader(permFilePath);
    }

    /**
     * Read the first line of the permStore.
     */
    public String readPermData() {
        // Any exception, including an unreadable file, prints a stack trace and yields null.
        try {
            TextFileReader reader = getPermStore();
            String nextLine = reader.getFirstLine();
            return nextLine;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Return location to which we will read and write our entries.
     */
    public TextFileReader getPermStore() {
        return permStore;
    }

    /**
     * Assemble the path of our permanent store.
     * 
     * @param path The beginning part of the full file reference
     * @param fileName The name of the file to be created
     */
    private void buildPermFilePath(String path, String fileName) {
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        sb.append(File.separator);
        sb.append("bluray");
        sb.append(".");
        sb.append(fileName);
        sb.append(".perm");

        permFilePath = sb.toString();
    }

}
