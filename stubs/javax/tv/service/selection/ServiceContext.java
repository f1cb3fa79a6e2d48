/* Stand-in for the Blu-ray player's javax.tv.service.selection.ServiceContext (platform API, not served by any registry). */
package javax.tv.service.selection;

/** The environment in which a service (on a Blu-ray player: a title) is presented. */
public interface ServiceContext {
    ServiceContentHandler[] getServiceContentHandlers();
}
