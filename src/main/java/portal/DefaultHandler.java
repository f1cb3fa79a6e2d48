/*
 * A NetworkRequest for the given portal whose settings start as a new RequestHeaders.
 */
package portal;

public class DefaultHandler extends NetworkRequest
{
	public DefaultHandler(Startable portal)
	{
		super(portal);

		// construct the headers.
		settings = new RequestHeaders();
	}
}
