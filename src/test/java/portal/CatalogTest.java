package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import javax.tv.xlet.XletContext;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import bdlive.BdLiveServer;

/**
 * The catalog jobs through FeedManager, against the BD-Live server stand-in and its sample data.
 */
public class CatalogTest {
    private static BdLiveServer server;
    private static Application app;
    private File cache;

    @BeforeClass
    public static void startServer() throws Exception {
        File tmp = File.createTempFile("catalog", "");
        tmp.delete();
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        System.setProperty("dvb.persistent.root", new File(tmp, "persistent").getPath());
        System.setProperty("bluray.localstorage.level", "1");
        TranslationManager.getInstance().loadLanguage(new File("disc/BDMV/JAR/88888").getAbsolutePath(), "eng", null);
        server = BdLiveServer.start(new File("stubs/bdlive/data"), 0);
        app = new Application() {
            public XletContext getContext() {
                return new XletContext() {
                    public Object getXletProperty(String key) {
                        return key;
                    }

                    public void notifyDestroyed() {
                    }
                };
            }
        };
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newCache() throws Exception {
        cache = File.createTempFile("cache", "");
        cache.delete();
    }

    private FeedManager load() throws Exception {
        FeedManager fm = new FeedManager(app, null, cache.getPath(), server.getHost(), "eng", "", "", "content.txt");
        fm.loadTitles2();
        return fm;
    }

    @Test
    public void catalogLoadsThreeLevels() throws Exception {
        FeedManager fm = load();
        assertEquals(4, fm.getTitleCount());
        assertEquals("Movies", fm.getChannelName(0));
        assertEquals("Behind the Scenes", fm.getChannelName(2));
        assertEquals(3, fm.getSelectedIndex());
        assertEquals("MY STUFF", fm.getSource().getTitle(3));

        fm.loadTitle(1);
        assertEquals(2, fm.getTotalContentCount());
        assertEquals("Drama", fm.getTitleName(0));
        assertTrue(fm.getTitleDetail(0).endsWith("/images/sub.png"));
        assertTrue(fm.getTitleInfo(0).endsWith("/images/thumb.png"));
        assertEquals("Quiet Street", fm.getTitleThumbnail(0));

        fm.loadContentForTitle2(0);
        assertEquals(2, fm.getTotalItems());
        assertEquals("North Line", fm.getContentName(1));
        assertEquals("A train crew in winter.", fm.getContentDetail(1));
        assertEquals("Runtime: 23:30", fm.getContentRuntime(1));
        assertEquals(1410, fm.getContentDuration(1));
        assertTrue(fm.getContentImage(1).endsWith("/images/item.png"));
    }

    /**
     * A tag name ends at a line break or tab too, as in markup split over lines, and a CDATA text
     * that ends in ']' ends at its "]]>"; the markup after each is still read.
     */
    @Test
    public void markupSplitOverLinesOrWithBracketsInCdataIsRead() throws Exception {
        FeedManager fm = load();
        fm.loadTitle(2);
        fm.loadContentForTitle2(0);
        assertEquals("The Director", fm.getContentName(0));
        assertEquals("The director talks about the shoot.", fm.getContentDetail(0));
        assertEquals("Writing the score [with the orchestra]", fm.getContentDetail(1));
        assertTrue(fm.getContentImage(1).endsWith("/images/item.png"));
    }

    @Test
    public void favouritesAreKeptInMyStuff() throws Exception {
        FeedManager fm = load();
        fm.loadTitle(0);
        fm.getSource().lockItem(1);
        fm.loadTitle(fm.getSelectedIndex());
        assertEquals(2, fm.getTotalContentCount());
        assertEquals("Comedy", fm.getTitleName(1));

        fm = load();
        fm.loadTitle(fm.getSelectedIndex());
        assertEquals("Comedy", fm.getTitleName(1));
        fm.getSource().unlockItem(1);
        fm.loadTitle(fm.getSelectedIndex());
        assertEquals(1, fm.getTotalContentCount());
        assertEquals(0, new FileLineStore(cache, "favs.txt").readLines().size());
    }

    @Test
    public void titlesSortBySixModes() throws Exception {
        FeedManager fm = load();
        fm.loadTitle(1);
        String[][] expected = {
            {"Animation", "Drama"},   // newest release
            {"Drama", "Animation"},   // oldest release
            {"Drama", "Animation"},   // newest content
            {"Animation", "Drama"},   // oldest content
            {"Animation", "Drama"},   // A-Z
            {"Drama", "Animation"},   // Z-A
        };
        for (int mode = 0; mode < 6; mode++) {
            fm.handleRemoteKey(new SortState(mode / 2, mode % 2));
            assertEquals("mode " + mode, expected[mode][0], fm.getTitleName(0));
            assertEquals("mode " + mode, expected[mode][1], fm.getTitleName(1));
        }
    }

    @Test
    public void contentIsFoundById() throws Exception {
        RangeState r = load().getContentList("00000012-0000-0000-0000-000000000012");
        assertEquals(2, r.getFirst());
        assertEquals(1, r.getSecond());
        assertEquals(1, r.getThird());
    }

    @Test
    public void loadFailsWhenServerIsDown() throws Exception {
        BdLiveServer down = BdLiveServer.start(new File("stubs/bdlive/data"), 0);
        down.stop();
        FeedManager fm = new FeedManager(app, null, cache.getPath(), down.getHost(), "eng", "", "", "content.txt");
        try {
            fm.loadTitles2();
            fail("loaded without a server");
        } catch (PortalException e) {
            assertTrue(e.getMessage().indexOf("Error loading guide") >= 0);
        }
    }
}
