/*
 * Parses like its superclass and also records the id attribute of any guid tag. The last one seen
 * wins, and it stays empty if none is seen.
 */
package portal;

public class GuidAttribute extends StatusParser {
    private String guid = "";


    public void setAttribute(String attName, String attValue) throws Exception {
        super.setAttribute(attName, attValue);
        if (currentTag.equals("guid") && attName.equals("id")) {
            guid = attValue;
        }
    }


    public String getGuid() {
        return guid;
    }
}
