package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aldavik.dds.LiveExtrasXlet;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The RSS ticker after the real start: the providers of the menu language and the default
 * provider's items come from the server stand-in and scroll in the ticker; the keys reach it from
 * the categories and the title cards, and choosing another provider loads its items.
 */
public class RssTickerTest {
    private static String scrolling(RssTickerMenu ticker) {
        return ((TickerMenuGraphics) ticker.getNavigator()).text.getText();
    }

    @Test
    public void tickerShowsTheDefaultFeedAndLoadsAChosenOne() throws Exception {
        RunningPortal portal = new RunningPortal("rss");
        try {
            LiveExtrasXlet xlet = portal.start(null);
            AppSettings settings = null;
            RssTickerMenu ticker = null;
            for (int i = 0; i < 600 && (ticker == null || !scrolling(ticker).startsWith("New on Live Extras")); i++) {
                Thread.sleep(50);
                settings = AppSettings.getInstance();
                ticker = settings == null || settings.getApplication() != xlet || settings.getMenu() == null ? null
                        : settings.getMenu().ticker;
            }
            // The English providers, the default one loaded: its first item scrolls.
            assertEquals(3, settings.getFeedProviderCount());
            assertEquals("Studio News", ((ConfigEntry) settings.getFeedProviders().get(0)).getValue());
            assertEquals(3, settings.getFeedItemCount());
            assertEquals("New on Live Extras: three trailers and a making-of in the Extras category.", scrolling(ticker));
            assertTrue(ticker.isAnimationRunning());
            // Down from the categories gives the ticker the keys; right browses to the next
            // provider, whose name shows, and Enter loads its items.
            portal.key(KeyEvent.VK_DOWN);
            assertSame(ticker, RunningPortal.active());
            portal.key(KeyEvent.VK_RIGHT);
            assertEquals("Box Office", ((TickerMenuGraphics) ticker.getNavigator()).label.getText());
            portal.key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 600 && settings.getFeedItemCount() != 2; i++) {
                Thread.sleep(50);
            }
            assertEquals("Weekend box office: the sequel opens at number one.", settings.getFeedItems().get(0));
            // Up goes back to the categories; from a category's title cards down and up again.
            portal.key(KeyEvent.VK_UP);
            assertTrue(RunningPortal.active() instanceof ChannelMenu);
            portal.key(KeyEvent.VK_ENTER);
            portal.key(KeyEvent.VK_DOWN);
            assertSame(ticker, RunningPortal.active());
            portal.key(KeyEvent.VK_UP);
            assertTrue(RunningPortal.active() instanceof TitleCardMenu);
        } finally {
            portal.stop();
        }
    }
}
