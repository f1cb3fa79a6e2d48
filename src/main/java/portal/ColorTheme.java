package portal;

import java.awt.Color;

/**
 * Provides canonical color values.
 */
public class ColorTheme extends TextResources {

    private static final Color WHITE_PRIMARY = Color.white;
    private static final Color WHITE_SECONDARY = Color.white;
    private static final Color NAVY = new Color(34,38,104);
    /**
     * Static fields initialise in textual order. Declaring PALETTE above any of its elements would
     * store null in that slot.
     */
    private static final Color[] PALETTE = new Color[]  {
            ColorTheme.WHITE_PRIMARY,
            ColorTheme.WHITE_SECONDARY,
            ColorTheme.NAVY
    };
    /**
     * LIGHT_BLUE, LIGHT_BLUE_ALT and LIGHT_BLUE_BUTTON hold equal RGB values but are separate
     * objects, so compare them with equals, not ==.
     */
    private static final Color LIGHT_BLUE = new Color(130,197,224);
    private static final Color PALE_BLUE = new Color(189,219,255);
    private static final Color SOFT_BLUE = new Color(187,219,255);
    private static final Color DARK_PURPLE = new Color(19,16,43);
    private static final Color LIGHT_BLUE_ALT = new Color(130,197,224);
    private static final Color WHITE_ITEM = Color.white;
    /**
     * DARK_ACCENT is the same object as DARK_PURPLE. DARK_TEXT has the same RGB but is a separate
     * object.
     */
    private static final Color DARK_ACCENT = ColorTheme.DARK_PURPLE;
    private static final Color WHITE_BORDER = Color.white;
    private static final Color WHITE_HIGHLIGHT = Color.white;
    private static final Color WHITE_FOCUS = Color.white;
    private static final Color WHITE_SHADOW = Color.white;
    private static final Color WHITE_TITLE = Color.white;
    private static final Color WHITE_SUBTITLE = Color.white;
    private static final Color DARK_TEXT = new Color(19,16,43);
    private static final Color WHITE_HELP = Color.white;
    private static final Color WHITE_LABEL = Color.white;
    private static final Color WHITE_VALUE = Color.white;
    private static final Color WHITE_HINT = Color.white;
    private static final Color WHITE_ICON = Color.white;
    private static final Color WHITE_BUTTON = Color.white;
    private static final Color PALE_LAVENDER = new Color(203, 211, 247);
    private static final Color WHITE_EDGE = Color.white;
    private static final Color LIGHT_BLUE_BUTTON = new Color(130, 197, 224);
    private static final Color WHITE_BOTTOM = Color.white;
    private static final Color WHITE_OVERLAY = Color.white;



    /**
     * Every palette getter returns the same static array. Writing an element changes it for all
     * callers and every palette.
     */
    public Color[] getFramePalette() {
        return PALETTE;
    }

    public Color[] getTabPalette() {
        return PALETTE;
    }

    public Color[] getSlotPalette() {
        return PALETTE;
    }

    public Color[] getDefaultPalette() {
        return PALETTE;
    }

    public Color[] getListPalette() {
        return PALETTE;
    }

    public Color[] getHeaderPalette() {
        return PALETTE;
    }

    public Color[] getFooterPalette() {
        return PALETTE;
    }

    public Color[] getButtonPalette() {
        return PALETTE;
    }

    public Color[] getGridPalette() {
        return PALETTE;
    }

    public Color getLightBlue() {
        return LIGHT_BLUE;
    }

    public Color[] getPaletteK() {
        return PALETTE;
    }

    public Color[] getPaletteL() {
        return PALETTE;
    }

    public Color getBorderColor() {
        return WHITE_BORDER;
    }

    public Color getHighlightColor() {
        return WHITE_HIGHLIGHT;
    }

    public Color[] getPaletteO() {
        return PALETTE;
    }

    public Color[] getPaletteP() {
        return PALETTE;
    }

    public Color getFocusText() {
        return WHITE_FOCUS;
    }

    public Color getShadowColor() {
        return WHITE_SHADOW;
    }

    public Color[] getPaletteS() {
        return PALETTE;
    }

    public Color[] getPaletteT() {
        return PALETTE;
    }

    public Color getTitleColor() {
        return WHITE_TITLE;
    }

    public Color getSubtitleColor() {
        return WHITE_SUBTITLE;
    }

    public Color[] getPaletteW() {
        return PALETTE;
    }

    public Color getLightBlueButton() {
        return LIGHT_BLUE_BUTTON;
    }

    public Color getLavender() {
        return PALE_LAVENDER;
    }

    public Color getEdgeColor() {
        return WHITE_EDGE;
    }

    public Color[] getPaletteA() {
        return PALETTE;
    }

    public Color[] getPaletteB() {
        return PALETTE;
    }

    public Color[] getPaletteC() {
        return PALETTE;
    }

    public Color[] getPaletteD() {
        return PALETTE;
    }

    public Color getPaleBlueColor() {
        return PALE_BLUE;
    }

    public Color[] getPaletteF() {
        return PALETTE;
    }

    public Color getLabelColor() {
        return WHITE_LABEL;
    }

    public Color[] getPaletteH() {
        return PALETTE;
    }

    public Color getValueColor() {
        return WHITE_VALUE;
    }

    public Color[] getPaletteJ() {
        return PALETTE;
    }

    public Color getHintColor() {
        return WHITE_HINT;
    }

    public Color[] getPaletteL2() {
        return PALETTE;
    }

    public Color getOverlayColor() {
        return WHITE_OVERLAY;
    }

    public Color[] getPaletteN() {
        return PALETTE;
    }

    public Color getHelpColor() {
        return WHITE_HELP;
    }

    public Color getDarkText() {
        return DARK_TEXT;
    }

    public Color[] getPaletteQ() {
        return PALETTE;
    }

    public Color[] getPaletteR() {
        return PALETTE;
    }

    public Color[] getPaletteS2() {
        return PALETTE;
    }

    public Color[] getPaletteT2() {
        return PALETTE;
    }

    public Color[] getPaletteU() {
        return PALETTE;
    }

    public Color getSoftBlue() {
        return SOFT_BLUE;
    }

    /**
     * Returns the same object as getAccentColor.
     */
    public Color getDarkAccent() {
        return DARK_PURPLE;
    }

    public Color getLightBlueAlt() {
        return LIGHT_BLUE_ALT;
    }

    public Color getWhiteItem() {
        return WHITE_ITEM;
    }

    public Color getAccentColor() {
        return DARK_ACCENT;
    }

    public Color getBottomColor() {
        return WHITE_BOTTOM;
    }

    /**
     * Returns the same object as getBottomColor.
     */
    public Color getBottomColorAlt() {
        return WHITE_BOTTOM;
    }
}
