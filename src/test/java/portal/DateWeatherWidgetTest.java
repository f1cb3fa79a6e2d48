package portal;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aldavik.dds.LiveExtrasXlet;

import java.io.File;
import java.net.BindException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import bdlive.BdLiveServer;

/**
 * The date/weather widget over the menu after the real start: the local time from the BD-Live
 * stand-in, and the picture of today's condition in its weather table.
 */
public class DateWeatherWidgetTest {

    @Test
    public void menuShowsTheLocalTimeAndWeather() throws Exception {
        BdLiveServer server = null;
        try {
            server = BdLiveServer.start(new File("stubs/bdlive/data"), 8089);
        } catch (BindException e) {
            // A stand-in started elsewhere already answers there.
        }
        File buda = File.createTempFile("widget", "");
        buda.delete();
        System.setProperty("bluray.vfs.root", "disc");
        System.setProperty("bluray.bindingunit.root", buda.getPath());
        System.setProperty("dvb.persistent.root", new File(buda, "persistent").getPath());
        LiveExtrasXlet xlet = new LiveExtrasXlet();
        xlet.initXlet(XletLifecycleTest.context("4000"));
        xlet.startXlet();
        try {
            for (int i = 0; i < 600 && !(AppSettings.getInstance() != null
                    && AppSettings.getInstance().getApplication() == xlet
                    && AppSettings.getInstance().getScreenManager().getActiveScreen() instanceof ChannelMenu); i++) {
                Thread.sleep(50);
            }
            DateTimeDisplay display = (DateTimeDisplay) AppSettings.getInstance().getMenu().clock.getScreen();
            String shown = display.time.getText();
            Date now = new Date();
            SimpleDateFormat time = new SimpleDateFormat("h:mm a");
            assertTrue(shown, shown.equals(time.format(now)) || shown.equals(time.format(new Date(now.getTime() - 60000))));
            SimpleDateFormat day = new SimpleDateFormat("EEE MMM d");
            String date = display.date.getText();
            assertTrue(date, date.equals(day.format(now)) || date.equals(day.format(new Date(now.getTime() - 60000))));
            // Burbank, the table's local city, has condition 4 today: the sun.
            assertTrue(display.condition.isVisible());
            assertSame(ImageAnimator.icon27, display.condition.getImage());
            // The shared timer refreshes the widget each second: a cleared time comes back.
            display.time.accept("");
            for (int i = 0; i < 200 && display.time.getText().length() == 0; i++) {
                Thread.sleep(50);
            }
            assertTrue(display.time.getText().endsWith("M"));
        } finally {
            xlet.destroyXlet(true);
            if (server != null) {
                server.stop();
            }
        }
    }
}
