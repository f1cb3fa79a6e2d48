package portal;

/**
 * Base class for objects that hold a reference to the player.
 */
public abstract class PlayerAware {

	/** player reference */
	protected PortalController player;

	/**
	 * @param player the player to keep
	 */
	public void setPlayer(PortalController player) {
		// player stays null until this is called, so subclasses must not assume it is set.
		this.player = player;
	}
	
}
