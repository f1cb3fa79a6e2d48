/*
 * Draws one line of text in a fixed font and colour at a top-left point. updateMetrics derives the
 * baseline and the inherited right and bottom edges from that point and the font metrics. setRange
 * and accept each repaint before and after a change, so both the old and the new area are redrawn.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class TextLine extends SceneElement implements TextCallback {

    public TextLine(ViewListener scene,
                        Font font,
                        Color color,
                        String text,
                        int x,
                        int y,
                        int kind) {
        // Uses 100 as the id when none is given.
        this(scene, font, color, text, x, y, 100, kind);
    }

    public TextLine(ViewListener scene,
                        Font font,
                        Color color,
                        String text,
                        int x,
                        int y,
                        int id,
                        int kind) {
        super(scene, id, kind);
        this.font = font;
        this.color = color;
        this.text = text;
        this.left = x;
        this.top = y;
        updateMetrics();
    }

    /**
     * min becomes the new left and max the new top. Metrics are recomputed between the two
     * repaints so that the second covers the new bounds.
     */
    public void setRange(int min, int max) {
        repaint();
        this.left = min;
        this.top = max;
        this.updateMetrics();
        repaint();
    }

    public void accept(String text) {
        // Identical text returns early, so no repaint happens.
        if (this.text.equals(text)) {
            return;
        }

        repaint();
        this.text = text;
        this.updateMetrics();
        repaint();
    }

    public String getText() {
        return this.text;
    }

    public Color getColor() {
        return this.color;
    }

    protected void paintContent(Graphics2D g) {
        g.setColor(this.color);
        g.setFont(this.font);
        // drawString places text by its baseline rather than its top, which is why baseline and
        // not top is passed.
        g.drawString(this.text, this.left, this.baseline);
    }

    /**
     * With top 20 and an ascent of 15, the baseline is 35. Right is left plus the text width, and
     * bottom is top plus the line height.
     */
    private void updateMetrics() {
        this.baseline = this.top + SceneGraphics.getAscent2(this.font);
        this.right = this.left + SceneGraphics.stringWidth2(this.font,
                                                            this.text);
        this.bottom = this.top + SceneGraphics.getLineHeight(this.font);
    }

    private Font font;
    private Color color;
    private String text;
    private int baseline;
}
