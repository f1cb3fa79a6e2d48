package portal;

import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import bdlive.BdLiveServer;

/**
 * Downloads for later: the chunk transfer with its padding units, and the map file a download
 * resumes and plays from; and the download jobs through the running portal's keys: a download
 * left part way that the next start goes on with, a download to its end, a cancel part way, a
 * remove after its confirm, a downloaded item played, scrubbed and left.
 */
public class DownloadsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private RunningPortal portal;

    @Test
    public void aacsChunkIsWrittenWithItsPaddingUnits() throws Throwable {
        File data = tmp.newFolder("data");
        byte[] stream = new byte[20000];
        for (int i = 0; i < stream.length; i++) {
            stream[i] = (byte) (i * 7 + i / 251);
        }
        write(new File(data, "c/00001.mts"), stream);
        write(new File(data, "c/00001.xml"), "<clipInfo aacs=\"true\" oneUnitOffset=\"1000\"><entry timestamp=\"8000\" packets=\"70\"/></clipInfo>".getBytes("UTF-8"));
        BdLiveServer server = BdLiveServer.start(data, 0);
        try {
            ChunkEntry chunk = new ChunkEntry();
            chunk.setOrder(1);
            chunk.setHost("http://" + server.getHost() + "/c/00001.mts");
            chunk.setMimeType("http://" + server.getHost() + "/c/00001.xml");
            chunk.setPath("clips/00001.mts");
            chunk.setEnd(stream.length);
            chunk.setFile(BdPaths.createTempMedia(tmp.getRoot(), chunk));

            // The steps of the download thread: padding unit, reader, writer.
            byte[] pad = UnitFetcher.fetchBytes(chunk);
            TripleBuffer buffer = new TripleBuffer();
            BackgroundTask reader = ReaderFactory.createReader(buffer, chunk, pad);
            final long[] progress = new long[1];
            ChunkWriteThread writer = new ChunkWriteThread(1, buffer, chunk.getFile(), new ProgressListener() {
                public void onProgress(int chunkIndex, long bytesSoFar) {
                    progress[0] = bytesSoFar;
                }

                public void onError(int chunkIndex, Throwable error) {
                }
            });
            writer.start();
            reader.execute();
            writer.join(5000);

            // 70 removed packets give back 70 / 32 = 2 units of 6144 bytes at byte 8000.
            byte[] expected = new byte[stream.length + 2 * 6144];
            System.arraycopy(stream, 0, expected, 0, 8000);
            System.arraycopy(stream, 1000, expected, 8000, 6144);
            System.arraycopy(stream, 1000, expected, 8000 + 6144, 6144);
            System.arraycopy(stream, 8000, expected, 8000 + 2 * 6144, stream.length - 8000);
            assertArrayEquals(expected, read(chunk.getFile()));
            assertEquals(expected.length, progress[0]);
            assertEquals(new File(tmp.getRoot(), "clips"), chunk.getFile().getParentFile());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unfinishedMapFileGivesResumePointAndProgress() throws Exception {
        File dir = tmp.getRoot();
        File clips = new File(dir, "clips");
        write(new File(clips, "str1.mts"), new byte[10]);
        write(new File(clips, "str2.mts"), new byte[10]);
        // The header and the finished chunks, as the download thread writes them.
        TextFileStore map = new TextFileStore(dir, "map1.txt");
        map.openWriter();
        String[] lines = { "playlistId=2", "resolution=Res480i", "duration=125000000000", "partitionKey=00002:eng:",
            "streamOffset=1", "userOps=0", "loopPlayItem=-1", "loopDurationNanos=-1", "numChunks=3",
            "clips/00001.mts=str1.mts?0", "clips/00002.mts=str2.mts?2000000000" };
        for (int i = 0; i < lines.length; i++) {
            map.writeLine(lines[i]);
        }
        map.closeWriter();
        ContentRecord record = new ContentRecord();
        record.setContentId("00000001-0000-0000-0000-000000000001");
        record.setFileName("map1.txt");

        PlaylistData playlist = TextFileStore.readPlaylist(dir, record);
        assertEquals("00002:eng:", playlist.getPartitionKey());
        assertEquals(1, playlist.getStreamOffset());
        assertEquals(2, playlist.getChunkOrder().getValue());
        ChunkInfo second = playlist.getClips().getItem(1);
        assertEquals(new File(clips, "str2.mts"), second.getFile());
        assertEquals(2000000000L, second.getSize());
        assertEquals(record.getId(), second.getUrl());
        try {
            playlist.open();
            fail("an unfinished download opened for playback");
        } catch (Exception expected) {
        }

        record.restore(dir);
        assertEquals(66, record.getState());
        assertEquals(2, record.getResumeOffset());
    }

    @Test
    public void downloadLeftPartWayGoesOnAtTheNextStart() throws Exception {
        // A chunk a second; the server goes while the second one comes, and the player closes.
        System.setProperty("bdlive.rate", "16384");
        start("dlrestart");
        try {
            downloadFirstItem();
            for (int i = 0; i < 200 && RunningPortal.catalog().getDownloadState(0) < 33; i++) {
                Thread.sleep(50);
            }
            portal.server(false);
            assertTrue(RunningPortal.catalog().isDownloadInProgress(0));
            portal.xlet.destroyXlet(true);
            portal.server(true);
            // The next start goes on with it once the catalog has loaded: no key asks for it.
            portal.start(ChannelMenu.class);
            portal.openFirstTitle();
            waitDownloaded();
            assertTrue(RunningPortal.catalog().isDownloaded(0));
            assertEquals(3, storage("STREAM").list().length);
        } finally {
            stop();
        }
    }

    @Test
    public void downloadRunsToItsEndWithTheRowShowingItsProgress() throws Exception {
        // A chunk a second, so the row's meter is seen between them.
        System.setProperty("bdlive.rate", "16384");
        start("dlrow");
        try {
            downloadFirstItem();
            DetailPanel rows = (DetailPanel) ((MenuController) RunningPortal.active()).getNavigator();
            int most = 0;
            for (int i = 0; i < 400 && RunningPortal.catalog().getDownloadState(0) < 100; i++) {
                Thread.sleep(25);
                if (rows.meterFills[0].isVisible()) {
                    most = Math.max(most, rows.meterFills[0].getWidth());
                }
            }
            assertEquals(100, RunningPortal.catalog().getDownloadState(0));
            assertTrue(most + " of " + rows.meterInfo.getInnerWidth(), most >= rows.meterInfo.getInnerWidth() * 66 / 100);
            // Done: the meter goes and the row offers View | Remove.
            Thread.sleep(500);
            portal.key(0);
            assertFalse(rows.meters[0].isVisible());
            portal.key(VK_ENTER);
            assertEquals(2, ((DownloadListItem) RunningPortal.active()).state);
        } finally {
            stop();
        }
    }

    @Test
    public void downloadCancelledPartWayLeavesTheDownloadsListAndStorage() throws Exception {
        // Four seconds a chunk: the cancel comes while the second chunk arrives.
        System.setProperty("bdlive.rate", "4096");
        start("dlcancel");
        try {
            downloadFirstItem();
            for (int i = 0; i < 200 && RunningPortal.catalog().getDownloadState(0) == 0; i++) {
                Thread.sleep(50);
            }
            openDownloads();
            assertEquals("Harbor Run", rowText(0));
            assertTrue(RunningPortal.catalog().isDownloadInProgress(0));
            // Stream | Cancel: Cancel.
            keys(VK_ENTER, VK_RIGHT, VK_ENTER);
            assertTrue(RunningPortal.active() instanceof DownloadPage);
            assertEquals(0, RunningPortal.catalog().getDownloadCount());
            // The chunk on its way when cancelled goes with the others.
            File stream = storage("STREAM");
            for (int i = 0; i < 200 && stream.list().length > 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(0, stream.list().length);
            assertEquals(0, storage("content.txt").length());
        } finally {
            stop();
        }
    }

    @Test
    public void removeAsksFirstAndCancelKeepsTheDownload() throws Exception {
        start("dlremove");
        try {
            downloadFirstItem();
            waitDownloaded();
            // The next title, Comedy: its second item, Lost Luggage, too.
            portal.key(VK_RIGHT);
            for (int i = 0; i < 200 && !"Lost Luggage".equals(RunningPortal.catalog().getContentName(1)); i++) {
                Thread.sleep(50);
            }
            keys(VK_DOWN, VK_ENTER, VK_ENTER, VK_UP);
            for (int i = 0; i < 200 && RunningPortal.catalog().getDownloadState(1) < 100; i++) {
                Thread.sleep(50);
            }
            openDownloads();
            String first = rowText(0);
            // The second row's View | Remove: Remove asks; Cancel, the dialog's first button, keeps it.
            keys(VK_DOWN, VK_ENTER, VK_RIGHT, VK_ENTER);
            assertTrue(String.valueOf(RunningPortal.active()), RunningPortal.active() instanceof BaseScreen);
            portal.key(VK_ENTER);
            assertEquals(2, RunningPortal.catalog().getDownloadCount());
            // Continue removes it from the list and the storage; the other stays at the top.
            keys(VK_ENTER, VK_RIGHT, VK_ENTER, VK_RIGHT, VK_ENTER);
            assertEquals(1, RunningPortal.catalog().getDownloadCount());
            assertEquals(first, rowText(0));
            assertEquals(3, storage("STREAM").list().length);
        } finally {
            stop();
        }
    }

    @Test
    public void downloadedItemPlaysWithTrickPlayAndStaysDownloadedAfterIt() throws Exception {
        start("dlplay");
        try {
            // Movies, its second title (Comedy), the second item (Lost Luggage): Download.
            keys(VK_ENTER, VK_RIGHT, VK_ENTER);
            waitItems();
            keys(VK_DOWN, VK_ENTER, VK_ENTER);
            for (int i = 0; i < 200 && !RunningPortal.catalog().isDownloaded(1); i++) {
                Thread.sleep(50);
            }
            // View.
            keys(VK_ENTER, VK_ENTER);
            for (int i = 0; i < 200 && !(RunningPortal.active() instanceof PlaybackScreen); i++) {
                Thread.sleep(50);
            }
            assertTrue(RunningPortal.active() instanceof PlaybackScreen);
            Thread.sleep(1000);
            // Fast forward holds the picture while the time bar runs ahead; play resumes there.
            portal.key(417);
            long held = PlaybackManager.getMediaTime();
            Thread.sleep(1500);
            assertEquals(held, PlaybackManager.getMediaTime());
            portal.key(462);
            // The player starts again at the scene chosen (no time while it restarts).
            for (int i = 0; i < 200 && PlaybackManager.getMediaTime() < held; i++) {
                Thread.sleep(50);
            }
            for (int i = 0; i < 20 && PlaybackManager.getMediaTime() < held + 2000000000L; i++) {
                Thread.sleep(50);
            }
            assertTrue(PlaybackManager.getMediaTime() + " after " + held, PlaybackManager.getMediaTime() >= held + 2000000000L);
            // The popup's Return to Live Extras: the page is back at the played row, still downloaded.
            keys(461, VK_RIGHT, VK_ENTER);
            MenuController page = (MenuController) RunningPortal.active();
            assertEquals(1, page.index);
            assertTrue(RunningPortal.catalog().isDownloaded(1));
            assertEquals(1, RunningPortal.catalog().getDownloadCount());
        } finally {
            stop();
        }
    }

    private void start(String name) throws Exception {
        portal = new RunningPortal(name);
        bdplayer.media.content.playlist.Handler.register();
        portal.start(ChannelMenu.class);
    }

    private void stop() throws Exception {
        System.clearProperty("bdlive.rate");
        portal.stop();
    }

    private void keys(int... codes) throws InterruptedException {
        for (int i = 0; i < codes.length; i++) {
            portal.key(codes[i]);
        }
    }

    /** Movies, its first title (Action), the first row's actions (Download | Stream): Download. */
    private void downloadFirstItem() throws Exception {
        keys(VK_ENTER, VK_ENTER);
        waitItems();
        keys(VK_ENTER, VK_ENTER);
    }

    private void waitItems() throws Exception {
        for (int i = 0; i < 600 && RunningPortal.catalog().getTotalItems() == 0; i++) {
            Thread.sleep(50);
        }
    }

    private void waitDownloaded() throws Exception {
        for (int i = 0; i < 200 && RunningPortal.catalog().getDownloadState(0) < 100; i++) {
            Thread.sleep(50);
        }
    }

    /** Close, back to the categories, My Stuff, its first title: the Downloads. */
    private void openDownloads() throws Exception {
        keys(VK_UP, VK_ENTER, 461, VK_LEFT, VK_ENTER, VK_ENTER);
        assertEquals("DOWNLOADS", RunningPortal.catalog().getTitleId(RunningPortal.catalog().getActiveTitleIndex()));
    }

    /** The name drawn on a row of the detail page. */
    private static String rowText(int row) {
        MenuController page = (MenuController) RunningPortal.active();
        return ((WrappedTextLabel) page.getNavigator().primaryItems[row]).updateBounds();
    }

    /** A file of the portal's download storage in the binding unit. */
    private File storage(String name) {
        File[] org = portal.folder.listFiles();
        for (int i = 0; i < org.length; i++) {
            File[] disc = org[i].listFiles();
            for (int j = 0; disc != null && j < disc.length; j++) {
                if (new File(disc[j], "content.txt").exists()) {
                    return new File(disc[j], name);
                }
            }
        }
        return null;
    }

    private static void write(File f, byte[] data) throws Exception {
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
    }

    private static byte[] read(File f) throws Exception {
        RandomAccessFile in = new RandomAccessFile(f, "r");
        byte[] data = new byte[(int) in.length()];
        in.readFully(data);
        in.close();
        return data;
    }
}
