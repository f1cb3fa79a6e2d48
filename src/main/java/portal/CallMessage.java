package portal;

import com.bydeluxe.bluray.msg.Message;

/**
 * Carries the end of an image download from the AWT thread to the application thread, where the
 * cache marks the entry loaded and refreshes its image boxes.
 */
class CallMessage
    implements Message
{

    CallMessage(ImageCache cache, String url, boolean failed)
    {
        this.cache = cache;
        this.url = url;
        this.failed = failed;
    }

    public void dispatch()
    {
        ImageCache.loadImageFromMessage(cache, url, failed);
    }

    private final ImageCache cache;
    private final String url;
    private final boolean failed;
}
