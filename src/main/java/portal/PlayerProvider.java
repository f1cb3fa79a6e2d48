package portal;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

/**
 *
 * An object for creating players for media objects.
 */
public interface PlayerProvider
{
	/**
	 * Creates and returns a player for a specified media object.
	 * @param loc          the media locator for the specified media
	 * @return the player for the specified media locator
	 * @throws IOException
	 * @throws NoPlayerException
	 */
	public Player createPlayer(MediaLocator loc) throws IOException, NoPlayerException;

	/**
	 * Creates a player from the xlet context instead of a media locator. Service-selection
	 * failures surface as ServiceContextException.
	 */
	public Player createPlayer(XletContext context) throws ServiceContextException;

	/**
	 * Terminates a player and releases any resources held by the player.
	 * @param player the player to destroy
	 */
	public void destroyPlayer(Player player);
}
