package portal;

/**
 * This class shows and hides its items together with the
 * <code>secondaryItems</code> button group and activates or deactivates the
 * state listener accordingly.
 * 
 */
public class ButtonGroupPanel extends ScreenComponent {
	
	protected WrappedText stateListener;

	public ButtonGroupPanel(PortalController controller, MenuEntry[] primaryItems, 
		SceneElement[] secondaryItems, WrappedText stateListener) {

		super(controller);
		
		this.primaryItems = primaryItems;
		this.secondaryItems = secondaryItems;
		this.stateListener = stateListener;
	}
	
	/**
	 * Showing makes the items visible, enables the secondary buttons and activates the listener.
	 * onBeforeHide reverses all three.
	 */
	protected void onBeforeShow(int playMode) {
		
		this.setItemsVisible(true);
		this.setButtonsEnabled(this.secondaryItems, true);
		this.stateListener.setActive(true);
	}
	
	protected void onBeforeHide(int playMode) {
		
		this.setItemsVisible(false);
		this.setButtonsEnabled(this.secondaryItems, false);
		this.stateListener.setActive(false);
	}
}
