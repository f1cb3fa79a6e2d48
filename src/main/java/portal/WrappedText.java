/*
 * Draws text wrapped to the element's box, re-wrapping on every paint. Optionally it shrinks the
 * font until the lines fit and cuts the last line with an ellipsis. Lines are centred vertically
 * in the box and horizontally through getCenteredX, with an optional offset shadow. The font
 * shrunk during a paint is reset to defaultFont afterwards.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class WrappedText extends SceneElement implements TextCallback {
    protected Font font;
    protected Font defaultFont;
    protected Color textColor;
    protected String text;
    protected ArrayList lines;
    protected int minFontSize = 21;
    protected boolean wrap = false;
    int alignment = 0;
    private boolean shadowEnabled = false;
    private int shadowOffsetX = 2;
    private int shadowOffsetY = 2;
    private Color shadowColor = Color.black;
    private boolean truncate = false;
    private String ellipsis = "...";

    public WrappedText(ViewListener view, Font font, Color color, String text, int left, int top, int width, int height, int priority) {
        super(view, priority);
        this.font = font;
        this.textColor = color;
        this.text = text;
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        lines = new ArrayList();
        defaultFont = font;
    }

    public String getText() {
        return text;
    }

    public void setFont(Font font) {
        this.font = defaultFont = font;
        lines = null; // stale
    }

    public void accept(String text) {
        // Unchanged text returns early and causes no repaint. A null current text always counts as
        // a change.
        if (this.text != null && this.text.equals(text)) return;
        this.text = text;
        lines = null; // stale
        repaint();
    }

    protected void paintContent(Graphics2D g) {
        g.setColor(textColor);
        g.setFont(font);

        int width = right - left;
        // The layout is rebuilt from the current text and font on each paint, so lines never stays
        // null between the paints.
        lines = PathResolver.wrapText(text, g.getFontMetrics(font), width, 0, false);

        if (isWrap()) {
            FontMetrics fontMetrics = g.getFontMetrics(font);
            int fontSize = font.getSize();
            // For example, with minFontSize 21 and a 24-point font that stays too tall, the loop
            // tries 23, 22, 21 and then 20. The size check happens before the decrement, so the
            // smallest size reached is minFontSize minus 1.
            int textHeight = lines.size() * fontMetrics.getHeight();

            // Resize the font until the text fits or the minimum size is reached
            while ((textHeight > bottom - top) && (fontSize >= minFontSize)) {
                // If createFont fails, the font stays the same but fontSize still drops, so the
                // loop still ends.
                try {
                    font = FontRegistry.getRegularFactory().createFont(font.getName(), font.getStyle(), --fontSize);
                }
                catch (Exception err) {
                }
                lines = PathResolver.wrapText(text, g.getFontMetrics(font), width, 0, false);
                fontMetrics = g.getFontMetrics(font);
                textHeight = lines.size() * fontMetrics.getHeight();
            }
        }

        // overwrite #lines, truncating the last line if necessary.
        if (truncate) {
            // Truncation wraps again within both the width and the height. Only the last resulting
            // line is shortened, and only when it is wider than the box.
            FontMetrics fontMetrics = g.getFontMetrics(font);
            lines = PathResolver.wrapText(text, g.getFontMetrics(font), getWidth(), getHeight2(), true);
            int elipWidth = fontMetrics.stringWidth(ellipsis);
            String lastLine = (String) lines.get(lines.size() - 1);
            if (fontMetrics.stringWidth(lastLine) > getWidth()) {
                String truncatedLine = truncateLine(fontMetrics, lastLine, elipWidth, getWidth());
                // replace the last line
                lines.remove(lines.size() - 1);
                lines.add(truncatedLine);
            }
        }

        g.setFont(font);
        drawLines(g);
        // Restores the set font, so the next paint starts shrinking from the full size again.
        font = defaultFont;
    }

    /**
     * Adds characters until the prefix plus the ellipsis is wider than width, then removes the
     * last one. For example, if each character is 10 wide, the ellipsis 15 and width 50, it stops
     * at 4 characters (55) and keeps 3 plus the ellipsis. The input must be wider than width, or
     * charAt runs past its end.
     */
    protected String truncateLine(FontMetrics fontMetrics, String truncLine, int elipWidth, int width) {
        StringBuffer truncatedLine = new StringBuffer();
        int index = 0;
        int tempWidth = 0;
        do {
            truncatedLine.append(truncLine.charAt(index));
            tempWidth = fontMetrics.stringWidth(truncatedLine.toString());
            index++;
        } while ((tempWidth + elipWidth) <= width);
        truncatedLine.setLength(truncatedLine.length() - 1); //remove the last character since it
        // cant fit in the allotted space.
        truncatedLine.append(ellipsis);
        return truncatedLine.toString();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    private void drawLines(Graphics2D g) {
        FontMetrics fontMetrics = g.getFontMetrics(font);
        int lineHeight = fontMetrics.getHeight();
        int totalHeight = lines.size() * lineHeight;
        // Half of the unused height goes above the text. For example, a 100-pixel box holding two
        // 30-pixel lines starts 20 pixels down.
        int blankSpace = getHeight2() - totalHeight;
        int verticalOffset = blankSpace / 2;
        // The first baseline adds the ascent and half the leading to the top, and alignment shifts
        // it vertically by that many pixels.
        int y = top + alignment + fontMetrics.getAscent() + fontMetrics.getLeading() / 2 + verticalOffset;
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            String line = (String) lines.get(i);
            if (shadowEnabled) {
                g.setColor(shadowColor);
                g.drawString(line, getCenteredX(g, line) + getShadowOffsetX(), y + getShadowOffsetY());
                g.setColor(textColor);
            }
            g.drawString(line, getCenteredX(g, line), y);
            y += lineHeight;
        }
    }

    protected int getCenteredX(Graphics2D g, String line) {
        int width = g.getFontMetrics(font).stringWidth(line);
        // Centres within getWidth(). A line wider than the box gets a negative offset and starts
        // left of left.
        int horizontalOffset = (getWidth() - width) / 2;
        return left + horizontalOffset;
    }

    public void setLineLimit(int minFontSize) {
        this.minFontSize = minFontSize;
    }

    public void setWrapEnabled(boolean wrap) {
        this.wrap = wrap;
    }

    public boolean isWrap() {
        return wrap;
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    public int getShadowOffsetX() {
        return shadowOffsetX;
    }

    public int getShadowOffsetY() {
        return shadowOffsetY;
    }

    public void setTruncating(boolean truncate) {
        this.truncate = truncate;
    }
}
