/*
 * A portal failure that can carry a message and the Throwable that caused it.
 */
package portal;

public class PortalException extends NestedException
{
    public PortalException()
    {
    }
    
    /**
     * @param message
     * @param e
     */
    public PortalException(String message, Throwable e)
    {
        super(message, e);
    }
}
