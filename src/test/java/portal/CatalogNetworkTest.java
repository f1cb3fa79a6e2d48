package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import bdlive.BdLiveServer;

/**
 * The guide request the catalog starts from: a failed reply status, a timeout and the guide's
 * offsets.
 */
public class CatalogNetworkTest {
    private static BdLiveServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        server = BdLiveServer.start(new File("stubs/bdlive/data"), 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void failedStatusRaisesGuideError() throws Exception {
        try {
            new MediaFeedGuideRequest(server.getHost(), null).load("no-such-feed", 1, "eng", "", "");
            fail("no error for an unknown feed");
        } catch (ListItem e) {
            assertTrue(e.getMessage().indexOf("no-such-feed") >= 0);
        }
    }

    @Test
    public void timeoutClosesRequestAndStartsOwner() throws Exception {
        final ServerSocket silent = new ServerSocket(0);
        final ArrayList started = new ArrayList();
        Thread peer = new Thread() {
            public void run() {
                try {
                    Socket s = silent.accept();
                    Thread.sleep(10000);
                    s.close();
                } catch (Exception e) {
                }
            }
        };
        peer.setDaemon(true);
        peer.start();
        MediaFeedGuideRequest request = new MediaFeedGuideRequest("127.0.0.1:" + silent.getLocalPort(), new Startable() {
            public void start() {
                started.add("timeout");
            }
        });
        request.setTimeout(300);
        long begin = System.currentTimeMillis();
        try {
            request.load("", 1, "eng", "", "");
            fail("no error without a reply");
        } catch (PortalException e) {
            assertTrue(System.currentTimeMillis() - begin < 5000);
            assertEquals(1, started.size());
        } finally {
            silent.close();
        }
    }

    @Test
    public void offsetsKeepEverySubcategoryOfAnUpperCaseCategory() throws Exception {
        ContentMetadataParser guide = new ContentMetadataParser();
        new XmlParser().parse(new StringReader("<mfeed id=\"f\"><guide version=\"1\"><category id=\"ABC\">"
                + "<subcategory id=\"One\"><offsets>1,2</offsets></subcategory>"
                + "<subcategory id=\"Two\"><offsets>3</offsets></subcategory></category></guide></mfeed>"), guide);
        assertEquals("[1, 2]", guide.getItems("abc", "one").toString());
        assertEquals("[3]", guide.getItems("ABC", "Two").toString());
    }
}
