/*
 * Left-aligned wrapped text that records how wide each drawn line measured. Because drawLines
 * calls getCenteredX for every line, getTextWidth reports the width of the last line drawn.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Version of <code>WrappedText</code> that stores measured text width.
 *
 */
public class MeasuredText extends WrappedText {
	protected int measuredWidth;

	public MeasuredText(ViewListener view, Font font, Color color, String text, int left, int top, int width, int height, int priority) {
		super(view, font, color, text, left, top, width, height, priority);
	}

	protected int getCenteredX(Graphics2D g, String line) {
		// Records the width instead of centring, and returns left so every line starts at the left
		// edge.
		measuredWidth = g.getFontMetrics(font).stringWidth(line);
		return left;
	}
	
	public int getTextWidth() {
		return measuredWidth;
	}

	public void setText(String text) {
		// Delegates to accept, so setting the same text again neither clears the layout nor
		// repaints.
		accept(text);
	}
}
