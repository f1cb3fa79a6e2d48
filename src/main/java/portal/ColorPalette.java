package portal;

import java.awt.Color;

/**
 * The colour scheme read from the skin files (ButtonSkinProperties.applyColors and
 * ThemeProperties.applyColorTheme); what they leave unset keeps the ColorTheme default.
 */
public class ColorPalette extends ColorTheme
{
	private Color[] bottomNavTopMenuColors = super.getBottomNavTopMenuColors();
	private Color[] bottomNavSortColors = super.getBottomNavSortColors();
	private Color[] bottomNavHelpColors = super.getBottomNavHelpColors();
	private Color[] helpStorageColors = super.getHelpStorageColors();
	private Color[] helpDownloadColors = super.getHelpDownloadColors();
	private Color[] helpRssColors = super.getHelpRssColors();
	private Color[] helpSortColors = super.getHelpSortColors();
	private Color[] helpOverviewColors = super.getHelpOverviewColors();
	private Color[] helpCloseColors = super.getHelpCloseColors();
	private Color[] popup1080TopMenuColors = super.getPopup1080TopMenuColors();
	private Color[] popup1080ReturnColors = super.getPopup1080ReturnColors();
	private Color[] popup720TopMenuColors = super.getPopup720TopMenuColors();
	private Color[] popup720ReturnColors = super.getPopup720ReturnColors();
	private Color[] popup480TopMenuColors = super.getPopup480TopMenuColors();
	private Color[] popup480ReturnColors = super.getPopup480ReturnColors();
	private Color[] loadingCancelColors = super.getLoadingCancelColors();
	private Color[] sortContentColors = super.getSortContentColors();
	private Color[] sortReleaseColors = super.getSortReleaseColors();
	private Color[] sortAlphabeticalColors = super.getSortAlphabeticalColors();
	private Color[] sortCloseColors = super.getSortCloseColors();
	private Color[] warning1080Colors = super.getWarning1080Colors();
	private Color[] warning720Colors = super.getWarning720Colors();
	private Color[] warning480Colors = super.getWarning480Colors();
	private Color[] channelColors = super.getChannelColors();
	private Color[] titleCardEnterColors = super.getTitleCardEnterColors();
	private Color[] detailContentColors = super.getDetailContentColors();
	private Color[] detailOptionColors = super.getDetailOptionColors();
	private Color[] detailNavCloseColors = super.getDetailNavCloseColors();
	private Color[] detailNavHelpColors = super.getDetailNavHelpColors();
	private Color[] detailNavFavoritesColors = super.getDetailNavFavoritesColors();
	private Color helpText = super.getHelpText();
	private Color playback1080Duration = super.getPlayback1080Duration();
	private Color playback1080Current = super.getPlayback1080Current();
	private Color playback720Duration = super.getPlayback720Duration();
	private Color playback720Current = super.getPlayback720Current();
	private Color playback480Duration = super.getPlayback480Duration();
	private Color playback480Current = super.getPlayback480Current();
	private Color loadingPercentage = super.getLoadingPercentage();
	private Color loadingHeader = super.getLoadingHeader();
	private Color loadingStatus = super.getLoadingStatus();
	private Color sortTitle = super.getSortTitle();
	private Color warning1080Body = super.getWarning1080Body();
	private Color warning720Body = super.getWarning720Body();
	private Color warning480Body = super.getWarning480Body();
	private Color timeDate = super.getTimeDate();
	private Color titleCardTitle = super.getTitleCardTitle();
	private Color titleCardContentDescription = super.getTitleCardContentDescription();
	private Color detailMenuTitle = super.getDetailMenuTitle();
	private Color detailMenuPercentage = super.getDetailMenuPercentage();
	private Color detailMenuRuntime = super.getDetailMenuRuntime();
	private Color downloadDetailMenuTitle = super.getDownloadDetailMenuTitle();
	private Color downloadDetailMenuMeter = super.getDownloadDetailMenuMeter();
	private Color rssFeedName = super.getRssFeedName();
	private Color rssMessage = super.getRssMessage();

	public void setBottomNavTopMenuColors(Color[] colors)
	{
		bottomNavTopMenuColors = colors;
	}

	public Color[] getBottomNavTopMenuColors()
	{
		return bottomNavTopMenuColors;
	}

	public void setBottomNavSortColors(Color[] colors)
	{
		bottomNavSortColors = colors;
	}

	public Color[] getBottomNavSortColors()
	{
		return bottomNavSortColors;
	}

	public void setBottomNavHelpColors(Color[] colors)
	{
		bottomNavHelpColors = colors;
	}

	public Color[] getBottomNavHelpColors()
	{
		return bottomNavHelpColors;
	}

	public void setHelpStorageColors(Color[] colors)
	{
		helpStorageColors = colors;
	}

	public Color[] getHelpStorageColors()
	{
		return helpStorageColors;
	}

	public void setHelpDownloadColors(Color[] colors)
	{
		helpDownloadColors = colors;
	}

	public Color[] getHelpDownloadColors()
	{
		return helpDownloadColors;
	}

	public void setHelpRssColors(Color[] colors)
	{
		helpRssColors = colors;
	}

	public Color[] getHelpRssColors()
	{
		return helpRssColors;
	}

	public void setHelpSortColors(Color[] colors)
	{
		helpSortColors = colors;
	}

	public Color[] getHelpSortColors()
	{
		return helpSortColors;
	}

	public void setHelpOverviewColors(Color[] colors)
	{
		helpOverviewColors = colors;
	}

	public Color[] getHelpOverviewColors()
	{
		return helpOverviewColors;
	}

	public void setHelpCloseColors(Color[] colors)
	{
		helpCloseColors = colors;
	}

	public Color[] getHelpCloseColors()
	{
		return helpCloseColors;
	}

	public void setPopup1080TopMenuColors(Color[] colors)
	{
		popup1080TopMenuColors = colors;
	}

	public Color[] getPopup1080TopMenuColors()
	{
		return popup1080TopMenuColors;
	}

	public void setPopup1080ReturnColors(Color[] colors)
	{
		popup1080ReturnColors = colors;
	}

	public Color[] getPopup1080ReturnColors()
	{
		return popup1080ReturnColors;
	}

	public void setPopup720TopMenuColors(Color[] colors)
	{
		popup720TopMenuColors = colors;
	}

	public Color[] getPopup720TopMenuColors()
	{
		return popup720TopMenuColors;
	}

	public void setPopup720ReturnColors(Color[] colors)
	{
		popup720ReturnColors = colors;
	}

	public Color[] getPopup720ReturnColors()
	{
		return popup720ReturnColors;
	}

	public void setPopup480TopMenuColors(Color[] colors)
	{
		popup480TopMenuColors = colors;
	}

	public Color[] getPopup480TopMenuColors()
	{
		return popup480TopMenuColors;
	}

	public void setPopup480ReturnColors(Color[] colors)
	{
		popup480ReturnColors = colors;
	}

	public Color[] getPopup480ReturnColors()
	{
		return popup480ReturnColors;
	}

	public void setLoadingCancelColors(Color[] colors)
	{
		loadingCancelColors = colors;
	}

	public Color[] getLoadingCancelColors()
	{
		return loadingCancelColors;
	}

	public void setSortContentColors(Color[] colors)
	{
		sortContentColors = colors;
	}

	public Color[] getSortContentColors()
	{
		return sortContentColors;
	}

	public void setSortReleaseColors(Color[] colors)
	{
		sortReleaseColors = colors;
	}

	public Color[] getSortReleaseColors()
	{
		return sortReleaseColors;
	}

	public void setSortAlphabeticalColors(Color[] colors)
	{
		sortAlphabeticalColors = colors;
	}

	public Color[] getSortAlphabeticalColors()
	{
		return sortAlphabeticalColors;
	}

	public void setSortCloseColors(Color[] colors)
	{
		sortCloseColors = colors;
	}

	public Color[] getSortCloseColors()
	{
		return sortCloseColors;
	}

	public void setWarning1080Colors(Color[] colors)
	{
		warning1080Colors = colors;
	}

	public Color[] getWarning1080Colors()
	{
		return warning1080Colors;
	}

	public void setWarning720Colors(Color[] colors)
	{
		warning720Colors = colors;
	}

	public Color[] getWarning720Colors()
	{
		return warning720Colors;
	}

	public void setWarning480Colors(Color[] colors)
	{
		warning480Colors = colors;
	}

	public Color[] getWarning480Colors()
	{
		return warning480Colors;
	}

	public void setChannelColors(Color[] colors)
	{
		channelColors = colors;
	}

	public Color[] getChannelColors()
	{
		return channelColors;
	}

	public void setTitleCardEnterColors(Color[] colors)
	{
		titleCardEnterColors = colors;
	}

	public Color[] getTitleCardEnterColors()
	{
		return titleCardEnterColors;
	}

	public void setDetailContentColors(Color[] colors)
	{
		detailContentColors = colors;
	}

	public Color[] getDetailContentColors()
	{
		return detailContentColors;
	}

	public void setDetailOptionColors(Color[] colors)
	{
		detailOptionColors = colors;
	}

	public Color[] getDetailOptionColors()
	{
		return detailOptionColors;
	}

	public void setDetailNavCloseColors(Color[] colors)
	{
		detailNavCloseColors = colors;
	}

	public Color[] getDetailNavCloseColors()
	{
		return detailNavCloseColors;
	}

	public void setDetailNavHelpColors(Color[] colors)
	{
		detailNavHelpColors = colors;
	}

	public Color[] getDetailNavHelpColors()
	{
		return detailNavHelpColors;
	}

	public void setDetailNavFavoritesColors(Color[] colors)
	{
		detailNavFavoritesColors = colors;
	}

	public Color[] getDetailNavFavoritesColors()
	{
		return detailNavFavoritesColors;
	}

	public void setHelpText(Color color)
	{
		helpText = color;
	}

	public Color getHelpText()
	{
		return helpText;
	}

	public void setPlayback1080Duration(Color color)
	{
		playback1080Duration = color;
	}

	public Color getPlayback1080Duration()
	{
		return playback1080Duration;
	}

	public void setPlayback1080Current(Color color)
	{
		playback1080Current = color;
	}

	public Color getPlayback1080Current()
	{
		return playback1080Current;
	}

	public void setPlayback720Duration(Color color)
	{
		playback720Duration = color;
	}

	public Color getPlayback720Duration()
	{
		return playback720Duration;
	}

	public void setPlayback720Current(Color color)
	{
		playback720Current = color;
	}

	public Color getPlayback720Current()
	{
		return playback720Current;
	}

	public void setPlayback480Duration(Color color)
	{
		playback480Duration = color;
	}

	public Color getPlayback480Duration()
	{
		return playback480Duration;
	}

	public void setPlayback480Current(Color color)
	{
		playback480Current = color;
	}

	public Color getPlayback480Current()
	{
		return playback480Current;
	}

	public void setLoadingPercentage(Color color)
	{
		loadingPercentage = color;
	}

	public Color getLoadingPercentage()
	{
		return loadingPercentage;
	}

	public void setLoadingHeader(Color color)
	{
		loadingHeader = color;
	}

	public Color getLoadingHeader()
	{
		return loadingHeader;
	}

	public void setLoadingStatus(Color color)
	{
		loadingStatus = color;
	}

	public Color getLoadingStatus()
	{
		return loadingStatus;
	}

	public void setSortTitle(Color color)
	{
		sortTitle = color;
	}

	public Color getSortTitle()
	{
		return sortTitle;
	}

	public void setWarning1080Body(Color color)
	{
		warning1080Body = color;
	}

	public Color getWarning1080Body()
	{
		return warning1080Body;
	}

	public void setWarning720Body(Color color)
	{
		warning720Body = color;
	}

	public Color getWarning720Body()
	{
		return warning720Body;
	}

	public void setWarning480Body(Color color)
	{
		warning480Body = color;
	}

	public Color getWarning480Body()
	{
		return warning480Body;
	}

	public void setTimeDate(Color color)
	{
		timeDate = color;
	}

	public Color getTimeDate()
	{
		return timeDate;
	}

	public void setTitleCardTitle(Color color)
	{
		titleCardTitle = color;
	}

	public Color getTitleCardTitle()
	{
		return titleCardTitle;
	}

	public void setTitleCardContentDescription(Color color)
	{
		titleCardContentDescription = color;
	}

	public Color getTitleCardContentDescription()
	{
		return titleCardContentDescription;
	}

	public void setDetailMenuTitle(Color color)
	{
		detailMenuTitle = color;
	}

	public Color getDetailMenuTitle()
	{
		return detailMenuTitle;
	}

	public void setDetailMenuPercentage(Color color)
	{
		detailMenuPercentage = color;
	}

	public Color getDetailMenuPercentage()
	{
		return detailMenuPercentage;
	}

	public void setDetailMenuRuntime(Color color)
	{
		detailMenuRuntime = color;
	}

	public Color getDetailMenuRuntime()
	{
		return detailMenuRuntime;
	}

	public void setDownloadDetailMenuTitle(Color color)
	{
		downloadDetailMenuTitle = color;
	}

	public Color getDownloadDetailMenuTitle()
	{
		return downloadDetailMenuTitle;
	}

	public void setDownloadDetailMenuMeter(Color color)
	{
		downloadDetailMenuMeter = color;
	}

	public Color getDownloadDetailMenuMeter()
	{
		return downloadDetailMenuMeter;
	}

	public void setRssFeedName(Color color)
	{
		rssFeedName = color;
	}

	public Color getRssFeedName()
	{
		return rssFeedName;
	}

	public void setRssMessage(Color color)
	{
		rssMessage = color;
	}

	public Color getRssMessage()
	{
		return rssMessage;
	}
}
