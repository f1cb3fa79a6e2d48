package portal;

/**
 * Plays the menu's feedback sounds: 0 move, 1 select, 2 download-page select, 3 dialog opens.
 * <p>
 * A plain stand-in for the player's sound device: the disc has no sound file and the stand-in
 * player has no sound output, so play does nothing.
 */
public class SoundPlayer
{
	private static final SoundPlayer instance = new SoundPlayer();

	public static SoundPlayer getInstance()
	{
		return instance;
	}

	/**
	 * Plays the sound with the given number.
	 */
	public void play(int id)
	{
	}
}
