package portal;

/**
 * The screen above the RSS ticker, which takes the keys when the user moves up from it.
 */
public interface UpperMenu extends LayoutListener
{
	void onInitialize();
}
