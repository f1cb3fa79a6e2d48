/*
 * Wraps one AWT image fetched from a URL, with a three-value load state, a set of TimeSource
 * listeners and a size figure. As its own ImageObserver it reports completion or failure to
 * ImageCache.queueImageLoaded. load then captures pixels into an ImageRegion and records the size,
 * and flush releases them. Static accessors expose the pixels, listeners and image to package
 * code.
 */
package portal;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;

class CachedImage implements ImageObserver {
    private final String url;
    private Image image;
    private ImageRegion pixelData;
    private HashSet listeners;
    private ImageCache store;
    private int state; // 0 = unloaded, 1 = loading, 2 = loaded
    /**
     * Holds the first listener's time from the constructor until load replaces it with width ×
     * height × 4, for example 100 × 50 gives 20000.
     */
    private long size;

    public CachedImage(ImageCache wrapper, String url, TimeSource listener) {
        store = wrapper;
        this.url = url;
        try {
            image = Toolkit.getDefaultToolkit().createImage(new URL(url));
            
        } catch (MalformedURLException e) {
            image = null;
        }
        pixelData = null;
        state = 0;
        listeners = new HashSet();
        if (listener != null) {
            size = listener.getTime();
            listeners.add(listener);
        }
    }

    public long getSize() {
        return size;
    }
    
    /**
     * AWT keeps calling this while it returns true; it returns false once ALLBITS, ERROR or ABORT
     * is seen, and at that point the cache is told through queueImageLoaded, with err marking
     * ERROR or ABORT.
     */
    public boolean imageUpdate(Image img, int flags, int x, int y, int width, int height) {
        boolean loaded = (flags & ALLBITS) == ALLBITS;
        boolean err = (flags & ERROR) == ERROR || (flags & ABORT) == ABORT;

        if (loaded || err) {
            ImageCache.queueImageLoaded(store, url, err);
        }

        return !loaded && !err;
    }
    
    public void addListener(TimeSource listener) {
        listeners.add(listener);
    }

    public void removeListener(TimeSource listener) {
        listeners.remove(listener);
    }

    /**
     * Marks the entry loaded in both cases; with unloadImage the image reference is dropped,
     * pixelData is left as it was and size is not recomputed.
     */
    public void load(boolean unloadImage) {
        state = 2;

        if (!unloadImage) {
            pixelData = new ImageRegion(image);
            size = image.getWidth(null) * image.getHeight(null) * 4;
        } else {
            image = null;
        }
    }

    public boolean isLoaded() {
        return state == 2;
    }

    public boolean isLoading() {
        return state == 1;
    }
    
    public void startLoading() {
        state = 1;
    }

    /**
     * Returns to the unloaded state but keeps the listeners, so hasListeners still reports them.
     */
    public void flush() {
        System.out.println("Flushing " + this);
        if (image != null) {
            image.flush();
            image = null;
            pixelData = null;
        }
        state = 0;
    }

    public boolean matchesUrl(String otherUrl) {
        return url.equals(otherUrl);
    }

    public boolean hasListeners() {
    	return !listeners.isEmpty();
    }
    
    public String toString() {
        return url + " [" + listeners.size() + "] " + stateName();
    }

    private String stateName() {
        if (state == 2) {
            return "LOADED";
        } else if (state == 1) {
            return "LOADING";
        } else {
            return "UNLOADED";
        }
    }

    static ImageRegion getPixels(CachedImage i) {
        return i.pixelData;
    }
    
    static HashSet getListeners(CachedImage i) {
        return i.listeners;
    }
    
    static Image getImage(CachedImage i) {
        return i.image;
    }
}
