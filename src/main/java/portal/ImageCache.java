package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * ImageCache keeps loaded images up to a byte limit and notifies
 * the listeners of an image once it has loaded.
 */
public class ImageCache implements CacheStore {
    private final MessageQueue queue;
    /**
     * A soft limit. Only maintain enforces it, and entries that are still loading or have
     * listeners may push the total past it.
     */
    private final long maxBytes;
    private ArrayList entries;
    private HashMap imagesByKey;

    /**
     * class constructor
     *
     * @param queue queue that receives the image loaded messages
     * @param maxBytes maximum total size of the cached images
     */
    public ImageCache(MessageQueue queue, long maxBytes) {
        this.queue = queue;
        this.maxBytes = maxBytes;
        this.entries = new ArrayList();
        this.imagesByKey = new HashMap();
    }

    /**
     * evicts unused entries, then starts the pending downloads
     */
    public void maintain() {
        // Evicts first, so that entries dropped now are not downloaded again in the same pass.
        evictUnusedEntries();
        startPendingDownloads();
    }

    /**
     * iterates the cache, and loads all unloaded images
     */
    private void startPendingDownloads() {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            CachedImage entry = (CachedImage)entries.get(i);
            // Skips entries that are finished or already in flight, so each one is started at most
            // once per load.
            if (!entry.isLoaded() && !entry.isLoading()) {
                startDownload(entry);
            }
        }
    }

    public ImageRegion getImage(String key, TimeSource refreshing) {
       // "img:" keys are looked up in imagesByKey with the prefix removed. They never create an
       // entry or register a listener.
       if(key.startsWith("img:")){
    	   return (ImageRegion) imagesByKey.get(key.substring("img:".length()));
       }
    	
    	CachedImage entry = findEntry(key);
        if (entry == null) {
            // A new entry gets the listener through its constructor. An existing one gets it
            // through addListener.
            entry = new CachedImage(this, key, refreshing);
            entries.add(entry);
        } else if (refreshing != null) {
            entry.addListener(refreshing);
        }

        // Returns null until the image has loaded. The listener is refreshed when loading
        // finishes.
        return entry.isLoaded() ? CachedImage.getPixels(entry) : null;
    }

    public void unregisterCallback(String key, TimeSource refreshing) {
    	
        CachedImage entry = findEntry(key);
        if (entry == null) return;
        entry.removeListener(refreshing);
    }

    /**
     * get the total bytes of the cached images
     *
     * @return total bytes of images in cache
     */
    private long totalSize() {
        long size = 0L;
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            size += ((CachedImage) entries.get(i)).getSize();
        }
        return size;
    }

    /**
     * removes unused entries
     */
    private void evictUnusedEntries() {
        // Walks from the newest entry backwards, so removing by index does not shift entries not
        // yet visited. It stops once enough bytes are freed.
        long toEvict = totalSize() - maxBytes;
        for (int i = entries.size() - 1; i >= 0 && toEvict > 0; i--) {
            CachedImage entry = (CachedImage)entries.get(i);
            // Only loaded images that no one is waiting on are evicted.
            if (entry.isLoaded() && !entry.hasListeners()) {
                entry.flush();
                entries.remove(i);
                toEvict -= entry.getSize();
            }
        }
    }

    public void clear2() {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            ((CachedImage)entries.get(i)).flush();
        }
        entries.clear();
        imagesByKey.clear();
    }

    /**
     * refreshes the listeners of an entry, then clears them
     *
     * @param entry cached image entry
     */
    private void notifyAndClearListeners(CachedImage entry) {
        // Every listener must be an ImageBox or the cast fails. The list is cleared afterwards, so
        // each listener is refreshed once per load.
        for (Iterator iter = CachedImage.getListeners(entry).iterator(); iter.hasNext(); ) {
        	
            ((ImageBox)iter.next()).refresh();
        }
        CachedImage.getListeners(entry).clear();
    }

    /**
     * finds an entry by url
     *
     * @param url image url
     * @return null, or cached image
     */
    private CachedImage findEntry(String url) {
    	
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            CachedImage entry = (CachedImage)entries.get(i);
            // A linear scan, so the cost grows with the cache size. The first match wins.
            if (entry.matchesUrl(url)) return entry;
        }
        return null;
    }

    /**
     * starts the download of a given entry
     *
     * @param entry cached image
     */
    private void startDownload(CachedImage entry) {
    	
    	
        if (entry == null || CachedImage.getImage(entry) == null)
            return;
        // -1, -1 asks AWT for the image at its own size. The entry is the ImageObserver that
        // follows the progress.
        boolean result = Toolkit.getDefaultToolkit().prepareImage(CachedImage.getImage(entry),
                -1, -1, entry);
        entry.startLoading();
        System.out.println("startDownload "+entry+ " " +result);
    }

    private void onImageLoaded(String url, boolean success) {
    	
    	Logger.log(1, "Image Loaded", url, success);
        CachedImage entry = findEntry(url);
        if (entry == null) return;

        entry.load(success);
        notifyAndClearListeners(entry);
    }

    private void postImageLoaded(String url, boolean success) {    	
        // The load result is posted to the queue and not applied here, so entry state changes
        // wherever the queue handles the message.
        queue.postMessage(new CallMessage(this, url, success));
    }

    static void queueImageLoaded(ImageCache imageCache, String url, boolean success) {
    	
        imageCache.postImageLoaded(url, success);
    }

    static void loadImageFromMessage(ImageCache imageCache, String url, boolean success) {
        imageCache.onImageLoaded(url, success);
    }
}
