package portal;

/**
 * A AppLog output that hands each line to a StatusListener sink: FileLog for "file", DvbLog for
 * "dvb" and the Logger's on-screen TextScroller for "screen".
 */
public class LogOutput implements StatefulControl
{
    private final String name;
    private final StatusListener sink;

    public LogOutput(String name, StatusListener sink)
    {
        this.name = name;
        this.sink = sink;
    }

    /** Does nothing: the sink is ready once made. */
    public void start()
    {
    }

    /** Closes the sink, except the on-screen log, which Logger closes. */
    public void stop()
    {
        if (sink != Logger.getDisplay())
        {
            sink.onDone();
        }
    }

    public void setValue(String value)
    {
        sink.onStatus(value);
    }

    /** Returns the output's mode name. */
    public String getValue()
    {
        return name;
    }

    /** Always returns false, like ConsoleOutput. */
    public boolean isEnabled()
    {
        return false;
    }
}
