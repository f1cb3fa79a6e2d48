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

    /** The message of the dialog that has the keys. */
    private static String message() {
        return ((TextPanel) ((BaseScreen) RunningPortal.active()).getNavigator()).primaryLabel.getText();
    }

    private static String text(String key) {
        return TranslationManager.getInstance().getString(key);
    }

    private static void await(Class screen) throws InterruptedException {
        for (int i = 0; i < 600 && !screen.isInstance(RunningPortal.active()); i++) {
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(RunningPortal.active()), screen.isInstance(RunningPortal.active()));
    }

    /** Whether the playback screen's buffering spinner shows. */
    private static boolean spinning() {
        PlaybackScreen playback = AppSettings.getInstance().getMenu().playback;
        return playback != null && ((SceneElement) PlaybackOverlay.getImageGroup((PlaybackOverlay) playback
                .getNavigator()).getItems()[0]).isVisible();
    }

    /** Movies, its first title, the item's row (0 Harbor Run, 1 Last Signal): Stream. */
    private void stream(int row) throws Exception {
        bdplayer.media.content.playlist.Handler.register();
        portal.start(ChannelMenu.class);
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && RunningPortal.catalog().getTotalItems() == 0; i++) {
            Thread.sleep(50);
        }
        for (int i = 0; i < row; i++) {
            portal.key(KeyEvent.VK_DOWN);
        }
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
    }

    /** Waits until the Xlet has told the player that it ended. */
    private void awaitEnd() throws InterruptedException {
        for (int i = 0; i < 200 && !portal.ended; i++) {
            Thread.sleep(50);
        }
        assertTrue(portal.ended);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("bdlive.rate");
        portal.stop();
    }

    @Test
    public void serverAwayShowsTheConnectionErrorAndTryAgainLoadsTheMenu() throws Exception {
        portal = new RunningPortal("away");
        portal.server(false);
        portal.start(BaseScreen.class);
        assertEquals(text("LIVE_EXTRAS_CONNECTION_ERROR_MESSAGE"), message());
        portal.server(true);
        portal.key(KeyEvent.VK_ENTER);
        await(ChannelMenu.class);
        assertEquals(4, RunningPortal.catalog().getTitleCount());
    }

    @Test
    public void exitOnTheConnectionErrorEndsTheXlet() throws Exception {
        portal = new RunningPortal("exit");
        portal.server(false);
        portal.start(BaseScreen.class);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        awaitEnd();
    }

    @Test
    public void itemWithoutAStreamShowsUnavailableAndIsNotQueued() throws Exception {
        portal = new RunningPortal("nostream");
        stream(1);
        await(BaseScreen.class);
        assertEquals(text("LIVE_EXTRAS_UNAVAILABLE_ERROR_MESSAGE"), message());
        // Close gives the keys back to the item's page; Download on the item is refused the same way.
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(RunningPortal.active() instanceof MenuController);
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_ENTER);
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
            portal.key(KeyEvent.VK_ENTER);
            awaitEnd();
        } finally {
            System.setProperty("bluray.network.connected", "YES");
            System.setProperty("bluray.profile.2", "YES");
        }
    }

    @Test
    public void bufferingStreamShowsTheSpinnerUntilItPlays() throws Exception {
        portal = new RunningPortal("spinner");
        System.setProperty("bdlive.rate", "16384");
        stream(0);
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
    public void streamLostWhilePlayingShowsConnectionLostAndLeavesNoResumePoint() throws Exception {
        portal = new RunningPortal("lost");
        // Harbor Run, left part way: its resume point.
        stream(0);
        await(PlaybackScreen.class);
        Thread.sleep(500);
        portal.key(425);
        assertTrue(Application.hasResumePoint());
        // Sponsored, two titles on: Night Ferry's ad plays while its content comes slowly, and
        // the server goes.
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_RIGHT);
        for (int i = 0; i < 600 && !"Night Ferry".equals(RunningPortal.catalog().getContentName(0)); i++) {
            Thread.sleep(50);
        }
        System.setProperty("bdlive.rate", "4096");
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && RegisterAccess.getInstance().getPSR(6) != 3; i++) {
            Thread.sleep(50);
        }
        // The ad plays once its screen shows; an error before that is lost while it buffers.
        await(PlaybackScreen.class);
        portal.server(false);
        await(BaseScreen.class);
        assertEquals(text("CONNECTION_LOST_ERROR_MESSAGE"), message());
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(RunningPortal.active() instanceof MenuController);
        assertFalse(Application.hasResumePoint());
    }

    @Test
    public void titleChangeDuringAStreamReturnsToTheItemsPage() throws Exception {
        portal = new RunningPortal("title");
        stream(0);
        await(PlaybackScreen.class);
        for (int i = 0; i < 2; i++) {
            // The player starts the next title's Xlet, then leaves that title for the one after.
            RegisterAccess.getInstance().setPSR(4, 2);
            TitleBoundXlet title = new TitleBoundXlet();
            title.initXlet(XletLifecycleTest.context("4001"));
            title.startXlet();
            RegisterAccess.getInstance().setPSR(4, 3);
            title.destroyXlet(true);
            await(MenuController.class);
            assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());
            // Streamed again, the item plays and asks whether to play on from where the title
            // change stopped it; a title change while it asks leaves the stream the same way.
            portal.key(KeyEvent.VK_ENTER);
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            await(ResumeScreen.class);
        }
    }

    @Test
    public void storageAndBootloaderErrorsShowTheirMessages() throws Exception {
        portal = new RunningPortal("types");
        portal.start(ChannelMenu.class);
        portal.run(new Runnable() {
            public void run() {
                portal.xlet.handleError(new InsufficientStorageException("no space"));
            }
        });
        assertEquals(text("INSUFFICENT_DISC_SPACE_ERROR_MESSAGE"), message());
        assertEquals(text("INSUFFICENT_DISC_SPACE_ERROR_TITLE"),
                ((TextPanel) ((BaseScreen) RunningPortal.active()).getNavigator()).activeButton.getText());
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(RunningPortal.active() instanceof ChannelMenu);
        portal.run(new Runnable() {
            public void run() {
                portal.xlet.handleError(new UpdateRequiredException("Invalid bootloader version specified: 0"));
            }
        });
        assertEquals(text("BDLIVE_UPDATE_REQUIRED"), message());
    }
}
