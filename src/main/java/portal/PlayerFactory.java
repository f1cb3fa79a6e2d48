package portal;

import java.io.IOException;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

/**
 * Makes players through JMF's Manager, finds the title's autostart player, and closes players.
 */
public class PlayerFactory implements PlayerProvider
{
	public Player createPlayer(MediaLocator loc) throws IOException, NoPlayerException
	{
		return Manager.createPlayer(loc);
	}

	public Player createPlayer(XletContext context) throws ServiceContextException
	{
		return PlaybackManager.findAutostartPlayer(context);
	}

	/**
	 * Closes a player that its owner has already stopped and deallocated.
	 */
	public void destroyPlayer(Player player)
	{
		player.close();
	}
}
