package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * A measured text whose lines start at a fixed offset from its left edge (the timeline's
 * duration).
 */
public class AlignedText extends MeasuredText
{
	private final int textX;

	public AlignedText(ViewListener view, Font font, Color color, String text, int left, int top, int width,
			int height, int textX, int priority)
	{
		super(view, font, color, text, left, top, width, height, priority);
		this.textX = textX;
	}

	protected int getCenteredX(Graphics2D g, String line)
	{
		return super.getCenteredX(g, line) + textX;
	}
}
