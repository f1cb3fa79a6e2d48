/*
 * A checked exception type that adds no members of its own.
 */
package portal;

public class ChunkException extends Exception {

}
