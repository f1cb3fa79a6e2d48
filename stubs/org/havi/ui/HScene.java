/* Stand-in for the Blu-ray player's org.havi.ui.HScene (platform API, not served by any registry). */
package org.havi.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

/**
 * The full-screen graphics plane of an application: a container of 1920x1080 pixels shown in a
 * window of its own over the (black) video plane. Children are placed by their bounds.
 */
public class HScene extends Container {
    private final Frame frame = new Frame("Blu-ray player");

    HScene() {
        setLayout(null);
        setFont(new Font("SansSerif", Font.PLAIN, 24));
        setPreferredSize(new Dimension(1920, 1080));
        frame.setBackground(Color.black);
        frame.setResizable(false);
        frame.add(this, BorderLayout.CENTER);
        frame.pack();
    }

    /** Shows or hides the scene together with its window. */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        frame.setVisible(visible);
    }

    /** Releases the scene and its window; the factory makes a new scene after this. */
    public void dispose() {
        frame.dispose();
        HSceneFactory.getInstance().release(this);
    }
}
