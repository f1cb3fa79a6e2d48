/* Stand-in for the Blu-ray player's javax.tv.service.selection.ServiceContentHandler (platform API, not served by any registry). */
package javax.tv.service.selection;

/** Something that presents the content of a selected service, such as a player. */
public interface ServiceContentHandler {
}
