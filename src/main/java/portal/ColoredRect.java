/*
 * Scene element that fills one solid rectangle and keeps the inherited left, top, right and bottom
 * fields in step with its own width and height. Each setter returns early when nothing changes;
 * otherwise it repaints the old area, updates the fields and extent, then repaints the new area.
 */
package portal;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Draws fillRect at the given location with the given dimensions WARNING: left has to be < right and top has to be <
 * bottom
 * 
 */
public class ColoredRect
	extends
	SceneElement
{

    private int width;
    private int height;
    private Color fillColor;

    public ColoredRect(ViewListener listener, int x, int y, int width, int height, Color fillColor, int layer)
    {
        // Delegates to the full constructor with an opacity of 100.
        this(listener, x, y, width, height, fillColor, 100, layer);
    }

    public ColoredRect(ViewListener listener, int x, int y, int width, int height, Color fillColor, int opacity,
        int layer)
    {
        super(listener, opacity, layer);
        left = x;
        top = y;
        this.width = width;
        this.height = height;
        // right and bottom are derived from left, top, width and height, so this must run after
        // all four are set.
        updateExtent();
        this.fillColor = fillColor;
    }

    public int getX()
    {
        return left;
    }

    public int getY()
    {
        return top;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight2()
    {
        return height;
    }

    public void setWidth(int w)
    {
        if(width == w)
        {
            return;
        }
        // Repainting before and after the change covers both the old and the new area.
        repaint();
        width = w;
        updateExtent();
        repaint();

    }

    public void setHeight(int h)
    {
        if(height == h)
        {
            return;
        }
        repaint();
        height = h;
        updateExtent();
        repaint();
    }

    public void setBounds(int x, int y, int w, int h)
    {
        if(left == x && top == y && width == w & height == h)
        {
            return;
        }
        repaint();
        left = x;
        top = y;
        width = w;
        height = h;
        updateExtent();
        repaint();

    }

    /**
     * Moves the rectangle to (x, y) and keeps its size, so the extent shifts with it.
     */
    public void setRange(int x, int y)
    {
        if(left == x && top == y)
        {
            return;
        }
        repaint();
        left = x;
        top = y;
        updateExtent();
        repaint();
    }

    public void setColor(Color c)
    {
        if(fillColor.equals(c))
        {
            return;
        }
        // Only the colour changes, so one repaint of the unchanged area is enough.
        fillColor = c;
        repaint();
    }

    protected void paintContent(Graphics2D g2d)
    {
        g2d.setColor(fillColor);
        g2d.fillRect(left, top, width, height);
    }

    private void updateExtent()
    {
        // Example: left 10 and width 30 give right 40.
        right = (left + (width));
        bottom = (top + (height));
    }
}
