/*
 * Outer rectangle that owns a second, inner ColoredRect offset by the insets on each side and
 * paints it over its own fill. Width and height changes are passed to the inner rectangle, shrunk
 * by twice the inset and clamped at zero.
 */
package portal;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * useful subclass to draw a colored rectangle inset within a outer colored rectangle.
 * 
 */

public class InsetRect
	extends
	ColoredRect
{

    int horizontalInset;
    int verticalInset;
    ColoredRect innerRect;

    public InsetRect(ViewListener listener, int left, int top, int width, int height, int horizontalInset,
        int verticalInset, Color outerColor, Color innerColor, int layer)
    {
        super(listener, left, top, width, height, outerColor, layer);
        // Example: left 0, width 100 and horizontal inset 10 give an inner rectangle at x 10 with
        // width 80.
        innerRect =
            new ColoredRect(listener, left + horizontalInset, top + verticalInset, width - 2 * horizontalInset, height
                - 2 * verticalInset, innerColor, layer);
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
    }

    public int getBoundsWidth()
    {
        return right - left;
    }

    public int getBoundsHeight()
    {
        return bottom - top;
    }

    public int getHeight2()
    {
        return getBoundsHeight();
    }

    public int getWidth()
    {
        return getBoundsWidth();
    }

    public void setWidth(int width)
    {
        super.setWidth(width);
        int innerRectWidth = width - 2 * horizontalInset;
        // An inset wider than half the new width gives an empty inner rectangle, not a negative
        // width; for example, width 15 with inset 10 gives -5, clamped to 0.
        innerRectWidth = innerRectWidth < 0 ? 0 : innerRectWidth;
        innerRect.setWidth(innerRectWidth);
    }

    public void setHeight(int height)
    {
        super.setHeight(height);
        int innerRectHeight = height - 2 * verticalInset;
        innerRectHeight = innerRectHeight < 0 ? 0 : innerRectHeight;
        innerRect.setHeight(innerRectHeight);
    }

    public void paintContent(Graphics2D g2d)
    {
        super.paintContent(g2d);
        // The inner rectangle is painted after the outer fill, so it shows on top.
        innerRect.paint(g2d);
    }
}
