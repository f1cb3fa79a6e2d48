package portal;

/**
 * The owner of a network request; start is called when the request times out.
 */
public interface Startable {
   public void start();
}
