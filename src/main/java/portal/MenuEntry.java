/*
 * A Drawable menu item with settable level, enabled state, delay, range and rate.
 */
package portal;

public interface MenuEntry extends Drawable
{
	void setLevel(int level);
	int getLevel();
	void setEnabled(boolean enable);
	void setDelay(int delay);
	void setRange(int min, int max);
	void setRate(int units, int units2);
}
