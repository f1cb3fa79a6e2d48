package portal;

/**
 * Plays the menu's feedback sounds: 0 move, 1 select, 2 download-page select, 3 dialog opens.
 * The bottom navigation's audio button turns them off and on.
 * <p>
 * A plain stand-in for the player's sound device: the disc has no sound file and the stand-in
 * player has no sound output, so play only writes the sound it would play to the app log, at
 * debug level.
 */
public class SoundPlayer
{
	private static final SoundPlayer instance = new SoundPlayer();

	/** Whether the sounds are on. */
	private boolean enabled = true;

	public static SoundPlayer getInstance()
	{
		return instance;
	}

	/**
	 * Plays the sound with the given number, while the sounds are on.
	 */
	public void play(int id)
	{
		if (enabled)
		{
			AppLog.log("Sound " + id, 1);
		}
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** Turns the sounds on or off. */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
}
