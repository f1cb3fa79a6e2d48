package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The bottom navigation under the RSS ticker and the help page it opens, after the real start,
 * driven by remote keys from the categories.
 */
public class BottomNavigationTest {
    private RunningPortal portal;

    @Before
    public void start() throws Exception {
        portal = new RunningPortal("nav");
        portal.start(ChannelMenu.class);
        // The categories, then the ticker, then the navigation under it.
        portal.key(KeyEvent.VK_DOWN);
        portal.key(KeyEvent.VK_DOWN);
        assertTrue(RunningPortal.active() instanceof NavigationHandler);
    }

    @After
    public void stop() throws Exception {
        SoundPlayer.getInstance().setEnabled(true);
        portal.stop();
    }

    @Test
    public void buttonsSortSwitchTheSoundsAndLeaveForTheTopMenu() throws Exception {
        NavigationHandler navigation = (NavigationHandler) RunningPortal.active();
        portal.key(KeyEvent.VK_UP);
        assertTrue(RunningPortal.active() instanceof RssTickerMenu);
        portal.key(KeyEvent.VK_DOWN);
        // Sort Titles: the sort options, which give the keys back on Back; opened again, only
        // the first is lit.
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(RunningPortal.active() instanceof SortTitlesTask);
        portal.key(KeyEvent.VK_DOWN);
        portal.key(461);
        assertSame(navigation, RunningPortal.active());
        portal.key(KeyEvent.VK_ENTER);
        assertEquals(0, ((SortTitlesTask) RunningPortal.active()).getNavigator().primaryItems[1].getLevel());
        portal.key(461);
        // The audio button, right of Help: off with its off picture, then on again.
        SwitchableMenuItem view = (SwitchableMenuItem) navigation.getNavigator();
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        assertFalse(SoundPlayer.getInstance().isEnabled());
        assertTrue(view.audio[1].isVisible() && !view.audio[0].isVisible());
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(SoundPlayer.getInstance().isEnabled());
        assertTrue(view.audio[0].isVisible() && !view.audio[1].isVisible());
        // Right goes round to Top Menu: the player goes to the disc's top menu, title 0.
        RegisterAccess.getInstance().setPSR(4, 1);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 100 && RegisterAccess.getInstance().getPSR(4) != 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, RegisterAccess.getInstance().getPSR(4));
    }

    @Test
    public void helpShowsEachSectionsTextPagesAndGoesBack() throws Exception {
        NavigationHandler navigation = (NavigationHandler) RunningPortal.active();
        portal.key(KeyEvent.VK_LEFT);
        portal.key(KeyEvent.VK_LEFT);
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(RunningPortal.active() instanceof MenuNavigator);
        ControlPanel help = (ControlPanel) ((MenuNavigator) RunningPortal.active()).getNavigator();
        TranslationManager strings = TranslationManager.getInstance();
        // With the ticker, all five sections; Enter on the second shows its text.
        assertEquals(5, help.getItemCount());
        portal.key(KeyEvent.VK_DOWN);
        portal.key(KeyEvent.VK_ENTER);
        assertEquals(strings.getString("SORT_TITLES_HELP"), String.join(" ", help.text.lines));
        assertFalse(help.hasEnabledButton());
        // The overview is longer than the box: right reaches the down arrow, Enter pages.
        portal.key(KeyEvent.VK_UP);
        portal.key(KeyEvent.VK_ENTER);
        assertEquals(strings.getString("OVERVIEW_HELP"), String.join(" ", help.text.lines));
        assertTrue(help.isNextEnabled());
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(help.text.getScrollOffset() > 0);
        assertTrue(help.isPrevEnabled());
        // Right is Back, which gives the keys back to the navigation.
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        assertSame(navigation, RunningPortal.active());
    }
}
