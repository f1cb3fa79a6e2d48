/*
 * Implements PortalProxy with two portal helpers built in the constructor: a PermFileLocator tied
 * to the exporting Xlet and a WeatherDataService seeded with the locator's readPermData string.
 * getLocalDateTime asks a fresh LocalTimeRequest for the time and falls back to the device clock
 * on any failure except IllegalStateException. The location-based time overloads return only the
 * device clock. Each weather method runs fetchForecast, then parseForecast, and joins the layout
 * summary and three column texts. The language, download and descriptor setters do nothing,
 * getLiveExtrasItems returns null and getData echoes its argument.
 */
package com.aldavik.dds.services.implementation;

import com.aldavik.dds.services.PortalProxy;

import java.util.Calendar;
import java.util.Date;

import javax.tv.xlet.Xlet;

import portal.ColumnLayout;
import portal.ContentGroup;
import portal.LayoutProvider;
import portal.AppLog;
import portal.LocalTimeRequest;
import portal.PermFileLocator;
import portal.RegionInfo;
import portal.Startable;
import portal.ValueParser;
import portal.WeatherDataService;

public class PortalsServicesImpl implements PortalProxy, Startable
{
    /**
     * Weather client built once in the constructor and reused by every forecast call.
     */
    protected WeatherDataService forecastService;
    /**
     * Bound to the exporting Xlet; its readPermData is read once here and again on each
     * getLocalDateTime call.
     */
    protected PermFileLocator portalContext;

    public PortalsServicesImpl(Xlet exportingXlet) 
    {
        portalContext = new PermFileLocator(exportingXlet);
        String userAgent = portalContext.readPermData();
        forecastService = new WeatherDataService(userAgent, this);
        forecastService.setTimeout(5000L);
    }

    /*
     * Returns the actual time, unless there is a network problem or no network
     * access
     */
    public long getLocalDateTime()
    {
        Date ans;
        try
        {
            // A new request is built per call from a fresh readPermData read, with this object as
            // the second argument.
            LocalTimeRequest request = new LocalTimeRequest(portalContext.readPermData(), this);
            String timeString = request.handleTimeout();
            Calendar currTime = Calendar.getInstance();
            // currTime already holds device time from getInstance and is passed as the default, so
            // the result falls back to it when the text is not used.
            currTime = ValueParser.parseDateOrDefault(timeString, currTime);
            ans = currTime.getTime();
        }
        catch(IllegalStateException e)
        {
            // IllegalStateException is logged and rethrown rather than replaced by device time;
            // this catch must precede the general one, which would otherwise absorb it.
            AppLog.logWithException("exception getting time: ", e, 4);
            throw e;
        }
        catch(Exception e)
        {
            AppLog.logWithException("exception getting time, returning system time. ", e, 4);
            // Any other failure, network included, yields the current device time.
            ans = new Date();
        }

        return ans.getTime();
    }

    public void setMenuLanguage(String language)
    {
    }

    public void setAudioLanguage(String language)
    {
    }

    public void setSubtitleLanguage(String language)
    {
    }

    public void stopBackgroundDownloads()
    {
    }

    public void startBackgroundDownloads()
    {
    }

    public void setContentDescriptor(String uriString)
    {
    }

    public byte[] getLiveExtrasItems()
    {
        return null;
    }

    public long getDateTimeAtLocation(String locationName)
    {
        // The location name is ignored; the result is the device clock in epoch milliseconds.
        Date ans = new Date();
        return ans.getTime();
    }

    public long getDateTimeAtLocation(String centuryAndYr, String tzInfo)
    {
        // Both arguments are ignored; the result is the device clock in epoch milliseconds.
        Date ans = new Date();
        return ans.getTime();
    }

    /*
     * Returns the actual weather forecast, unless there is a network problem or
     * no network access
     */
    public String getLocalWeather()
    {
        // Mode 0 fetches the default forecast, so no region is needed.
        ContentGroup forecast = fetchForecast(0, null);
        ColumnLayout layout = parseForecast(forecast);
        StringBuffer ans = new StringBuffer();
        // The result has four lines, summary then the three column texts, with no newline after
        // the last.
        ans.append(layout.getSummary()).append("\n");
        ans.append(layout.getFirstColumn().getText()).append("\n");
        ans.append(layout.getSecondColumn().getText()).append("\n");
        ans.append(layout.getThirdColumn().getText());
        
        return ans.toString();
    }

    /*
     * Returns the actual weather forecast, unless there is a network problem or
     * no network access
     */
    public String getWeatherAtLocation(String locationName)
    {
        // The name goes in the third RegionInfo argument; the first two are empty strings.
        ContentGroup forecast = fetchForecast(1, new RegionInfo("", "", locationName));
        ColumnLayout layout = parseForecast(forecast);
        StringBuffer ans = new StringBuffer();
        ans.append(layout.getSummary()).append("\n");
        ans.append(layout.getFirstColumn().getText()).append("\n");
        ans.append(layout.getSecondColumn().getText()).append("\n");
        ans.append(layout.getThirdColumn().getText());
        
        return ans.toString();
    }

    /*
     * Returns the actual weather forecast, unless there is a network problem or
     * no network access
     */
    public String getWeatherAtLocation(String locationCode, String locationCode2)
    {
        // Uses the two-argument RegionInfo form, unlike the name-based overload.
        RegionInfo info = new RegionInfo(locationCode, locationCode2);
        ContentGroup forecast = fetchForecast(1, info);
        ColumnLayout layout = parseForecast(forecast);
        StringBuffer ans = new StringBuffer();
        ans.append(layout.getSummary()).append("\n");
        ans.append(layout.getFirstColumn().getText()).append("\n");
        ans.append(layout.getSecondColumn().getText()).append("\n");
        ans.append(layout.getThirdColumn().getText());
        
        return ans.toString();
    }

    public String getData(String requestString)
    {
        // No lookup happens; the request string comes back unchanged.
        return requestString;
    }

    /**
     * Mode 0 fetches the default forecast and modes 1 and 2 fetch for the given region, all with
     * "F". Any other mode, or any exception, which is logged at level 4, returns a newly
     * constructed ContentGroup, which parseForecast treats like any group hasForecastData rejects.
     */
    protected ContentGroup fetchForecast(int forecastMode, RegionInfo region)
    {
        try
        {
            switch(forecastMode)
            {
            case 0:
                return forecastService.fetchForecast("F");
            case 1:
            case 2:
                ContentGroup forecastData = forecastService.fetchLocationForecast(region, "F");
                return forecastData;
            default:
                break;
            }
        }
        catch(Exception e)
        {
            AppLog.logWithException("Caught Exception in PortalsServicesImpl getForecast(): ", e, 4);
        }
        return new ContentGroup();
    }

    protected ColumnLayout parseForecast(ContentGroup forecastResponse)
    {
        // With data, the layout is built from the response; otherwise a LayoutProvider without
        // data supplies the default layout, so weather methods always get a layout.
        if(hasForecastData(forecastResponse))
        {
            LayoutProvider provider = new LayoutProvider(forecastResponse);
            return provider.buildLayout();
        } else
        {
            LayoutProvider provider = new LayoutProvider(null);
            return provider.defaultLayout();
        }
    }

    public boolean hasForecastData(ContentGroup forecastResponse)
    {
        try
        {
            // True only for a non-null group with at least one item; null, zero items or an
            // exception while reading the items all give false.
            if(forecastResponse == null || forecastResponse.getItems().size() == 0)
                return false;
            else
                return true;
        }
        catch(Exception e) { }
        
        return false;
    }

    public void start()
    {
        // Startable hook; it does nothing but log this message at level 3.
        AppLog.log("Connection timed out!", 3);
    }
}
