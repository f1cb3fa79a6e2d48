package portal;

/** This is a debugging output mechanism.  It writes whatever you set
  * to stdout.
  */
public class ConsoleOutput
    implements StatefulControl
{

    /** Constructor with no arguments.
     */
    public ConsoleOutput()
    {
    }

    /** Does nothing. */
    public void start()
    {
    }

    /** Does nothing. */
    public void stop()
    {
    }

    /** Writes newValue to stdout.
     */
    public void setValue(String newValue)
    {
        System.out.println( newValue );
    }

    /** Always returns "console".
     */
    public String getValue()
    {
        // Returns a fixed label, not the last value written.
        return "console";
    }

    /** Always returns false.
     */
    public boolean isEnabled()
    {
        // Reports disabled even though setValue still prints.
        return false;
    }
}
