package portal;

/**
 * The screen below the RSS ticker, which takes the keys when the user moves down from it.
 */
public interface LowerMenu extends LayoutListener
{
	void onInitialize();
}
