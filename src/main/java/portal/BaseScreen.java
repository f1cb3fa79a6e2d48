package portal;

import java.awt.Font;

/**
 * This class represents a text panel screen whose navigation behaviour depends
 * on its state.
 * 
 */
public class BaseScreen extends ChainedStream {

	/**
	 * The state of the object which determines the layout to use.
	 */
	protected int state;

	/**
	 * Hears the result when the screen closes; a screen without one reports to the settings'
	 * result listener.
	 */
	protected ResultListener listener;
	
	/**
	 * The constructor for this class.
	 */
	public BaseScreen(AppSettings settings, ScreenComponent parent, ScreenNode manager) {
		super(settings, parent, manager);
	}
	
	public void onInitialize() {
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows the screen and gives it the keys.
	 */
	public void open() {
		show();
	}
	
	/**
	 * Sets the state of the panel.
	 * 
	 * @param state The new state of the panel.
	 */
	public void setState(int state) {
		
		// The layout is switched along with the state, so keep setState as the only writer of
		// state.
		this.state = state;
		((TextPanel) this.navigator).setLayout(state);
	}
	
	public void setFont(Font font) {
		((TextPanel) this.navigator).setFont(font);
	}
	
	/**
	 * Sets the text to be displayed.
	 * 
	 * @param text The text to display.
	 */
	public void setText(String text) {
		((TextPanel) this.navigator).setPrimaryText(text);
	}
	
	public void onMoveUp() {
		
		// In state 0, any move closes the screen.
		if (this.state == 0) {
			this.hide();
		}
	}
	
	public void onMoveDown() {
		if (this.state == 0) {
			this.hide();
		}
	}
	
	public void onMoveLeft() {
		
		// State 2 plays sound 0 and moves focus. State 3 moves focus without sound and forces a
		// controller update instead.
		if (this.state == 2) {
			SoundPlayer.getInstance().play(0);
			this.focusPrevious();
		} else if (this.state == 3) {
			this.focusPrevious();
			this.manager.getPortalController().update();
		} else if (this.state == 0) {
			this.hide();
		}
	}
	
	public void onMoveRight() {
		
		if (this.state == 2) {
			SoundPlayer.getInstance().play(0);
			this.focusNext();
		} else if (this.state == 3) {
			this.focusNext();
			this.manager.getPortalController().update();
		} else if (this.state == 0) {
			this.hide();
		}
	}
	
	/**
	 * Makes the highlight flash.
	 */
	public void flashHighlight() {
		
		// Shows the selected look, updates so it is drawn, then blocks the calling thread for 250
		// ms before restoring focus.
		this.navigator.setSelected(this.focusIndex);
		this.manager.getPortalController().update();
		SceneGraphics.sleep(250);
		this.navigator.setFocused(this.focusIndex);
	}
	
	public void onSelect() {
		
		// States 1 and 2 play sound 1. State 0 only flashes and reports nothing.
		if (this.state == 2 || this.state == 1) {
			SoundPlayer.getInstance().play(1);
		}
		
		this.flashHighlight();
		
		// States 2 and 3 report the focused index, while states 1 and 4 always report 0. The
		// screen hides before notifying. The result goes to the listener set with setListener when one
		// was set, otherwise to the manager's listener.
		if (this.state == 2 || this.state == 3) {
			
			this.hide();
			
			if (this.listener != null) {
				this.listener.onEvent(this, this.focusIndex);
			} else {
				this.manager.getResultListener().onEvent(this, this.focusIndex);
			}
		} else if (this.state == 4 || this.state == 1) {
			
			this.hide();
			
			if (this.listener != null) {
				this.listener.onEvent(this, 0);
			} else {
				this.manager.getResultListener().onEvent(this, 0);
			}
		} else if (this.state == 0) {
		}
	}
	
	protected void onRefresh() {
	}
	
	public void hide() {
		super.hide();
	}
	
	/**
	 * Sets the two texts to be displayed.
	 * 
	 * @param text1
	 *            The first item text.
	 * @param text2
	 *            The second item text.
	 */
	public void setTextPair(String text1, String text2) {
		((TextPanel) this.navigator).setItemTexts(text1, text2);
	}
	
	/**
	 * Sets the texts to be displayed.
	 * 
	 * @param text1
	 *            The first layer text.
	 * @param text2
	 *            The second layer text.
	 * @param text3
	 *            The third layer text.
	 */
	public void setTextTriple(String text1, String text2, String text3) {
		((TextPanel) this.navigator).setLayerTexts(text1, text2, text3);
	}
	
	/**
	 * Sets the message text.
	 * 
	 * @param text
	 *            The text to be displayed.
	 */
	public void setTitle(String text) {
		((TextPanel) this.navigator).setSecondaryText(text);
	}
}
