/*
 * Static logging front end: text messages reach the ConsoleStatusListener backend only when their
 * level is at most maxLevel, 200. Exceptions and throwables skip that check and go straight to the
 * backend, or to AppLog when a level is given.
 */
package portal;

public class Log
{
    private static LogBackend backend = new ConsoleStatusListener();
    private static int maxLevel = 200;

    public Log()
    {
    }

    public static int getLevel()
    {
        return maxLevel;
    }

    public static void logMessage(String tag, String message, int level)
    {
        if(level <= maxLevel)
        {
            // Tag and message are joined with no separator; the capacity of 2 is only a starting
            // size.
            StringBuffer buffer = new StringBuffer(2);
            buffer.append(tag);
            buffer.append(message);
            logAt(buffer.toString(), level);
        }
    }

    public static void logAt(String message, int level)
    {
        if(level <= maxLevel)
            backend.logMessage(message, level);
    }

    /** The same as logAt. */
    public static void log(String message, int level)
    {
        logAt(message, level);
    }

    public static void logException(Exception e, boolean debug)
    {
        backend.logException(e, debug);
    }

    public static void logThrowable(Throwable t)
    {
        backend.logError(t);
    }

    /** Traces with an app-log level go to AppLog. */
    public static void logThrowable(Throwable t, int level)
    {
        AppLog.logThrowable(t, level);
    }
}
