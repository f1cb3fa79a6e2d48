package portal;

import java.io.File;

/**
 * The guide loader a downloader is built on: it loads the guide and categories of its feed
 * from the host named by its name, and plays their contents.
 */
public class AbstractDownloader extends DefaultGuideLoader
{
    public AbstractDownloader(PortalApplication app, String name, File storageDir, String imageUrl, String apiUrl, String authToken)
    throws Throwable
    {
        super(app, name, storageDir, imageUrl, apiUrl, authToken);
    }
}
