/* Stand-in for the Blu-ray player's org.havi.ui.HSceneFactory (platform API, not served by any registry). */
package org.havi.ui;

/** Hands out the application's scene. */
public class HSceneFactory {
    private static final HSceneFactory instance = new HSceneFactory();

    private HScene scene;

    public static HSceneFactory getInstance() {
        return instance;
    }

    /** The one scene; a new one once the last was disposed. */
    public synchronized HScene getDefaultHScene() {
        if (scene == null) {
            scene = new HScene();
        }
        return scene;
    }

    synchronized void release(HScene disposed) {
        if (scene == disposed) {
            scene = null;
        }
    }
}
