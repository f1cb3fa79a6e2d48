package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static portal.RunningPortal.active;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FilenameFilter;

import org.junit.Test;

/**
 * My Stuff's downloads page and, from its first card, the manage page of the downloads with the
 * storage meters and Delete All.
 */
public class MyStuffTest {
    private RunningPortal portal;

    private static String string(String key) {
        return TranslationManager.getInstance().getString(key);
    }

    /** The number of download map files in the folder. */
    private static int mapFiles(File folder) {
        return folder.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.startsWith("map");
            }
        }).length;
    }

    @Test
    public void downloadsCardWithNoDownloadsWarns() throws Exception {
        portal = new RunningPortal("mystuff");
        try {
            portal.start(ChannelMenu.class);
            // Left of Movies is My Stuff: its cards are the downloads page.
            portal.key(KeyEvent.VK_LEFT);
            portal.key(KeyEvent.VK_ENTER);
            assertTrue(String.valueOf(active()), active() instanceof DownloadPage);
            portal.key(KeyEvent.VK_ENTER);
            BaseScreen message = (BaseScreen) active();
            assertEquals(string("NO_DOWNLOADS_WARNING_MESSAGE"), ((TextPanel) message.getNavigator()).primaryLabel.getText());
            // An arrow closes the message.
            portal.key(KeyEvent.VK_RIGHT);
            assertTrue(active() instanceof DownloadPage);
        } finally {
            portal.stop();
        }
    }

    @Test
    public void managePageShowsTheDownloadsAndMetersAndDeletesAll() throws Exception {
        portal = new RunningPortal("manage");
        bdplayer.media.content.playlist.Handler.register();
        try {
            portal.start(ChannelMenu.class);
            // Movies, its first title, the first item's actions: Download.
            portal.openFirstTitle();
            String item = RunningPortal.catalog().getContentName(0);
            portal.key(KeyEvent.VK_ENTER);
            portal.key(KeyEvent.VK_ENTER);
            File buda = new File(BdPaths.resolvePath("$BUDA/$DISC_ORG_ID/$DISC_ID"));
            assertEquals(1, mapFiles(buda));
            // Close, Back to the categories, My Stuff, its Downloads card: the manage page.
            portal.key(KeyEvent.VK_UP);
            portal.key(KeyEvent.VK_ENTER);
            portal.key(461);
            portal.key(KeyEvent.VK_LEFT);
            portal.key(KeyEvent.VK_ENTER);
            portal.key(KeyEvent.VK_ENTER);
            ManagePage page = (ManagePage) active();
            assertEquals(1, page.getCount());
            assertEquals(item, AppSettings.getInstance().getMenu().getTitle(0));
            // The meters' shares of the storage: the free one as the folder reports it.
            MeterDetailPanel meters = (MeterDetailPanel) page.getNavigator();
            String[] labels = { meters.myMeter.getText(), meters.otherMeter.getText(), meters.availableMeter.getText() };
            String[] names = { "MY_STUFF_METER", "OTHER_METER", "AVAILABLE_METER" };
            int sum = 0;
            for (int i = 0; i < 3; i++) {
                assertTrue(labels[i], labels[i].startsWith(string(names[i]) + " ") && labels[i].endsWith("%"));
                sum += Integer.parseInt(labels[i].substring(string(names[i]).length() + 1, labels[i].length() - 1));
            }
            assertEquals(100, sum);
            assertEquals(buda.getUsableSpace() * 100 / buda.getTotalSpace(), meters.availablePercent, 1);
            // Its row's View, left from the pause popup: the page comes back with its meters.
            for (int i = 0; i < 200 && !RunningPortal.catalog().isDownloaded(0); i++) {
                Thread.sleep(50);
            }
            portal.key(KeyEvent.VK_ENTER);
            portal.key(KeyEvent.VK_ENTER);
            for (int i = 0; i < 200 && !(active() instanceof PlaybackScreen); i++) {
                Thread.sleep(50);
            }
            portal.key(461);
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            assertSame(page, active());
            assertTrue(meters.myMeter.isVisible() && meters.availableMeter.isVisible());
            // Delete All, left of Close, asks; Continue deletes the download and its files.
            portal.key(KeyEvent.VK_UP);
            portal.key(KeyEvent.VK_LEFT);
            portal.key(KeyEvent.VK_ENTER);
            BaseScreen dialog = (BaseScreen) active();
            assertEquals(string("DELETE_ALL_DOWNLOADS_WARNING_MESSAGE"), ((TextPanel) dialog.getNavigator()).primaryLabel.getText());
            portal.key(KeyEvent.VK_RIGHT);
            portal.key(KeyEvent.VK_ENTER);
            assertEquals(0, RunningPortal.catalog().getDownloadCount());
            assertEquals(0, new File(buda, "content.txt").length());
            assertEquals(0, mapFiles(buda));
            assertTrue(active() instanceof DownloadPage);
        } finally {
            portal.stop();
        }
    }
}
