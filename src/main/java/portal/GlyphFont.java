/*
 * Bitmap font drawn out of a texture atlas. A character's position in glyphs indexes parallel
 * arrays holding its drawn width, its atlas coordinates and its base advance. drawText moves a pen
 * across the string, drawing each glyph and stepping by a pair-aware advance. A newline returns
 * the pen to the starting x and moves it down by lineHeight. Spaces are never drawn and advance by
 * spaceWidth. Characters missing from glyphs draw nothing.
 */
package portal;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class GlyphFont {

    private ImageRegion texture;
    private int glyphWidths[];
    private int spaceWidth;
    private int ascent;
    private int atlasX[];
    private int atlasY[];
    private String glyphs;
    private int baseAdvances[];
    /**
     * Consulted in order before baseAdvances, and must be non-null because its length is read on
     * every advance lookup.
     */
    private KeyPairValue fallbackFonts[];
    private int lineHeight;

    private static final KeyPairValue NO_FONTS[] = new KeyPairValue[0];

    public void drawString(Graphics2D g, String s, int i, int j)
    {
        drawText(g, s, 0, s.length(), i, j);
    }

    /**
     * Draws the characters in the range [i, j) with the pen starting at (k, l).
     */
    public void drawText(Graphics2D g, String s, int i, int j, int k, int l)
    {
        int i1 = k;
        int j1 = l;
        for(int k1 = i; k1 < j; k1++)
        {
            char c = s.charAt(k1);
            if(c == '\n')
            {
                j1 += lineHeight;
                i1 = k;
                continue;
            }
            // The following character allows pair adjustment. At the last character of s, '\0' is
            // passed instead.
            char c1 = k1 < s.length() - 1 ? s.charAt(k1 + 1) : '\0';
            drawChar(g, c, i1, j1);
            i1 += getKerningAdvance(c, c1);
        }

    }

    /**
     * The first fallback that returns something other than -1 wins; otherwise the base advance is
     * used, and unknown characters advance 0. For example, with glyphs "AB" and no fallback match
     * for 'B', the result is baseAdvances[1].
     */
    public int getKerningAdvance(char c, char c1)
    {
        if(c == ' ')
            return spaceWidth;
        for(int i = 0; i < fallbackFonts.length; i++)
        {
            int j = fallbackFonts[i].find(c, c1);
            if(j != -1)
                return j;
        }

        int k = glyphs.indexOf(c);
        if(k == -1)
            return 0;
        return baseAdvances[k];
    }

    public int getLineHeight()
    {
        return lineHeight;
    }

    public int getAscent()
    {
        return ascent;
    }

    public int measureString(String s)
    {
        return measureRange(s, 0, s.length());
    }

    /**
     * The total is the sum of pair advances over every adjacent pair in s, plus the glyph width
     * (not the advance) of the final character. For example, "AB" gives getKerningAdvance('A','B')
     * + glyphWidths of 'B', and an empty string gives 0.
     */
    public int measureRange(String s, int i, int j)
    {
        int k = 0;
        for(int l = 0; l < s.length() - 1; l++)
            k += getKerningAdvance(s.charAt(l), s.charAt(l + 1));

        if(s.length() > 0)
            k += getCharAdvance(s.charAt(s.length() - 1));
        return k;
    }

    /**
     * Returns the drawn glyph width, which can differ from the advance used while drawing.
     */
    public int getCharAdvance(char c)
    {
        if(c == ' ')
            return spaceWidth;
        int i = glyphs.indexOf(c);
        if(i < 0)
            return 0;
        return glyphWidths[i];
    }

    public void drawChar(Graphics g, char c, int i, int j)
    {
        if(c == ' ')
            return;
        int k = glyphs.indexOf(c);
        if(k < 0)
            return;
        int l = glyphWidths[k];
        int i1 = atlasX[k];
        int j1 = atlasY[k];
        // Copies a block of glyph width by ascent from the atlas at (atlasX, atlasY) so that its
        // top-left corner lands on the pen. The ascent serves as the glyph height.
        texture.drawScaled(g, i, j, i + l, j + ascent,  i1, j1, i1 + l, j1 + ascent);
    }
}
