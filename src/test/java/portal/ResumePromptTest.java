package portal;

import static org.junit.Assert.assertTrue;
import static portal.RunningPortal.active;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * A stream left before its end asks, when its item is chosen again, whether to play on from
 * where it stopped: Yes plays from there, No from the start.
 */
public class ResumePromptTest {
    private RunningPortal portal;

    /** Stream on the focused row's actions; waits until the given screen has the keys. */
    private void stream(Class screen) throws InterruptedException {
        portal.key(KeyEvent.VK_ENTER);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        for (int i = 0; i < 600 && !screen.isInstance(active()); i++) {
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(active()), screen.isInstance(active()));
    }

    /** Return to Live Extras from the pause popup. */
    private void leave() throws InterruptedException {
        portal.key(461);
        portal.key(KeyEvent.VK_RIGHT);
        portal.key(KeyEvent.VK_ENTER);
        assertTrue(active() instanceof MenuController);
    }

    @Test
    public void itemLeftBeforeItsEndResumesOnYesAndRestartsOnNo() throws Exception {
        portal = new RunningPortal("resume");
        bdplayer.media.content.playlist.Handler.register();
        try {
            portal.start(ChannelMenu.class);
            // Movies, its first title, its first item (Harbor Run, 12 s): left after 3 s.
            portal.openFirstTitle();
            stream(PlaybackScreen.class);
            Thread.sleep(3000);
            leave();
            long stopped = Application.resumeTime;
            assertTrue(String.valueOf(stopped), stopped >= 2500000000L);
            // Chosen again: the prompt; Yes plays on from where it stopped.
            stream(ResumeScreen.class);
            portal.key(KeyEvent.VK_ENTER);
            assertTrue(active() instanceof PlaybackScreen);
            for (int i = 0; i < 20 && PlaybackManager.getMediaTime() < stopped; i++) {
                Thread.sleep(50);
            }
            assertTrue(PlaybackManager.getMediaTime() >= stopped);
            // Left again and chosen again: No plays it from the start.
            leave();
            stream(ResumeScreen.class);
            Thread.sleep(1500);
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 20 && PlaybackManager.getMediaTime() >= 1000000000L; i++) {
                Thread.sleep(50);
            }
            long restarted = PlaybackManager.getMediaTime();
            assertTrue(String.valueOf(restarted), restarted < 1000000000L);
            Thread.sleep(500);
            assertTrue(PlaybackManager.getMediaTime() > restarted);
            assertTrue(active() instanceof PlaybackScreen);
        } finally {
            portal.stop();
        }
    }
}
