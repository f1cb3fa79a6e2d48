/*
 * Collects each text passed to setStatusText while the current tag is rssFeedItem into a list, in
 * call order.
 */
package portal;

import java.util.ArrayList;

public class RssFeedHandler extends BaseParser {
    private ArrayList items = new ArrayList();

    public void setStatusText (String text) {
        if (currentTag.equals("rssFeedItem")) {
            items.add(text);
        }
    }

    public ArrayList getItems() {
        return items;
    }
}
