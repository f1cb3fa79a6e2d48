/*
 * Scene element that draws word-wrapped text one page at a time inside a fixed box. Wrapping and
 * the page size are computed lazily on the first paint and cached in lines and maxLines. setText
 * clears both so the next paint recomputes them. Before any paint, hasLinesAfter reports false.
 * The scroll methods move firstLine by whole pages and repaint.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class ScrollingText extends SceneElement
{
  protected ArrayList lines;
  private String text;
  private Font font;
  private Font defaultFont;
  private int width;
  private int height;
  private int alignment;
  /**
   * -1 means not yet computed; the first paint sets it to how many whole lines fit in height.
   */
  private int maxLines = -1;
  private int firstLine;
  private Color textColor;
  private boolean outlined = false;
  private int marginX = 2;
  private int marginY = 2;
  private Color shadowColor = Color.black;
  protected int minFontSize = 10;
  protected boolean autoFit = false;

  public ScrollingText(ViewListener view, String text, Font font, Color color, int x, int y, int width, int height, int layer)
  {
    super(view, layer);

    this.text = text;
    this.width = width;
    this.height = height;
    this.left = x;
    this.top = y;
    this.right = (this.left + width);
    this.bottom = (this.top + height);
    this.font = font;
    this.defaultFont = font;
    // Alignment 2 centers each line and 4 right-aligns it; this default of 1 leaves the indent at
    // 0.
    this.alignment = 1;
    this.textColor = color;
  }

  public void setText(String text)
  {
    this.text = text;
    this.lines = null;
    this.firstLine = 0;
    // The font resets because auto-fit may have shrunk it for the previous text.
    this.font = this.defaultFont;
    this.maxLines = -1;
    repaint();
  }

  protected void paintContent(Graphics2D gc)
  {
    FontMetrics fm = gc.getFontMetrics(this.font);

    int indent = 0;
    int yoffset = 0;

    if (this.lines == null) {
      this.lines = PathResolver.wrapText(this.text, fm, this.width, 0, false);
    }

    if (getAutoFit()) {
      int size = this.font.getSize();
      int textHeight = this.lines.size() * fm.getHeight();
      // Shrinks one point per pass and rewraps until the text fits or size drops below
      // minFontSize. With size 12, min 10 and text that never fits, it tries 11, 10, then 9 and
      // stops, so the final font can be one point under the minimum.
      while ((textHeight > this.bottom - this.top) && (size >= this.minFontSize)) {
        // size was already decremented, so a failed creation still moves on to the next smaller
        // size.
        try {
          this.font = FontRegistry.getRegularFactory().createFont(this.font.getName(), this.font.getStyle(), --size);
        }
        catch (Exception e) {
          // keep the current font and try the next smaller size
        }
        fm = gc.getFontMetrics(this.font);
        this.lines = PathResolver.wrapText(this.text, fm, this.width, 0, false);
        textHeight = this.lines.size() * fm.getHeight();
      }
    }

    if (this.maxLines == -1) {
      // Uses the final, possibly shrunk, font: height 100 with line height 18 gives 5 lines.
      this.maxLines = (this.height / fm.getHeight());
    }
    gc.setFont(this.font);
    gc.setColor(this.textColor);

    // Half the leading goes above the first line so text sits evenly within its line slot.
    int baseline = fm.getAscent() + fm.getLeading() / 2 + 0;

    for (int i = this.firstLine; (i < this.lines.size()) && (i - this.firstLine < this.maxLines); i++)
    {
      if (this.alignment == 2)
        indent = (this.width - fm.stringWidth((String)this.lines.get(i))) / 2;
      else if (this.alignment == 4) {
        indent = this.width - fm.stringWidth((String)this.lines.get(i));
      }
      // The shadow copy is drawn first, offset by the margins, so the real text paints over it.
      if (this.outlined) {
        gc.setColor(this.shadowColor);
        gc.drawString((String)this.lines.get(i), indent + this.left + getMarginX(), yoffset + this.top + getMarginY() + baseline);

        gc.setColor(this.textColor);
      }
      gc.drawString((String)this.lines.get(i), indent + this.left, yoffset + this.top + baseline);

      yoffset += fm.getHeight();
    }
  }

  public boolean isAtBottom()
  {
    return !hasMoreBelow();
  }

  public boolean isAtTop()
  {
    return getScrollOffset() == 0;
  }

  public boolean hasMoreBelow()
  {
    return hasLinesAfter(this.firstLine);
  }

  public boolean hasLinesAfter(int startLine)
  {
    if (this.lines == null)
      return false;
    // True when lines remain past this page: 12 lines, maxLines 5, startLine 5 gives 12 > 10.
    if (this.lines.size() > this.maxLines + startLine)
      return true;
    return false;
  }

  public void setScrollOffset(int offset)
  {
    // Not range-checked; paint starts drawing from whatever line is given.
    this.firstLine = offset;
    repaint();
  }

  public int getScrollOffset()
  {
    return this.firstLine;
  }

  public void scrollDown()
  {
    if (hasMoreBelow()) {
      // Advances a full page only when more lines exist, so the last page may hold fewer than
      // maxLines.
      this.firstLine += this.maxLines;
    }
    repaint();
  }

  public void scrollUp()
  {
    this.firstLine -= this.maxLines;
    if (this.firstLine < 0) {
      this.firstLine = 0;
    }
    repaint();
  }

  public void setOutlined(boolean outlined)
  {
    this.outlined = outlined;
  }

  public int getMarginX()
  {
    return this.marginX;
  }

  public int getMarginY()
  {
    return this.marginY;
  }

  public boolean getAutoFit()
  {
    return this.autoFit;
  }
}
