package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * Streamed playback from the menu: Stream on an item's actions plays it through the bd://
 * player by its clock, on the playback screen, and its end returns to the menu.
 */
public class PlaybackScreenTest {
    private RunningPortal portal;

    private void key(int code) throws InterruptedException {
        portal.key(code);
    }

    private static Object active() {
        return RunningPortal.active();
    }

    @Test
    public void streamedItemPlaysByTheClockToItsEndAndReturnsToTheMenu() throws Exception {
        portal = new RunningPortal("play");
        bdplayer.media.content.playlist.Handler.register();
        try {
            portal.start(ChannelMenu.class);
            // Movies, its first title, the row of its first item (Harbor Run): Stream.
            portal.openFirstTitle();
            key(KeyEvent.VK_ENTER);
            assertTrue(String.valueOf(active()), active() instanceof DownloadListItem);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            // The row's actions opened again while it buffers.
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 600 && !(active() instanceof PlaybackScreen); i++) {
                Thread.sleep(50);
            }
            assertTrue(active() instanceof PlaybackScreen);
            // The ticker and the actions go with the clock and the categories.
            ScreenHolder menu = AppSettings.getInstance().getMenu();
            assertFalse(menu.ticker.getNavigator().active);
            assertFalse(menu.actions.isShowing() || menu.actions.getNavigator().active);
            // The player runs by its clock; PAUSE holds it, PLAY runs it again.
            Thread.sleep(1500);
            key(19);
            long held = PlaybackManager.getMediaTime();
            assertTrue(held > 0);
            Thread.sleep(500);
            assertEquals(held, PlaybackManager.getMediaTime());
            key(415);
            for (int i = 0; i < 200 && PlaybackManager.getMediaTime() <= held; i++) {
                Thread.sleep(50);
            }
            assertTrue(PlaybackManager.getMediaTime() > held);
            // The popup's first button plays the stream again from its start (no resume point).
            long before = PlaybackManager.getMediaTime();
            key(461);
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 200 && PlaybackManager.getMediaTime() >= before; i++) {
                Thread.sleep(50);
            }
            assertTrue(PlaybackManager.getMediaTime() < before);
            assertTrue(active() instanceof PlaybackScreen);
            // The stream's 12 s end returns to the item's page.
            for (int i = 0; i < 1200 && !(active() instanceof MenuController); i++) {
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(active()), active() instanceof MenuController);
            // The categories and the ticker stand over it again.
            assertTrue(menu.home.getNavigator().active);
            assertTrue(menu.ticker.getNavigator().active);
        } finally {
            portal.stop();
        }
    }
}
