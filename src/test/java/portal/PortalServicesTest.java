package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aldavik.dds.LiveExtrasXlet;
import com.aldavik.dds.services.PortalProxy;

import java.io.File;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NotBoundException;

import javax.tv.xlet.XletContext;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import bdlive.BdLiveServer;

/**
 * The time and weather service another Xlet looks up over IXC while the disc's Xlet runs: answered
 * by the BD-Live stand-in the perm file names (127.0.0.1:8089), or by the device clock and the
 * default forecast when that server is down.
 */
public class PortalServicesTest {
    private static final String PATH = "/7fff1234/4000/PortalProxy";

    private LiveExtrasXlet xlet;
    private XletContext other = XletLifecycleTest.context("4001");
    private PortalProxy proxy;

    @Before
    public void start() throws Exception {
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", "target/test-buda");
        System.setProperty("dvb.persistent.root", "target/test-persistent");
        xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        XletLifecycleTest.runOnAppThread(xlet, 10000);
        proxy = (PortalProxy) IxcRegistry.lookup(other, PATH);
    }

    @After
    public void destroy() throws Exception {
        xlet.destroyXlet(true);
        try {
            IxcRegistry.lookup(other, PATH);
            fail("still bound after the Xlet ended");
        } catch (NotBoundException e) {
        }
    }

    @Test
    public void timeAndWeatherComeFromTheServer() throws Exception {
        BdLiveServer server = null;
        try {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started by the launcher already answers there.
        }
        try {
            long before = System.currentTimeMillis() - 1000;
            long time = proxy.getLocalDateTime();
            // The server's time has whole seconds.
            assertEquals(0, time % 1000);
            assertTrue(time >= before && time <= System.currentTimeMillis());
            // Condition, temperature, high and low of today in stubs/bdlive/data/weather.xml.
            assertEquals("4\n68\n72\n49", proxy.getLocalWeather());
            assertEquals("2\n44\n47\n38", proxy.getWeatherAtLocation("98101"));
            assertEquals("1\n46\n48\n40", proxy.getWeatherAtLocation("London", "UK"));
            // An unknown place gets an error status, hence the default forecast.
            assertEquals("10\n72\n72\n72", proxy.getWeatherAtLocation("00000"));
            assertSame(proxy, Services.getInstance().getLocalInfo());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void serverDownGivesDeviceClockAndDefaultForecast() throws Exception {
        try {
            new ServerSocket(8089, 1, InetAddress.getByName("127.0.0.1")).close();
        } catch (BindException e) {
            Assume.assumeTrue("a server answers on 8089", false);
        }
        long before = System.currentTimeMillis();
        long time = proxy.getLocalDateTime();
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals("10\n72\n72\n72", proxy.getLocalWeather());
    }
}
