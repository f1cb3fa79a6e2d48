package portal;

import com.aldavik.dds.services.PortalProxy;
import com.aldavik.dds.services.implementation.PortalsServicesImpl;

import org.dvb.io.ixc.IxcRegistry;

/**
 * The services this application offers other Xlets (local time, weather, ...): made and bound
 * over IXC when the application starts, unbound when it ends, and handed to its own screens.
 */
public class Services
{
	/** The IXC name other Xlets look the services up under. */
	private static final String IXC_NAME = "PortalProxy";

	private static Services instance = new Services();

	private PortalProxy localInfo;

	public static Services getInstance()
	{
		return instance;
	}

	/**
	 * The services of the running application.
	 */
	public PortalProxy getLocalInfo()
	{
		return localInfo;
	}

	/**
	 * Makes the services of the given application and binds them under its context. A failed
	 * bind is only logged; the application's own screens still use them.
	 */
	public void bind(XletApplication app)
	{
		localInfo = new PortalsServicesImpl(app);
		try
		{
			IxcRegistry.bind(app.getContext(), IXC_NAME, localInfo);
		}
		catch (Exception e)
		{
			Logger.log(1, "IXC " + IXC_NAME, e);
		}
	}

	/**
	 * Removes the binding made by {@link #bind(XletApplication)}.
	 */
	public void unbind(XletApplication app)
	{
		try
		{
			IxcRegistry.unbind(app.getContext(), IXC_NAME);
		}
		catch (Exception e)
		{
			Logger.log(1, "IXC " + IXC_NAME, e);
		}
	}
}
