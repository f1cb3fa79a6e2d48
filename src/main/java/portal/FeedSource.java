/*
 * Marker interface: a prioritized task that adds no members.
 */
package portal;

public interface FeedSource extends PrioritizedTask {

}
