package portal;

import java.awt.Graphics2D;

/**
 * Something that paints itself into a graphics: the scene's painter and every element.
 */
public interface Paintable
{
	void paint(Graphics2D g);
}
