/*
 * Builds a registry of categories from an XML document fetched from a URL, acting as the callback
 * target that XmlLoader drives with tags, text and attributes. Opening a category or resourceFile
 * tag creates a fresh object, and later attributes and description text fill in whichever object
 * was opened last. A category is added to the registry when its id attribute arrives, and a
 * resource is attached to the current category when its type attribute arrives.
 */
package portal;

import java.net.URL;

public class CategoryLoader extends StatusParser {

    /** Category collection */
    private EventRegistry categories = new EventRegistry();

    /** Current category being parsed */
    private Category currentCategory;

    /** Current resource being parsed */
    private RequestState currentResource;

    /**
     * Gets the list of categories loaded
     */
    public EventRegistry getCategories() {
        return categories;
    }

    /**
     * Attempts to load category data from the specified URL
     */
    public void loadCategories(String categoryUrl) throws CategoryLoadingException {
        try {
            URL url = new URL(categoryUrl);
            XmlLoader.loadFromUrl(url, this);
        } catch (Exception e) {
            // Any failure, whether a malformed URL or an error raised while loading, is rethrown
            // as one CategoryLoadingException that keeps the original as its cause.
            throw new CategoryLoadingException("Error loading categories.", e);
        }
    }

    public void setCurrentTag(String tagName) throws Exception {
        super.setCurrentTag(tagName);
        // The super call sets currentTag, so it must run before this check.
        if (currentTag.equals("category")) {
            currentCategory = new Category();
        } else if (currentTag.equals("resourceFile")) {
            currentResource = new RequestState();
        }
    }

    public void setStatusText(String tagValue) throws Exception {
        super.setStatusText(tagValue);

        if (currentTag.equals("description")) {
            // Description text that arrives before any category tag is dropped instead of failing.
            if (currentCategory != null) {
                currentCategory.setDescription(tagValue);
            }
        }
    }

    public void setAttribute(String attributeName, String attributeValue)
            throws Exception {
        super.setAttribute(attributeName, attributeValue);

        if (currentTag.equals("category")) {
            if (attributeName.equals("name")) {
                currentCategory.setName(attributeValue);
            } else if (attributeName.equals("id")) {
                // Ids are lowercased, so "News" and "news" produce the same id.
                String id = attributeValue.toLowerCase();
                currentCategory.setId(id);
                // Each id attribute triggers one add; a category with no id attribute is never
                // added here.
                categories.add(currentCategory);
            } else if (attributeName.equals("displaySequence")) {
                // The value 1 is passed as the fallback when the attribute cannot be read as an
                // int.
                currentCategory.setDisplaySequence(ValueParser.parseIntOrDefault(attributeValue, 1));
            } else if (attributeName.equals("type")) {
                currentCategory.setType(attributeValue);
            }
        } else if (currentTag.equals("resourceFile")) {
            if (attributeName.equals("type")) {
                currentResource.setErrorMessage(attributeValue);
                // A resourceFile tag that appears before any category leaves currentCategory null,
                // so either add call would throw.
                if (attributeValue.equals("ModuleXml")) {
                    currentCategory.addModuleResource(attributeValue,
                            currentResource);
                } else {
                    currentCategory.addResource(attributeValue, currentResource);
                }
            } else if (attributeName.equals("uri")) {
                currentResource.setName(attributeValue);
            } else if (attributeName.equals("fileSizeInBytes")) {
                currentResource.setSource(attributeValue);
            } else if (attributeName.equals("localStorage")) {
                currentResource.setTarget(attributeValue);
            }
        }
    }
}
