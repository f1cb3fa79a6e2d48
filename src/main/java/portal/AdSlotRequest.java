/*
 * Builds an ad-slot request for one piece of content. fetch reads player register 13 and passes it
 * as the parental level to fetchAdSlotWithLevel. That method stores the content and level on the
 * instance, runs execute on an AdSlotElement, and returns that element's segments.
 */
package portal;

import org.bluray.system.RegisterAccess;

public class AdSlotRequest extends FeatureDataRequest
  implements ResponseFetcher
{
  private PlaybackSession content;
  private int parentalLevel;

  public AdSlotRequest(String requestId, Startable startable)
  {
    super(requestId, startable);
  }

  public ItemList fetch(MediaFeedGuide source, PlaybackSession content)
    throws Exception
  {
    int parentalLevel = RegisterAccess.getInstance().getPSR(13);
    return fetchAdSlotWithLevel(source, content, parentalLevel);
  }

  public ItemList fetchAdSlotWithLevel(MediaFeedGuide source, PlaybackSession content, int parentalLevel)
    throws Exception
  {
    // These fields are what handleTimeout later writes, so they must be set before execute runs.
    this.content = content;
    this.parentalLevel = parentalLevel;

    AdSlotElement el = new AdSlotElement(source.getName(), source.getUri(), content.getPosition());

    execute(el);
    return el.getSegments();
  }

  public void handleTimeout()
  {
    // Dereferences content, so calling this before fetchAdSlotWithLevel has run throws
    // NullPointerException.
    this.requestBody.append("<feature type=\"MediaFeed\" typeId=\"28\" action=\"GetAdSlot\">");

    this.requestBody.append("<content ");
    this.requestBody.append("id=\"").append(this.content.getId()).append("\" ");
    this.requestBody.append("parentalLevel=\"").append(this.parentalLevel).append("\"");
    this.requestBody.append("/>");
  }
}
