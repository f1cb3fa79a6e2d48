/*
 * Remote interface for setting menu, audio and subtitle languages, fetching an item byte array,
 * getting time as a long and weather as text for the local or a named place, sending a string data
 * request, and starting or stopping background downloads.
 */
package com.aldavik.dds.services;

import java.rmi.Remote;

public interface PortalProxy extends Remote
{
    void setMenuLanguage(String language);

    void setAudioLanguage(String language);

    void setSubtitleLanguage(String language);

    byte[] getLiveExtrasItems();

    void setContentDescriptor(String uriString);

    long getLocalDateTime();

    long getDateTimeAtLocation(String locationName);

    long getDateTimeAtLocation(String centuryAndYr, String tzInfo);

    String getLocalWeather();

    String getWeatherAtLocation(String locationName);

    String getWeatherAtLocation(String locationCode, String locationCode2);

    String getData(String requestString);

    void stopBackgroundDownloads();

    void startBackgroundDownloads();
}
