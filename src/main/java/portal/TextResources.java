package portal;

import java.awt.Color;

/**
 * Colour scheme contract. Array getters return several colours for one kind of element, and the
 * other getters return one colour. The subclass decides array lengths and what each index means,
 * and callers must match them.
 */
public abstract class TextResources
{
    public abstract Color[] getMenuTextColors();
    public abstract Color[] getMenuHighlightColors();
    public abstract Color[] getButtonTextColors();
    public abstract Color[] getButtonHighlightColors();
    public abstract Color[] getTitleTextColors();
    public abstract Color[] getSubtitleTextColors();
    public abstract Color[] getListTextColors();
    public abstract Color[] getListHighlightColors();
    public abstract Color[] getTabTextColors();
    public abstract Color getTabHighlightColor();
    public abstract Color[] getHeaderTextColors();
    public abstract Color[] getFooterTextColors();
    /**
     * Background, foreground, border and the like are single colours, unlike the per-element text
     * arrays.
     */
    public abstract Color getBackgroundColor();
    public abstract Color getForegroundColor();
    public abstract Color[] getDescriptionTextColors();
    public abstract Color[] getDetailTextColors();
    public abstract Color getBorderColor();
    public abstract Color getSelectionColor();
    public abstract Color[] getLabelTextColors();
    public abstract Color[] getValueTextColors();
    public abstract Color getDisabledColor();
    public abstract Color getFocusColor();
    public abstract Color[] getMessageTextColors();
    public abstract Color getMessageBackgroundColor();
    public abstract Color getDialogBackgroundColor();
    public abstract Color getDialogBorderColor();
    public abstract Color[] getDialogTextColors();
    public abstract Color[] getDialogButtonColors();
    public abstract Color[] getProgressTextColors();
    public abstract Color[] getProgressBarColors();
    public abstract Color getProgressBackgroundColor();
    public abstract Color[] getStatusTextColors();
    public abstract Color getStatusBackgroundColor();
    public abstract Color[] getHintTextColors();
    public abstract Color getHintBackgroundColor();
    public abstract Color[] getErrorTextColors();
    public abstract Color getErrorBackgroundColor();
    public abstract Color[] getWarningTextColors();
    public abstract Color getWarningBackgroundColor();
    public abstract Color[] getInfoTextColors();
    public abstract Color getInfoBackgroundColor();
    public abstract Color getScrollBarColor();
    public abstract Color[] getScheduleTextColors();
    public abstract Color[] getChannelTextColors();
    public abstract Color[] getWeatherTextColors();
    public abstract Color[] getClockTextColors();
    public abstract Color[] getCaptionTextColors();
    public abstract Color getCaptionBackgroundColor();
    public abstract Color getShadowColor();
    public abstract Color getOutlineColor();
    public abstract Color getDividerColor();
    public abstract Color getIconColor();
    public abstract Color getLinkColor();
    public abstract Color getVisitedLinkColor();
}
