/*
 * Container screen that registers its top-menu button, return-to-live button and background as
 * named drawables.
 */
package portal;

/**
 * Screen holding the top menu button, the return to live button
 * and a background
 **/
public class ExtrasScreen extends ItemContainer
{
    WrappedTextLabel topMenuButton;
    WrappedTextLabel returnToLiveButton;
    PositionedImage background;

    public ExtrasScreen(PortalController controller, WrappedTextLabel topMenuButton, WrappedTextLabel returnToLiveButton, PositionedImage background)
    {
        super(controller);
        this.topMenuButton = topMenuButton;
        this.returnToLiveButton = returnToLiveButton;
        this.background = background;
        // names and items are parallel arrays, so each name labels the drawable at the same index;
        // keep both orders in step when adding or moving entries.
        names = new String[] { "topMenuButton", "returnToLiveExtrasButton", "background"};
        items = new Drawable[] { this.topMenuButton, this.returnToLiveButton, this.background};
    }


}
