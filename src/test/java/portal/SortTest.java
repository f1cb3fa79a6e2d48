package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The sort in force: the first Enter on a sort button sorts in its first direction, and My Stuff
 * opens in the sort in force.
 */
public class SortTest {
    private RunningPortal portal;

    private static String titles() {
        return RunningPortal.titles();
    }

    /** Enter on the focused title card; Add to My Stuff on its page, then the page's buttons. */
    private void addToMyStuff() throws InterruptedException {
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && RunningPortal.catalog().getTotalItems() == 0; i++) {
            Thread.sleep(50);
        }
        portal.key(KeyEvent.VK_UP);
        portal.key(KeyEvent.VK_LEFT);
        portal.key(KeyEvent.VK_LEFT);
        portal.key(KeyEvent.VK_ENTER);
    }

    @Test
    public void firstEnterSortsNewestFirstAndMyStuffOpensInThatOrder() throws Exception {
        portal = new RunningPortal("sort");
        try {
            portal.start(ChannelMenu.class);
            // Television's titles in the catalog's order; Drama goes to My Stuff.
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            assertEquals("Drama;Animation;", titles());
            addToMyStuff();
            // Sort Titles, then one Enter on Newest Release First.
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            assertTrue(RunningPortal.active() instanceof SortTitlesTask);
            portal.key(KeyEvent.VK_ENTER);
            assertEquals("Animation;Drama;", titles());
            // Close the sort and the page; Animation goes to My Stuff after Drama.
            portal.key(461);
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            portal.key(KeyEvent.VK_LEFT);
            addToMyStuff();
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            // My Stuff, left of Movies, opens newest first, after its Downloads entry.
            portal.key(461);
            portal.key(KeyEvent.VK_LEFT);
            portal.key(KeyEvent.VK_LEFT);
            portal.key(KeyEvent.VK_ENTER);
            assertTrue(String.valueOf(RunningPortal.active()), RunningPortal.active() instanceof DownloadPage);
            assertTrue(titles(), titles().endsWith(";Animation;Drama;"));
        } finally {
            portal.stop();
        }
    }
}
