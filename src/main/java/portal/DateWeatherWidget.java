/*
 * Shows the local date and a temperature on this node's DateTimeDisplay, and registers the node
 * with the app timer on construction. show reads the date from the local info service once and
 * caches it. It then parses the first line of the weather text as an integer temperature. If the
 * date lookup fails, the current time is used; an IOException leaves the temperature at 0. refresh
 * only redraws the cached date.
 */
package portal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Date;

public class DateWeatherWidget extends ScreenNode implements Refreshable {
    Date date;


    public DateWeatherWidget(AppSettings s, ScreenComponent h, ScreenNode parent) {
        super(s, h, parent);
        AppSettings.getTimer().register(this);
    }


    public void show() {
        try {
            // Once set, the date is never reread, so later show calls and every refresh display
            // the first value obtained.
            if (date == null) {
                long localConvertedTime = Services.getInstance().getLocalInfo().getLocalDateTime();
                date = new Date(localConvertedTime);
            }
        } catch (Exception e) {
            AppLog.logWithException("exception getting date. using default instead.", e, 3);
            date = new Date();
        }
        // The screen must be a DateTimeDisplay; any other type throws ClassCastException here.
        DateTimeDisplay h = ((DateTimeDisplay) getScreen());
        h.updateDisplay(date);

        int temp = 0;
        try {
            BufferedReader br =
                    new BufferedReader(new StringReader(Services.getInstance().getLocalInfo()
                            .getLocalWeather()));
            try {
                // Only the first line counts, so weather text "21" followed by more lines gives a
                // temperature of 21.
                temp = Integer.parseInt(br.readLine());
            } finally {
                br.close();
            }
        } catch (IOException e) {
            AppLog.logWithException("IOException getting local weather, using default instead", e, 3);
        }
        // The temperature is passed to the display as its selected index.
        setTemperature(temp);
        super.show();
    }


    /**
     * This only deactivates the screen, with the flag false; no superclass hide is called.
     */
    public void hide() {
        getScreen().deactivate(false);
    }


    public void onInitialize() {
        // do nothing
    }


    public void onMoveUp() {
        // do nothing
    }


    public void onMoveDown() {
        // do nothing
    }


    public void onMoveLeft() {
        // do nothing
    }


    public void onMoveRight() {
        // do nothing
    }


    public void onSelect() {
        // do nothing
    }


    protected void onRefresh() {
        // do nothing
    }


    public void setTemperature(int value) {
        ((DateTimeDisplay) getScreen()).setSelectedIndex(value);
    }


    public void refresh() {
        ((DateTimeDisplay) getScreen()).updateDisplay(date);
    }
}
