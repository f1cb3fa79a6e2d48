/* Stand-in for the Blu-ray player's org.bluray.storage.StorageManager (platform API, not served by any registry). */
package org.bluray.storage;

import java.io.File;

/** The player's local storage. */
public class StorageManager {
    private static final StorageManager instance = new StorageManager();

    public static StorageManager getInstance() {
        return instance;
    }

    /** The binding unit data area: the folder in system property bluray.bindingunit.root. */
    public BindingunitDataAreaInfo getBindingunitDataAreaInfo() {
        return new BindingunitDataAreaInfo(new File(System.getProperty("bluray.bindingunit.root")));
    }
}
