package portal;

/**
 * Creates its handler on construction and hands it the host's player
 * when attached to a host.
 */
public abstract class ComponentBinding
{
	protected AppSettings host;
	protected PlayerAware handler;

	/**
	 * createHandler runs before subclass fields are initialised, so it must not depend on them.
	 */
	public ComponentBinding()
	{
		handler = createHandler();
	}
		
	public abstract PlayerAware createHandler();
	
	public void attach(AppSettings host)
	{
		this.host = host;
		handler.setPlayer(host.getPlayer());
	}
}
