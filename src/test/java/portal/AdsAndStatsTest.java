package portal;

import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The item with an ad slot (Movies, Sponsored, Night Ferry): its ad plays before its content,
 * and leaving its stream part way reports the stream's counts to the BD-Live server, whose
 * request log (the stand-in's lines on standard output) is read here.
 */
public class AdsAndStatsTest {
    private RunningPortal portal;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void streamTheItemWithAnAdSlot() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(serverLog, true));
        portal = new RunningPortal("ads");
        bdplayer.media.content.playlist.Handler.register();
        portal.start(ChannelMenu.class);
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && RunningPortal.catalog().getTotalItems() == 0; i++) {
            Thread.sleep(50);
        }
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
    }

    @After
    public void stop() throws Exception {
        portal.stop();
        System.setOut(out);
        out.print(serverLog);
    }

    /** Waits until the player plays the given BD playlist (PSR 6). */
    private static boolean playing(int playlist) throws InterruptedException {
        for (int i = 0; i < 600 && !(RegisterAccess.getInstance().getPSR(6) == playlist
                && PlaybackManager.getPlayerState() == 600); i++) {
            Thread.sleep(50);
        }
        return RegisterAccess.getInstance().getPSR(6) == playlist && PlaybackManager.getPlayerState() == 600;
    }

    @Test
    public void theAdPlaysThenTheContent() throws Exception {
        assertTrue(playing(3));
        // The playback screen shows when the player presents the ad, just after it starts.
        for (int i = 0; i < 200 && !(RunningPortal.active() instanceof PlaybackScreen); i++) {
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(RunningPortal.active()), RunningPortal.active() instanceof PlaybackScreen);
        assertTrue(serverLog.toString().indexOf("GetNextAd: OK") >= 0);
        assertTrue(playing(2));
    }

    @Test
    public void theContentPlaysAfterAnAdEndedAtOnce() throws Exception {
        assertTrue(playing(3));
        for (int i = 0; i < 200 && !(RunningPortal.active() instanceof PlaybackScreen); i++) {
            Thread.sleep(50);
        }
        // A scrub past the ad's end: the ad starts again there and ends at once.
        portal.key(417);
        Thread.sleep(2000);
        portal.key(462);
        assertTrue(playing(2));
    }

    @Test
    public void yesDuringTheAdPlaysTheContentFromItsResumePointAfterTheAd() throws Exception {
        assertTrue(playing(2));
        Thread.sleep(2000);
        portal.key(461);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        long stopped = Application.resumeTime;
        assertTrue(String.valueOf(stopped), stopped > 1000000000L);
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && !(RunningPortal.active() instanceof ResumeScreen); i++) {
            Thread.sleep(50);
        }
        assertTrue(playing(3));
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(playing(2));
        for (int i = 0; i < 40 && PlaybackManager.getMediaTime() < stopped; i++) {
            Thread.sleep(50);
        }
        assertTrue(PlaybackManager.getMediaTime() >= stopped);
    }

    @Test
    public void leavingPartWayReportsTheCountsOfWhatWasDone() throws Exception {
        assertTrue(playing(2));
        // PAUSE shows the time bar; FAST_FWD scrubs and STILL_OFF plays from the scene chosen.
        portal.key(19);
        portal.key(417);
        portal.key(462);
        assertTrue(playing(2));
        // TRACK_PREV goes back to the start, then the popup's Return to Live Extras.
        portal.key(424);
        assertTrue(playing(2));
        portal.key(461);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(RunningPortal.active() instanceof MenuController);
        assertTrue(serverLog.toString(), serverLog.toString().indexOf("ReportStats: Stats received for "
                + "a1b2c3d4-0000-0000-0000-00000000feed: dataStarvedEventCount=0 sceneSelectionCount=1 "
                + "chapterSkipCount=1 timeBarShownCount=1") >= 0);
    }
}
