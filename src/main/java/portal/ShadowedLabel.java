/*
 * Single-line label that centres its text in a fixed width and can draw a shadow under it.
 * paintContent shifts left by half the difference between labelWidth and getWidth, then draws the
 * text on the baseline top plus the font ascent. If the shadow is on, it is drawn first at a 2 by
 * 2 offset in black. left is then restored.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class ShadowedLabel extends TextLine {
    private boolean shadowEnabled = false;
    /**
     * This class offers no setter for the shadow offset or colour.
     */
    private int shadowX = 2;
    private int shadowY = 2;
    private Color shadowColor = Color.black;
    private int labelWidth;

    protected Font font;

    public ShadowedLabel(ViewListener presetListener, Font f, Color color, String s, int x, int y, int width, int height)
    {
        super(presetListener, f, color, s, x, y, height);
        labelWidth = width;
        font = f;
    }

    protected void paintContent(Graphics2D g)
    {
        int saveLeft = left;
        // For example, a labelWidth of 200 and a getWidth of 120 give an offset of 40. Text wider
        // than labelWidth gives a negative offset and shifts left.
        int leftOffset = (updateMetrics() - getWidth()) / 2;
        left += leftOffset;
        g.setFont(font);
        int base = top + SceneGraphics.getAscent2(font);
        // The shadow is drawn before the text so the text covers it.
        if(shadowEnabled) {
            g.setColor(shadowColor);
            g.drawString(getText(), left + getShadowX(), base + getShadowY());
        }
        g.setColor(getColor());
        g.drawString(getText(), left, base);
        // Restores left so the centring shift does not build up across repaints.
        left = saveLeft;
    }

    public int updateMetrics()
    {
        return labelWidth;
    }

    public void setShadowEnabled(boolean b)
    {
        shadowEnabled = b;
    }

    public int getShadowX()
    {
        return shadowX;
    }

    public int getShadowY()
    {
        return shadowY;
    }
}
