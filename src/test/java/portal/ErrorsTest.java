package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import framework.title.TitleBoundXlet;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Test;

/**
 * What the user sees when a job fails: the error dialogs, the start checks, the buffering spinner
 * and a stream cut off by a title change.
 */
public class ErrorsTest {
    private RunningPortal portal;

    private void key(int code) throws InterruptedException {
        portal.key(code);
    }

    private static Object active() {
        return RunningPortal.active();
    }

    /** The message of the dialog that has the keys. */
    private static String message() {
        return ((TextPanel) ((BaseScreen) active()).getNavigator()).primaryLabel.getText();
    }

    private static String text(String key) {
        return TranslationManager.getInstance().getString(key);
    }

    private static void await(Class screen) throws InterruptedException {
        for (int i = 0; i < 600 && !screen.isInstance(active()); i++) {
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(active()), screen.isInstance(active()));
    }

    /** Whether the playback screen's buffering spinner shows. */
    private static boolean spinning() {
        PlaybackScreen playback = AppSettings.getInstance().getMenu().playback;
        return playback != null && ((SceneElement) PlaybackOverlay.getImageGroup((PlaybackOverlay) playback
                .getNavigator()).getItems()[0]).isVisible();
    }

    /** Movies, its first title, the item's row (0 Harbor Run, 1 Last Signal): its actions. */
    private void openItem(int row) throws Exception {
        bdplayer.media.content.playlist.Handler.register();
        portal.start(ChannelMenu.class);
        key(KeyEvent.VK_ENTER);
        key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && RunningPortal.catalog().getTotalItems() == 0; i++) {
            Thread.sleep(50);
        }
        for (int i = 0; i < row; i++) {
            key(KeyEvent.VK_DOWN);
        }
        key(KeyEvent.VK_ENTER);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("bdlive.delay");
        portal.stop();
    }

    @Test
    public void serverAwayShowsTheConnectionErrorAndTryAgainLoadsTheMenu() throws Exception {
        portal = new RunningPortal("away");
        portal.server(false);
        portal.start(BaseScreen.class);
        assertEquals(text("LIVE_EXTRAS_CONNECTION_ERROR_MESSAGE"), message());
        portal.server(true);
        key(KeyEvent.VK_ENTER);
        await(ChannelMenu.class);
        assertEquals(4, RunningPortal.catalog().getTitleCount());
    }

    @Test
    public void exitOnTheConnectionErrorEndsTheXlet() throws Exception {
        portal = new RunningPortal("exit");
        portal.server(false);
        portal.start(BaseScreen.class);
        key(KeyEvent.VK_RIGHT);
        key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 200 && !portal.ended; i++) {
            Thread.sleep(50);
        }
        assertTrue(portal.ended);
    }

    @Test
    public void itemWithoutAStreamShowsUnavailableAndIsNotQueued() throws Exception {
        portal = new RunningPortal("nostream");
        openItem(1);
        key(KeyEvent.VK_RIGHT);
        key(KeyEvent.VK_ENTER);
        await(BaseScreen.class);
        assertEquals(text("LIVE_EXTRAS_UNAVAILABLE_ERROR_MESSAGE"), message());
        // Close gives the keys back to the item's page; Download on the item is refused the same way.
        key(KeyEvent.VK_ENTER);
        assertTrue(active() instanceof MenuController);
        key(KeyEvent.VK_ENTER);
        key(KeyEvent.VK_ENTER);
        assertEquals(text("LIVE_EXTRAS_UNAVAILABLE_ERROR_MESSAGE"), message());
        assertEquals(0, RunningPortal.catalog().getDownloadCount());
        assertFalse(new File(BdPaths.resolvePath("$BUDA/$DISC_ORG_ID/$DISC_ID"), "content.txt").exists());
    }

    @Test
    public void startChecksShowTheirMessageInsteadOfThePortal() throws Exception {
        portal = new RunningPortal("checks");
        System.setProperty("bluray.network.connected", "NO");
        try {
            portal.start(BaseScreen.class);
            assertEquals(text("ERROR_NOT_CONNECTED"), message());
            portal.stop();
            System.setProperty("bluray.profile.2", "NO");
            portal.start(BaseScreen.class);
            assertEquals(text("PROFILE_TWO_PLAYER_REQUIRED_MESSAGE"), message());
            assertNull(AppSettings.getInstance().getMenu().home);
            // Its one button is Exit.
            key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 200 && !portal.ended; i++) {
                Thread.sleep(50);
            }
            assertTrue(portal.ended);
        } finally {
            System.setProperty("bluray.network.connected", "YES");
            System.setProperty("bluray.profile.2", "YES");
        }
    }

    @Test
    public void bufferingStreamShowsTheSpinnerUntilItPlays() throws Exception {
        portal = new RunningPortal("spinner");
        System.setProperty("bdlive.delay", "700");
        openItem(0);
        key(KeyEvent.VK_RIGHT);
        key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 200 && !spinning(); i++) {
            Thread.sleep(50);
        }
        assertTrue(spinning());
        await(PlaybackScreen.class);
        for (int i = 0; i < 200 && spinning(); i++) {
            Thread.sleep(50);
        }
        assertFalse(spinning());
    }

    @Test
    public void titleChangeDuringAStreamReturnsToTheItemsPage() throws Exception {
        portal = new RunningPortal("title");
        openItem(0);
        key(KeyEvent.VK_RIGHT);
        key(KeyEvent.VK_ENTER);
        await(PlaybackScreen.class);
        // The player starts the next title's Xlet, then leaves that title for the one after.
        RegisterAccess.getInstance().setPSR(4, 2);
        TitleBoundXlet title = new TitleBoundXlet();
        title.initXlet(XletLifecycleTest.context("4001"));
        title.startXlet();
        RegisterAccess.getInstance().setPSR(4, 3);
        title.destroyXlet(true);
        await(MenuController.class);
        assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());
    }

    @Test
    public void storageAndBootloaderErrorsShowTheirMessages() throws Exception {
        portal = new RunningPortal("types");
        portal.start(ChannelMenu.class);
        portal.run(new Runnable() {
            public void run() {
                portal.xlet.handleError(new PortalException6("no space"));
            }
        });
        assertEquals(text("INSUFFICENT_DISC_SPACE_ERROR_MESSAGE"), message());
        assertEquals(text("INSUFFICENT_DISC_SPACE_ERROR_TITLE"),
                ((TextPanel) ((BaseScreen) active()).getNavigator()).activeButton.getText());
        key(KeyEvent.VK_ENTER);
        assertTrue(active() instanceof ChannelMenu);
        portal.run(new Runnable() {
            public void run() {
                portal.xlet.handleError(new PortalException7("Invalid bootloader version specified: 0"));
            }
        });
        assertEquals(text("BDLIVE_UPDATE_REQUIRED"), message());
    }
}
