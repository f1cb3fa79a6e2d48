/*
 * Collects provider entries from parsed markup. setCurrentTag starts a new ConfigEntry when it
 * sees "provider". setAttribute copies id, name, providerImage and isDefault into that entry while
 * the current tag is "provider". handleText adds the entry to the list when the text it gets is
 * "provider". An attribute can only be stored after its provider tag, because the entry does not
 * exist until then.
 */
package portal;

import java.util.ArrayList;

public class ProviderParser extends StatusParser {

    public void setCurrentTag(String tag)
            throws Exception {
        super.setCurrentTag(tag);

        // A new entry replaces the previous one, which stays in the list only if handleText has
        // already added it.
        if (tag.equals("provider")) {
            this.currentProvider = new ConfigEntry();
        }
    }

    public void handleText(String text) {
        super.handleText(text);

        // Each such call adds the current entry again, so two calls for one entry list it twice.
        if (text.equals("provider") &&
                    this.currentProvider != null) {
            this.providers.add(this.currentProvider);
        }
    }

    public void setAttribute(String name, String value)
            throws Exception {
        super.setAttribute(name, value);

        if (this.currentTag.equals("provider") &&
                    name.equals("id")) {
            this.currentProvider.setLabel(value);
        } else if (this.currentTag.equals("provider") &&
                           name.equals("name")) {
            this.currentProvider.setValue(value);
        } else if (this.currentTag.equals("provider") &&
                           name.equals("providerImage")) {
            this.currentProvider.setKey(value);
        } else if (this.currentTag.equals("provider") &&
                           name.equals("isDefault")) {
            // Only the exact string "true" enables the entry; any other value disables it.
            this.currentProvider.setEnabled(value.equals("true"));
        }
    }

    public ArrayList getProviders() {
        return this.providers;
    }

    private ArrayList providers = new ArrayList();
    private ConfigEntry currentProvider;
}
