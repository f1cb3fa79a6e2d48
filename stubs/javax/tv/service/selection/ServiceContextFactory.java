/* Stand-in for the Blu-ray player's javax.tv.service.selection.ServiceContextFactory (platform API, not served by any registry). */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import player.Launcher;

/** Hands an Xlet the service context it runs in: the player's one title presentation. */
public class ServiceContextFactory {
    private static final ServiceContextFactory instance = new ServiceContextFactory();

    public static ServiceContextFactory getInstance() {
        return instance;
    }

    public ServiceContext getServiceContext(XletContext context) throws ServiceContextException {
        return Launcher.getTitleContext();
    }
}
