package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Test;

/**
 * The resume point through the real start and shutdown: the menu comes back at the category and
 * title of the last visit to the disc.
 */
public class ResumeTest {
    private RunningPortal portal;

    private void key(int code) throws InterruptedException {
        portal.key(code);
    }

    /** Starts the disc's Xlet and returns its menu's active screen once the catalog has loaded. */
    private Object start() throws Exception {
        portal.start(ScreenNode.class);
        key(0);
        return RunningPortal.active();
    }

    /** The selected category, once its name is seen to be the one in the middle. */
    private static int category() {
        ChannelMenu home = (ChannelMenu) AppSettings.getInstance().getMenu().getHomeScreen();
        ButtonMenu names = (ButtonMenu) home.getNavigator();
        assertEquals(AppSettings.getInstance().getApplication().getFeedManager().getChannelName(home.index),
                names.texts[names.count - 1 - names.count / 2]);
        return home.index;
    }

    @Test
    public void theMenuComesBackWhereItWas() throws Exception {
        portal = new RunningPortal("resume");
        File tmp = portal.folder;
        try {
            // The second category, its second title; the store's folder does not exist yet.
            assertEquals(0, ((ChannelMenu) start()).index);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_RIGHT);
            portal.xlet.destroyXlet(true);
            assertTrue(start() instanceof TitleCardMenu);
            assertEquals(1, category());
            assertEquals(1, AppSettings.getInstance().getMenu().getCategoryView().selectedIndex);
            // Back to the categories and on to the third: it comes back at that category.
            key(461);
            key(KeyEvent.VK_RIGHT);
            portal.xlet.destroyXlet(true);
            assertTrue(start() instanceof ChannelMenu);
            assertEquals(2, category());
            portal.xlet.destroyXlet(true);
            // A store that holds the category but no title still resumes at the category.
            File file = new File(tmp, "persistent/7fff1234/4000").listFiles()[0];
            Properties saved = new Properties();
            saved.load(new FileInputStream(file));
            saved.remove("TITLE");
            saved.store(new FileOutputStream(file), "");
            assertTrue(start() instanceof ChannelMenu);
            assertEquals(2, category());
        } finally {
            portal.stop();
        }
    }
}
