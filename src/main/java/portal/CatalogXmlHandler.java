/*
 * Builds an ElementList catalog of categories and content items from an XML feed loaded by URL, as
 * StatusParser callbacks fire. setCurrentTag opens a category, contentItem, resourceFile or
 * navigation object, and setAttribute and setStatusText fill in whichever object is open.
 * handleText closes categories and content items and files a content item's ModuleXml resources
 * under a layout key. The inCategory and inContentItem flags and the current* fields are shared by
 * these callbacks, so they rely on being called in document order. A guide element's streamsLayout
 * attribute decides the ContentStream subclass and the layout-key format for every contentItem
 * that follows it.
 */
package portal;

import java.net.URL;

public class CatalogXmlHandler extends StatusParser
{

    /**
     * Prefix given to parseFile and handed to every Category opened during that parse.
     */
    private String basePath;
    /**
     * At most one of inCategory and inContentItem is true: starting either element clears the
     * other, and closing an element clears its own flag.
     */
    private boolean inCategory;
    private boolean inContentItem;
    /**
     * Receives each category when its id attribute arrives and each content item when its
     * contentID attribute arrives; an element without that attribute is never added.
     */
    private ElementList catalog;
    private Category currentCategory;
    private ContentStream currentContent;
    private RequestState currentResource;
    private Credentials currentNavigation;
    /**
     * 0 means plain ContentStream, 1 optimized (OptimizedStrategy) and 2 partitioned
     * (PartitionedStreamSource); it is set from a guide element and kept for the rest of the
     * parse.
     */
    private int streamsLayout;

    public CatalogXmlHandler()
    {
        streamsLayout = 0;
        catalog = new ElementList();
    }

    public ElementList getCatalog()
    {
        return catalog;
    }

    /**
     * basePath is stored before loading because setCurrentTag reads it for each new Category
     * during the load; the URL constructor throws on a malformed feedUrl.
     */
    public void parseFile(String basePath, String feedUrl)
        throws Exception
    {
        this.basePath = basePath;
        URL url = new URL(feedUrl);
        XmlLoader.loadFromUrl(url, this, false);
    }

    public void setCurrentTag(String tag)
        throws Exception
    {
        // The branches below test the inherited currentTag rather than tag, so the super call has
        // to come first.
        super.setCurrentTag(tag);
        if(currentTag.equals("category"))
        {
            inCategory = true;
            inContentItem = false;
            currentCategory = new Category();
            currentCategory.setBasePath(basePath);
        } else
        if(currentTag.equals("contentItem"))
        {
            inContentItem = true;
            inCategory = false;
            // The layout from an earlier guide element picks the subclass; for example, with
            // streamsLayout 2 each contentItem becomes a PartitionedStreamSource.
            if(streamsLayout == 1)
                currentContent = new OptimizedStrategy();
            else
            if(streamsLayout == 2)
                currentContent = new PartitionedStreamSource();
            else
                currentContent = new ContentStream();
        } else
        if(currentTag.equals("resourceFile"))
            currentResource = new RequestState();
        else
        if(currentTag.equals("navigation"))
        {
            // The Credentials become the listener of the open content item, if there is one; its
            // username comes from the type attribute and its password from the element's text.
            currentNavigation = new Credentials();
            if(currentContent != null)
                currentContent.setListener(currentNavigation);
        }
    }

    /**
     * Treats tag as an element that has ended: it closes the open category or content item and
     * drops the reference, and files a ModuleXml resource that ends inside a content item.
     */
    public void handleText(String tag)
    {
        super.handleText(tag);
        if(tag.equals("category"))
        {
            inCategory = false;
            currentCategory = null;
        } else
        if(tag.equals("contentItem"))
        {
            inContentItem = false;
            currentContent = null;
        } else
        if(tag.equals("resourceFile") && inContentItem && currentResource.getType().equals("ModuleXml"))
        {
            // getType is reached only for a resourceFile inside an open content item, because the
            // && conditions are checked left to right.
            StringBuffer key = new StringBuffer();
            // Partitioned layouts key the resource by playList, audioLanguage and subtitleLanguage
            // joined with colons, so 1, en and fr give "1:en:fr"; other layouts key by the type,
            // which in this branch is always "ModuleXml".
            if(streamsLayout == 2)
            {
                key.append(currentResource.getProperty("playList")).append(":");
                key.append(currentResource.getProperty("audioLanguage")).append(":");
                key.append(currentResource.getProperty("subtitleLanguage"));
            } else
            {
                key.append(currentResource.getType());
            }
            currentContent.putLayout(key.toString(), currentResource);
        }
    }

    /**
     * Routes an element's text to the open category or content item; each target is written only
     * when its flag is set and its object is non-null, so text outside those elements is ignored.
     */
    public void setStatusText(String status)
        throws Exception
    {
        super.setStatusText(status);
        if(currentTag.equals("publishDate"))
        {
            if(inCategory && currentCategory != null)
                currentCategory.setPublishDate(status);
        } else
        if(currentTag.equals("releaseDate"))
        {
            if(inCategory && currentCategory != null)
                currentCategory.setReleaseDate(status);
        } else
        if(currentTag.equals("description"))
        {
            // A description becomes the category's description, but for a content item it goes to
            // setName2.
            if(inCategory && currentCategory != null)
                currentCategory.setDescription(status);
            else
            if(inContentItem && currentContent != null)
                currentContent.setName2(status);
        } else
        if(currentTag.equals("detailed"))
        {
            if(inContentItem && currentContent != null)
                currentContent.setDetailed(status);
        } else
        if(currentTag.equals("navigation") && currentNavigation != null)
            currentNavigation.setPassword(status);
    }

    /**
     * Dispatches on the element that owns the attribute, held in currentTag; category and
     * contentItem attributes assume setCurrentTag created the matching object for that element.
     */
    public void setAttribute(String attributeName, String value)
        throws Exception
    {
        super.setAttribute(attributeName, value);
        if(currentTag.equals("guide"))
        {
            // Matching is case-insensitive, and any other value resets the layout to 0.
            if(attributeName.equals("streamsLayout"))
                if(value.equalsIgnoreCase("optimized"))
                    streamsLayout = 1;
                else
                if(value.equalsIgnoreCase("partitioned"))
                    streamsLayout = 2;
                else
                    streamsLayout = 0;
        } else
        if(currentTag.equals("category"))
        {
            if(attributeName.equals("name"))
                currentCategory.setName(value);
            else
            if(attributeName.equals("id"))
            {
                // Ids are lowercased, and because the category is added at this point, attributes
                // after id still reach the same object, while a category with no id is left out.
                String category = value.toLowerCase();
                currentCategory.setId(category);
                catalog.add(currentCategory);
            } else
            if(attributeName.equals("displaySequence"))
                currentCategory.setDisplaySequence(ValueParser.parseIntOrDefault(value, 1));
            else
            if(attributeName.equals("type"))
                currentCategory.setType(value);
        } else
        if(currentTag.equals("contentItem"))
        {
            if(attributeName.equals("name"))
                currentContent.setName(value);
            else
            if(attributeName.equals("mode"))
                currentContent.setStreamLayout(value);
            else
            if(attributeName.equals("guideOffset"))
                currentContent.setGuideOffset(ValueParser.parseIntOrDefault(value, 1));
            else
            if(attributeName.equals("videoTimeDuration"))
            {
                // videoTimeDuration is stored through setScale as a float.
                currentContent.setScale(ValueParser.parseFloatOrDefault(value, 0.0F));
            } else
            {
                if(attributeName.equals("contentID"))
                {
                    String contentId = value.toLowerCase();
                    currentContent.setContentId(contentId);
                    // Content ids are lowercased and the item joins the catalog here, so an item
                    // without contentID is never added; isAdAvailable is the only name here
                    // matched without regard to case.
                    catalog.add(currentContent);
                } else
                if(attributeName.equalsIgnoreCase("isAdAvailable"))
                {
                    currentContent.setAdAvailable(ValueParser.parseBooleanOrDefault(value, false));
                }
            }
        } else
        if(currentTag.equals("resourceFile"))
        {
            if(attributeName.equals("type"))
            {
                // The type decides where a resource is filed. A ModuleXml goes to the open
                // category's modules at once, while a content item's ModuleXml is filed under a
                // layout key when its element ends. The listed image types go to whichever element
                // is open.
                currentResource.setType(value);
                if(value.equals("ModuleXml"))
                {
                    if(inCategory)
                        currentCategory.addModule(value, currentResource);
                } else
                if(value.equals("DiscImage") || value.equals("TileImage") || value.equals("HeaderImage") || value.equals("BigImage") || value.equals("SmallImage") || value.equals("SubcategoryThumbnail") || value.equals("SubcategoryImage"))
                {
                    if(inCategory)
                        currentCategory.addImage(value, currentResource);
                    else
                    if(inContentItem)
                        currentContent.addImage(value, currentResource);
                }
            } else
            if(attributeName.equals("uri"))
                currentResource.setUri(value);
            else
            if(attributeName.equals("fileSizeInBytes"))
                currentResource.setFileSize(value);
            else
            if(attributeName.equals("localStorage"))
                currentResource.setLocalStorage(value);
            else
            if(attributeName.equals("playList"))
                currentResource.setProperty(attributeName, value);
            else
            if(attributeName.equals("audioLanguage"))
                currentResource.setProperty(attributeName, value);
            else
            if(attributeName.equals("subtitleLanguage"))
                currentResource.setProperty(attributeName, value);
            else
            if(attributeName.equals("resolution") && inContentItem && currentContent != null)
            {
                // Each resolution inside an open content item maps that Resolution to the current
                // resource, so one item can carry one stream per resolution.
                Resolution resolution = Resolution.parse(value);
                currentContent.putStream(resolution, currentResource);
            }
        } else
        if(currentTag.equals("trickPlay"))
        {
            // Every attribute of a trickPlay element is read as the boolean, whatever its name.
            if(inContentItem && currentContent != null)
                currentContent.setTrickPlay(ValueParser.parseBooleanOrDefault(value, false));
        } else
        if(currentTag.equals("navigation"))
        {
            if(attributeName.equals("type") && currentNavigation != null)
                currentNavigation.setUsername(value);
        }
    }
}
