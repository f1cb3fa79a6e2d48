package portal;

/**
 * The name the carousel tables use for a BatchStyler.
 */
public class SeriesData extends BatchStyler
{
	public SeriesData(PortalController owner, int steps)
	{
		super(owner, steps);
	}
}
