package portal;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * The date/weather widget over the menu after the real start: the local time from the BD-Live
 * stand-in, and the picture of today's condition in its weather table.
 */
public class DateWeatherWidgetTest {

    @Test
    public void menuShowsTheLocalTimeAndWeather() throws Exception {
        RunningPortal portal = new RunningPortal("widget");
        try {
            portal.start(ChannelMenu.class);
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
            portal.stop();
        }
    }
}
