package portal;

/**
 * An element of the scene tree: it paints itself and can be moved, shown, hidden and faded.
 */
public interface Drawable extends Paintable
{
	int getZOrder();
	int getX();
	int getY();
	int getWidth();
	int getHeight2();
	void setEnabled(boolean enabled);
	void setDelay(int alpha);
	void setRange(int x, int y);
}
