package portal;

import com.aacsla.bluray.online.ContentAttribute;
import com.aacsla.bluray.online.DeviceAttribute;
import com.aacsla.bluray.online.MediaAttribute;

import java.io.File;

import org.bluray.storage.BindingunitDataAreaInfo;
import org.bluray.storage.StorageManager;

/**
 * Queries the Blu-ray player environment.
 */
public class BluRayEnvironment {

    /**
     * first call to getPMSN, results are cached here.
     */
    private static byte[] pmsnCache = null;

    /**
     * first call to getContentCertID, results are cached here.
     */
    private static byte[] contentCertIdCache = null;

    /**
     * Check whether the player reports the online capability.
     *
     * @return <code>true</code> if the system property is "YES" (ignoring
     *         case); <code>false</code> otherwise.
     */
    public static boolean isCapabilityEnabled() {
        // Any value other than "YES" in some letter case disables the online capability, and so
        // does an unset property. Every public getter below checks this first.
        String value = null;
        try {
            value = System.getProperty("aacs.bluray.online.capability");
            Log.logAt("System property aacs.bluray.online.capability = " + value,
                      400);
            boolean enabled = "YES".equalsIgnoreCase(value);
            return enabled;
        }
        catch (SecurityException ex) {
            // A SecurityException from reading the property is logged and treated as disabled. It
            // does not reach the caller.
            Log.logException(ex, false);
            return false;
        }
    }

    /**
     * Return the VFS root file.
     */
    public static File getVfsRootFile() {
        // When bluray.vfs.root is unset, getProperty returns null and the File constructor throws
        // NullPointerException.
        return new File(System.getProperty("bluray.vfs.root"));
    }

    /**
     * Return a String of the binding unit root.
     */
    public static String getBindingUnitRoot() {
        // Returns null when the property is unset.
        String root = System.getProperty("bluray.bindingunit.root");
        return root;
    }

    /**
     * Return a String version of the numeric local storage level.
     */
    public static String getLocalStorageLevel() {
        String level = System.getProperty("bluray.localstorage.level");
        return level;
    }

    /**
     * Return a boolean where <code>true</code> denotes level zero.
     */
    public static boolean isLocalStorageLevelZero() {
        String level = getLocalStorageLevel();
        // An unset property yields null here, which counts as not level zero.
        boolean zero = "0".equals(level);
        return zero;
    }

    /**
     * Get the unique identifier for the player.
     * 
     * @return the ID in UUID form, or all zeros if unavailable
     */
    public static String getDeviceBindingId() {
        // This fallback is returned on every path where the ID cannot be read. Callers cannot tell
        // a disabled capability from a failed read.
        String id = "00000000-0000-0000-0000-000000000000";
        if (!isCapabilityEnabled()) {
            return id;
        }

        // unless tracking is enabled, the value is not used if there is a content cert ID
        boolean tracking = BootConfig.getInstance().isTrackingEnabled();
        // Without tracking, the device ID is withheld whenever a content certificate ID exists.
        // This call sits outside the try block, so an exception while reading the certificate ID
        // reaches the caller instead of producing the fallback.
        if (!tracking && obtainContentCertId() != null) {
            return id;
        }

        DeviceAttribute device = null;
        byte[] bytes = null;
        try {
            device = new DeviceAttribute();
            bytes = device.getDeviceBindingID();
            if (bytes == null) {
                return id;
            }
            id = ValueParser.toUuid(bytes);
        }
        catch (Exception ex) {
            // Any failure from the player API is logged at level 200 and replaced by the fallback.
            String message = ex.getClass() + " " + ex.getMessage();
            Log.logAt(message, 200);
            return id;
        }
        return id;

    }

    /**
     * Get the unique identifier for the player as a hex string.
     * 
     * @return the ID in hex form, or "null" if unavailable
     */
    public static String getDeviceBindingIdEncoded() {
        // The fallback is the four-letter text "null", not a null reference.
        String id = "null";
        if (!isCapabilityEnabled()) {
            return id;
        }

        // unless tracking is enabled, the value is not used if there is a content cert ID
        boolean tracking = BootConfig.getInstance().isTrackingEnabled();
        if (!tracking && obtainContentCertId() != null) {
            return id;
        }

        DeviceAttribute device = null;
        byte[] bytes = null;
        try {
            device = new DeviceAttribute();
            bytes = device.getDeviceBindingID();
            if (bytes == null) {
                return id;
            }
            id = ValueParser.toHex(bytes);
        }
        catch (Exception ex) {
            String message = ex.getClass() + " " + ex.getMessage();
            Log.logAt(message, 200);
            return id;
        }
        return id;
    }

    /**
     * Get volume identifier.
     *
     * @return the Volume ID in UUID form, or all zeros if unavailable
     */
    public static String getVolumeId() {
        String id = "00000000-0000-0000-0000-000000000000";
        if (!isCapabilityEnabled()) {
            return id;
        }

        MediaAttribute media = null;
        byte[] bytes = null;
        try {
            media = new MediaAttribute();
            bytes = media.getVolumeID();
            if (bytes == null) {
                return id;
            }
            id = ValueParser.toUuid(bytes);
        }
        catch (Exception ex) {
            String message = ex.getClass() + " " + ex.getMessage();
            Log.logAt(message, 200);
            return id;
        }
        return id;
    }

    /**
     * Get volume identifier.
     *
     * @return the Volume ID in hex form, or "null" if unavailable
     */
    public static String getVolumeIdEncoded() {
        String id = "null";
        if (!isCapabilityEnabled()) {
            return id;
        }

        MediaAttribute media = null;
        byte[] bytes = null;
        try {
            media = new MediaAttribute();
            bytes = media.getVolumeID();
            if (bytes == null) {
                return id;
            }
            id = ValueParser.toHex(bytes);
        }
        catch (Exception ex) {
            String message = ex.getClass() + " " + ex.getMessage();
            Log.logAt(message, 200);
            return id;
        }
        return id;
    }

    /**
     * Convert PMSN to hex string
     *
     * @return PMSN in hex form, or "null" if unavailable
     */
    public static String getPmsnEncoded() {
        String id = "null";
        if (!isCapabilityEnabled()) {
            return id;
        }

        byte[] bytes = null;
        try {
            // This call is inside the try, so an exception from the PMSN query becomes "null"
            // rather than propagating.
            bytes = obtainPmsn();
            if (bytes == null) {
                return id;
            }
            id = ValueParser.toHex(bytes);
        }
        catch (Exception ex) {
            String message = ex.getClass() + " " + ex.getMessage();
            Log.logAt(message, 200);
            return id;
        }
        return id;
    }

    /**
     * Obtain Player Media Serial Number (PMSN).
     * <p>
     * Speed benefit when called more than once.
     */
    private static byte[] obtainPmsn() {
        // With the capability off, nothing is queried and the cache stays empty.
        if (!isCapabilityEnabled()) {
            return null;
        }

        // subsequent calls
        if (pmsnCache != null) {
            String message = "already obtained PMSN, returning that value.";
            Log.logAt(message, 300);
            return pmsnCache;
        }
        // 1st call
        String message = "1st time obtaining PMSN";
        Log.logAt(message, 300);
        // A null result is never cached, so a player that reports no PMSN is queried again on
        // every call.
        MediaAttribute media = new MediaAttribute();
        pmsnCache = media.getPMSN();
        return pmsnCache;
    }

    /**
     * Get content certificate ID.
     *
     * @return the ID in UUID form, or all zeros if unavailable
     */
    public static String getContentCertId() {
        // There is no capability check here. obtainContentCertId returns null when disabled, which
        // yields the fallback.
        String id = "00000000-0000-0000-0000-000000000000";
        byte[] bytes = null;
        try {
            bytes = obtainContentCertId();
            if (bytes == null) {
                return id;
            }
            id = ValueParser.toUuid(bytes);
        }
        catch (Exception ex) {
            String message = ex.getClass() + " " + ex.getMessage();
            Log.logAt(message, 200);
            return id;
        }
        return id;
    }

    /**
     * Obtain content certificate ID.
     * <p>
     * Speed benefit when called more than once.
     */
    private static byte[] obtainContentCertId() {
        if (!isCapabilityEnabled()) {
            return null;
        }

        // subsequent calls
        if (contentCertIdCache != null) {
            String message = "already obtained content cert id, returning that "
                    + "value.";
            Log.logAt(message, 300);
            return contentCertIdCache;
        }
        // 1st call
        String message = "1st time obtaining content cert id";
        Log.logAt(message, 300);
        ContentAttribute content = new ContentAttribute();
        // As with the PMSN, a null result is not cached and the next call queries again.
        contentCertIdCache = content.getContentCertID();
        return contentCertIdCache;
    }

    /**
     * Is there space for the specified # of numBytes?
     * <p>
     * Returns <code>false</code> when the free space is reported as zero.
     */
    public static boolean hasSpaceFor(long numBytes) {
        long freeSpace = getFreeSpace2();
        Log.logAt("free space on disc = " + freeSpace, 300);
        Log.logAt("# bytes to download = " + numBytes, 300);
        // Zero free space always refuses, and the comparison is strict. With 1000 bytes free, a
        // request of 999 fits but a request of 1000 does not.
        if (freeSpace == 0) {
            return false;
        }
        else if (numBytes < freeSpace) {
            return true;
        }
        return false;
    }

    /**
     * Get local storage total space.
     */
    public static long getTotalSpace2() {
        long totalSpace = 0;
        BindingunitDataAreaInfo bindingunitDataArea = null;

        // Storage is queried on every call; nothing is cached.
        StorageManager storageManager = StorageManager.getInstance();
        bindingunitDataArea = storageManager.getBindingunitDataAreaInfo();
        totalSpace = bindingunitDataArea.getTotalSpace();
        return totalSpace;
    }

    /**
     * Get local storage free space.
     */
    public static long getFreeSpace2() {
        long freeSpace = 0;
        BindingunitDataAreaInfo bindingunitDataArea = null;

        StorageManager storageManager = StorageManager.getInstance();
        bindingunitDataArea = storageManager.getBindingunitDataAreaInfo();
        freeSpace = bindingunitDataArea.getFreeSpace();
        return freeSpace;
    }

}
