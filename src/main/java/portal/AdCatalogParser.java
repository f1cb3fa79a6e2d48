/*
 * Builds a ChannelList from an XML feed at a URL, using tag and attribute callbacks that fill one
 * RequestState per resourceFile tag and one ContentStream per module. A type of "ModuleXml" starts
 * a new module that takes the current resource as its layout. The module joins the guide when its
 * guideOffset attribute arrives. Attribute order matters, since the resource and module fields
 * carry state from one callback to the next.
 */
package portal;

import java.net.URL;

public class AdCatalogParser extends StatusParser {
    /**
     * Receives each module whose guideOffset attribute is seen; getGuide hands out this same list.
     */
    private ChannelList guide;
    /**
     * The module and resource fields outlive a single callback: resource is replaced on each
     * resourceFile tag and module on each ModuleXml type, and later attributes write into
     * whichever is current.
     */
    private ContentStream module;
    private RequestState resource;
    
    public AdCatalogParser() {
        guide = new ChannelList();
    }

    public ChannelList getGuide() {
        return guide;
    }

    public void load(String feedUrl) throws PortalException {
        try {
            // Any failure here, including a MalformedURLException from the URL constructor, is
            // rethrown as PortalException naming the feed.
            XmlLoader.loadFromUrl(new URL(feedUrl), this);
        } catch (Exception e) {
            throw new PortalException("Error loading guide: " + feedUrl, e);
        }
    }

    public void setCurrentTag(String tag) throws Exception {
        super.setCurrentTag(tag);
        
        if (currentTag.equals("resourceFile")) {
            resource = new RequestState();
        }
    }

    public void setAttribute(String name, String value) throws Exception {
        super.setAttribute(name, value);

        if (currentTag.equals("resourceFile")) {    
            if (name.equals("type")) {
                // The type value is stored in the resource and read back just below as the key
                // under which the new module files this resource as its layout.
                resource.setErrorMessage(value);
                
                if (value.equals("ModuleXml")) {
                    module = new ContentStream();
                    module.putLayout(resource.getErrorMessage(), resource);
                }
            } else if (name.equals("uri")) {
                resource.setName(value);
            } else if (name.equals("fileSizeInBytes")) {
                resource.setSource(value);
            } else if (name.equals("localStorage")) {
                resource.setTarget(value);
            } else if (name.equals("guideOffset")) {
                module.setContentId(value);
                // guideOffset also sets the content id to the same text, and a later contentId
                // attribute overwrites it; an unparsable offset such as "abc" becomes 0.
                module.setGuideOffset(ValueParser.parseIntOrDefault(value, 0));
                guide.addChannel(module);
            } else if (name.equals("contentId")) {
                module.setContentId(value);
            } else if (name.equals("resolution") && module != null) {
                Resolution key = Resolution.parse(value);
                module.putStream(key, resource);
            }
        } else if (currentTag.equals("trickPlay") && module != null) {
            // Any attribute on a trickPlay tag sets trick play; an unparsable value counts as false.
            module.setTrickPlay(ValueParser.parseBooleanOrDefault(value, false));
        }
    }
}
