/*
 * Container holding two text buttons and a background image, exposed through matching names and
 * items arrays.
 */
package portal;

public class PopupButtonGroup extends ItemContainer {

	WrappedTextLabel topMenuButton;
	WrappedTextLabel returnToLiveButton;
	PositionedImage backgroundItem;

	public PopupButtonGroup( PortalController player, WrappedTextLabel topMenuButton, WrappedTextLabel returnToLiveButton, PositionedImage bg ) {
		super( player );
		this.topMenuButton = topMenuButton;
		this.returnToLiveButton = returnToLiveButton;
		this.backgroundItem = bg;
		// names[i] labels items[i]; keep both arrays in the same order when adding entries.
		names = new String[] { "topMenuButton", "returnToLiveExtrasButton", "background" };
		items = new Drawable[] { this.topMenuButton, this.returnToLiveButton, this.backgroundItem }; 
	}
	
}
