/*
 * Loads images synchronously through one shared static MediaTracker. setTrackerComponent must run
 * before any load, since waitForImage uses the tracker, and it clears the image directory, so
 * setImageDirectory has to come after it. Names are resolved against that directory, or on their
 * own when it is null.
 */
package portal;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

public class ImageLoader {

    private static MediaTracker mediaTracker;
    private static File imageDirectory;

    public static void setTrackerComponent(Component component) {
        mediaTracker = new MediaTracker(component);
        imageDirectory = null;
    }

    public static void setImageDirectory(File dir) {
        imageDirectory = dir;
    }

    public static void releaseImage(Image image) {
        if (image != null) {
            image.flush();
        }
    }

    public static Image loadImage(String filename) throws InterruptedException {
        return waitForImage(loadImageFile(filename));
    }

    public static Image loadImageFile(String name) {
        File imageFile = new File(imageDirectory, name);
        // A missing file is only logged; an image is still created and returned.
        if (!imageFile.exists()) {
            Logger.log(1, "Could not find image", name);
        }
        return Toolkit.getDefaultToolkit().createImage(imageFile.toString());
    }

    public static Image tryLoadImage(String filename) {
        try {
            if (Thread.currentThread().isInterrupted()) {
                return null;
            }
            return loadImage(filename);
        } catch (InterruptedException ex) {
            // Sets the interrupt flag again, since throwing InterruptedException cleared it, so
            // callers can still see the interrupt.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static Image waitForImage(Image image) throws InterruptedException {
        mediaTracker.addImage(image, 0);
        mediaTracker.waitForAll();
        mediaTracker.removeImage(image, 0);
        return image;
    }
}
