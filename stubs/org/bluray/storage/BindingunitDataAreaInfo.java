/* Stand-in for the Blu-ray player's org.bluray.storage.BindingunitDataAreaInfo (platform API, not served by any registry). */
package org.bluray.storage;

import java.io.File;

/** Free and total space of the binding unit data area, read when asked. */
public class BindingunitDataAreaInfo {
    private final File root;

    BindingunitDataAreaInfo(File root) {
        this.root = root;
    }

    public long getFreeSpace() {
        return root.getUsableSpace();
    }

    public long getTotalSpace() {
        return root.getTotalSpace();
    }
}
