/*
 * Checked exception with its own cause field. getMessage joins the outer message and the cause's
 * message with a colon, and toString appends the cause's string form.
 */
package portal;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 
 * Checked exception that keeps a reference to another throwable and includes it in its message and string form.
 * 
 */
public class NestedException
	extends
	Exception
{

    private Throwable cause;
    private String causeTrace;

    public NestedException()
    {
    }

    public NestedException(String message)
    {
        super(message);
    }

    public NestedException(String message, Throwable cause)
    {
        this(message);
        this.cause = cause;
        // A null cause throws NullPointerException here, because printStackTrace is called on it.
        causeTrace = stackTraceToString(cause);
    }

    public Throwable getNestedCause()
    {
        return cause;
    }

    public String getMessage()
    {
        String message = super.getMessage();
        if(getNestedCause() == null)
        {
            return message;
        }
        StringBuffer buffer = new StringBuffer();
        String causeMessage = getNestedCause().getMessage();
        if(message != null)
        {
            // Example: message "load failed" with cause message "timeout" gives "load
            // failed:timeout"; with no outer message, only the cause's message is returned.
            buffer.append(message).append(":").append(causeMessage);
        }
        else
        {
            buffer.append(causeMessage);
        }
        return buffer.toString();
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer(super.toString());
        if(getNestedCause() != null)
        {
            // Adds a tab-indented "--> nested" line holding the cause's own toString.
            buffer.append("; \n\t--> nested ").append(getNestedCause());
        }
        return buffer.toString();
    }

    private static String stackTraceToString(Throwable ex)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Printing into a StringWriter captures the whole trace as text instead of writing it to
        // standard error.
        ex.printStackTrace(pw);
        return sw.toString();
    }

}
