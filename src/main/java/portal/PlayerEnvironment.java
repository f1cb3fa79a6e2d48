package portal;

import java.io.File;

/**
 * What the streaming player reads from the guide loader it plays for.
 */
public interface PlayerEnvironment
{
	public PlaybackTimers getSession();
	public void setSession(PlaybackTimers value);
	public PortalApplication getMenu();
	public String getTitle();
	public File getCacheDir();
	public StreamingPlaybackListener getPlayer();
	public PlaybackSource getDisplay();
	public EventHandler getController();
	public String getBaseUrl();
	public String getLocale();
}
