/*
 * Application that passes AppSettings.configure one fixed string and six fixed integers.
 */
package com.aldavik.dds;

import portal.AppSettings;
import portal.Application;

public class LiveExtrasXlet extends Application
{
    public void setupLiveExtras(AppSettings settings)
    {
        settings.configure("89005", 598, 554, 1105, 86, 90, 599);
    }
}
