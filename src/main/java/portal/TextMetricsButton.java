/*
 * A text button that passes its layout to the base label, keeps its own references to the position
 * and size arrays, and places its text at a fixed x value.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class TextMetricsButton extends WrappedTextLabel {
   protected int textWidth;
   protected int[] xPositions;
   protected int[] yPositions;
   protected int[] widths;
   protected int[] heights;

   public TextMetricsButton(ViewListener listener, ImageRegion[] source, int[] xPositions, int[] yPositions, int xPad, int yPad, int[] widths, int[] heights, String text, int[] xPositions2, int[] yPositions2, int amount, Font font, Color[] colors, int countY) {
      super(listener, source, xPositions, yPositions, xPad, yPad, text, xPositions2, yPositions2, font, colors, countY);
      this.textWidth = amount;
      this.xPositions = xPositions;
      this.yPositions = yPositions;
      this.widths = widths;
      this.heights = heights;
   }

   /**
    * Ignores both arguments: every string gets the amount given to the constructor.
    */
   protected int textX(Graphics2D g, String text) {
      return this.textWidth;
   }
}
