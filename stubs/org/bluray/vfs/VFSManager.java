/* Stand-in for the Blu-ray player's org.bluray.vfs.VFSManager (platform API, not served by any registry). */
package org.bluray.vfs;

import java.io.File;
import java.util.HashSet;

/**
 * The player's virtual file system. A clip file of the binding unit data area plays only once it
 * is enabled; disabling takes it out of play again.
 */
public class VFSManager {
    private static final VFSManager instance = new VFSManager();

    private final HashSet enabled = new HashSet();

    public static VFSManager getInstance() {
        return instance;
    }

    /** Enables the clip file at the absolute path; false if there is no such file. */
    public synchronized boolean enableClip(String path) {
        if (!new File(path).isFile()) {
            return false;
        }
        enabled.add(path);
        return true;
    }

    /** Disables the clip file at the absolute path. */
    public synchronized boolean disableClip(String path) {
        enabled.remove(path);
        return true;
    }

    /** Whether the clip file at the absolute path is enabled. */
    public synchronized boolean isEnabledClip(String path) {
        return enabled.contains(path);
    }

    /** The absolute paths of the enabled clip files (the player reads its playlist's clips by them). */
    public synchronized String[] getEnabledClips() {
        return (String[]) enabled.toArray(new String[enabled.size()]);
    }
}
