/*
 * Read-only view of a stream response: eight getters, and no setters, for channel, size, kind,
 * timing values and name.
 */
package portal;

public interface StreamResponse {

    public abstract int getChannel();

    public abstract int getSize();

    public abstract int getKind();

    public abstract long getStart();

    public abstract long getEnd();

    public abstract long getPosition();

    public abstract long getLength();

    public abstract String getName();
}
