/*
 * Gives a long time value; the unit depends on the implementation.
 */
package portal;

public interface TimeSource {
	long getTime();
}
