package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The catalog menu after the real start, driven by remote keys: the categories, a category's
 * titles, a title's items, My Stuff and the sort options.
 */
public class MenuTest {
    private RunningPortal portal;

    private void key(int code) throws InterruptedException {
        portal.key(code);
    }

    private static Object active() {
        return RunningPortal.active();
    }

    private static FeedManager catalog() {
        return RunningPortal.catalog();
    }

    private static String titles() {
        return RunningPortal.titles();
    }

    @Test
    public void keysBrowseTheThreeLevelsAndMyStuff() throws Exception {
        portal = new RunningPortal("menu");
        try {
            portal.start(ChannelMenu.class);
            // Level 1: the categories, Movies in the middle; right selects Television.
            ChannelMenu channels = (ChannelMenu) active();
            assertEquals(0, channels.index);
            key(KeyEvent.VK_RIGHT);
            assertEquals(1, channels.index);
            // Level 2: Enter opens its titles; right selects the second.
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof TitleCardMenu);
            assertEquals("Drama;Animation;", titles());
            key(KeyEvent.VK_RIGHT);
            // Level 3: Enter opens the second title's items on the detail page.
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof MenuController);
            assertEquals(1, ((MenuController) active()).getCurrentIndex());
            assertTrue(catalog().getTotalItems() > 0);
            // The focused item's picture and running time show.
            MenuController page = (MenuController) active();
            DetailPanel panel = (DetailPanel) page.getNavigator();
            assertEquals(catalog().getContentRuntime(0), panel.runtimeText.getText());
            assertEquals(catalog().getContentImage(0), panel.preview.getImagePath());
            // Left: the other title's items load in the background and fill the page under its
            // name.
            key(KeyEvent.VK_LEFT);
            for (int i = 0; i < 200 && !"Quiet Street".equals(((WrappedTextLabel) panel.primaryItems[0]).text); i++) {
                Thread.sleep(50);
            }
            assertEquals("Quiet Street", ((WrappedTextLabel) panel.primaryItems[0]).text);
            assertEquals("Drama", panel.titleText.getText());
            String favourite = catalog().getTitleName(0);
            // Up reaches the buttons (Close), left is Sort; down twice, Enter sorts A to Z and
            // the page keeps its title at its new place.
            key(KeyEvent.VK_UP);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof SortTitlesTask);
            key(KeyEvent.VK_DOWN);
            key(KeyEvent.VK_DOWN);
            key(KeyEvent.VK_ENTER);
            assertEquals(2, SortTitlesTask.currentSortState().getType());
            key(461);
            assertTrue(active() instanceof MenuController);
            assertEquals(1, page.getCurrentIndex());
            assertEquals(favourite, catalog().getTitleName(1));
            // Left is My Stuff: Enter adds the page's title.
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(AppSettings.getInstance().isFavorite(1));
            // Close goes back to the titles, Back to the categories; left twice is My Stuff.
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof TitleCardMenu);
            key(461);
            assertTrue(active() instanceof ChannelMenu);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof DownloadPage);
            assertTrue(titles(), titles().indexOf(favourite + ";") != -1);
            // In My Stuff the title's My Stuff button removes it after the confirmation.
            int inMyStuff = titles().substring(0, titles().indexOf(favourite + ";")).split(";").length;
            for (int i = 0; i < inMyStuff; i++) {
                key(KeyEvent.VK_RIGHT);
            }
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_UP);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_LEFT);
            key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof BaseScreen);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            // The page gives way to My Stuff's titles, without the removed one.
            assertTrue(active() instanceof TitleCardMenu);
            assertEquals(-1, titles().indexOf(favourite + ";"));
        } finally {
            portal.stop();
        }
    }
}
