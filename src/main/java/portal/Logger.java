/*
 * Static logging facade. init reads logger.properties and boot.properties from under the
 * bluray.vfs.root directory, turns logging on, builds a level bitmask (core 1, cross 2, common 4)
 * and registers sinks: console, on-screen scroller, log files and DvbLog. Each leveled log call
 * returns at once unless logging is enabled, every bit of its mask is set and sinks exist.
 * Otherwise format builds a line stamped with milliseconds since markStartTime and the current
 * thread, and write passes it to every sink under the shared lock. closeAppenders finishes each
 * sink and drops the list, which silences logging until addAppender is called again.
 */
package portal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

public final class Logger {

    /**
     * Any Throwable is swallowed, so a bad configuration leaves logging partly set up instead of
     * failing the caller. Calling init twice registers a second set of sinks, because addAppender
     * does not filter duplicates.
     */
    public static void init() {
        try {
            System.out.println("-----initLogging");

            synchronized (lock) {
                Properties props = loadProperties(LOG_PROPS);
                // core.logging in boot.properties must be "true", while the other flags compare to
                // "1". When it is on, it forces logging, the core level, the console sink and
                // core.log, whatever logger.properties says.
                boolean coreLogging = getProperty(CORE_BOOT, loadProperties(BOOT_PROPS)).equals("true");
                enabled = getProperty(ENABLE, props).equals("1") ||
                                  coreLogging;
                System.out.println("-----Logging on " + enabled);

                if (enabled) {
                    // The mask starts from zero and bits are OR-ed in, so core plus common gives
                    // 1|4 = 5.
                    level = ALL_OFF;

                    if (getProperty(CORE_PROP, props).equals("1") ||
                                coreLogging) {
                        level |= CORE_ON;
                    }

                    System.out.println("-----Core Logging on " +
                                               ((level & CORE_ON) == CORE_ON));

                    if (getProperty(CROSS_PROP, props).equals("1")) {
                        level |= CROSS_ON;
                    }

                    if (getProperty(COMMON_PROP, props).equals("1")) {
                        level |= COMMON_ON;
                    }

                    if (getProperty(SYSOUT_PROP, props).equals("1") ||
                                coreLogging) {
                        addAppender(new ConsoleStatusListener());
                    }

                    // The display sink is registered before the font size is parsed. A non-numeric
                    // display.fontsize therefore aborts the rest of init but leaves the scroller
                    // in place.
                    if (getProperty(DISPLAY_PROP, props).equals("1")) {
                        display = new TextScroller();
                        addAppender(display);
                        configureFontSize(props);
                    }

                    // One append flag applies to both core.log and logger.log.
                    boolean append = getProperty(APPEND_PROP, props).equals("1");

                    if (coreLogging) {
                        addAppender(new FileLog(CORE_FILE, append));
                    }

                    if (getProperty(FILE_PROP, props).equals("1")) {
                        addAppender(new FileLog(LOG_FILE, append));
                    }

                    if (getProperty("dvbtest.logging", props).equals("1")) {
                        addAppender(new DvbLog());
                    }

                    callerInfo = getProperty("callerinfo.logging", props).equals("1");
                    // Resets the time base so that the elapsed times in log lines count from the
                    // end of init.
                    markStartTime();
                }
            }
        } catch (Throwable ignored) {
            ;
        }
    }

    public static void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * A missing key reads as "0" and keeps the default of 12. Values of 3 or less are ignored, and
     * a non-numeric value throws NumberFormatException to init.
     */
    private static void configureFontSize(Properties props) {
        int size = Integer.parseInt(getProperty("display.fontsize", props));

        if (size > 3) {
            fontSize = size;
        }
    }

    /**
     * Does nothing while display is null, that is, until init has enabled display logging or
     * getDisplay has created the scroller.
     */
    public static void showOnDisplay(ViewListener scene) {
        if (display != null) {
            display.initialize(scene, fontSize);
        }
    }

    /**
     * Returns the on-screen log, making it on first use; AppLog's screen output writes to it too.
     */
    static TextScroller getDisplay() {
        if (display == null) {
            display = new TextScroller();
        }

        return display;
    }

    /**
     * A missing key yields "0". The equals("1") checks therefore treat an absent flag as off, and
     * the core.logging "true" check treats it as false.
     */
    private static String getProperty(String key, Properties props) {
        String defaultValue = "0";

        if (props.getProperty(key) != null) {
            defaultValue = props.getProperty(key);
        }

        return defaultValue;
    }

    /**
     * Creates the list on first use, so adding a sink after closeAppenders revives logging. A sink
     * added twice receives every line twice.
     */
    public static void addAppender(StatusListener sink) {
        if (handlers == null) {
            handlers = new ArrayList();
        }

        handlers.add(sink);
    }

    /**
     * Each sink gets onDone in list order. After the list is nulled, isLevelEnabled returns false
     * for every mask.
     */
    public static void closeAppenders() {
        if (handlers != null) {
            synchronized (lock) {
                Iterator appenderIterator = handlers.iterator();

                while (appenderIterator.hasNext()) {
                    StatusListener sink = (StatusListener) appenderIterator
                                                                   .next();
                    sink.onDone();
                }
            }
        }

        synchronized (lock) {
            handlers = null;
        }
    }

    /**
     * The stack trace goes after the text on a new line. err must not be null, because
     * stackTraceToString calls printStackTrace on it.
     */
    public static void log(int level, String text, Throwable err) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, stackTraceToString(err) }));
        }
    }

    /**
     * In every overload, string building and formatting happen only after the level check passes,
     * so disabled levels cost no formatting.
     */
    public static void log(int level, String text) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text }));
        }
    }

    public static void log(int level, String text, boolean value) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(value) }));
        }
    }

    public static void log(int level, String text, long value) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(value) }));
        }
    }

    public static void log(int level, String text, double value) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(value) }));
        }
    }

    public static void log(int level, String text, Object arg) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(arg) }));
        }
    }

    public static void log(int level, String text, Object arg, Object arg2) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(arg), describe(arg2) }));
        }
    }

    public static void log(int level, String text, Object arg, boolean arg2) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(arg), describe(arg2) }));
        }
    }

    public static void log(int level, String text, long arg, long arg2) {
        if (isLevelEnabled(level)) {
            write(format(new String[] { text, describe(arg), describe(arg2) }));
        }
    }

    /**
     * The streaming log's form, used by the download and guide tasks: goes to Log.
     */
    public static void log(String text, int level) {
        Log.logAt(text, level);
    }

    /**
     * Goes straight to Log, so the enabled flag and level mask here do not apply.
     */
    public static void logThrowable(Throwable t) {
        Log.logThrowable(t);
    }

    public static String describe(boolean value) {
        return String.valueOf(value);
    }

    public static String describe(long value) {
        return String.valueOf(value);
    }

    public static String describe(double value) {
        return String.valueOf(value);
    }

    /**
     * A null argument becomes the text "null" through String.valueOf.
     */
    public static String describe(Object arg) {
        return String.valueOf(arg);
    }

    private static void write(String text) {
        synchronized (lock) {
            // The check is repeated under the lock because closeAppenders can null the list
            // between isLevelEnabled and this point.
            if (handlers == null) {
                return;
            }

            Iterator appenderIterator = handlers.iterator();

            if (!callerInfo) {
                while (appenderIterator.hasNext()) {
                    StatusListener appender = (StatusListener) appenderIterator.next();
                    appender.onStatus(text);
                }
            } else {
                while (appenderIterator.hasNext()) {
                    StatusListener appender = (StatusListener) appenderIterator.next();
                    appender.onStatus(callerLocation(5) + text);
                }
            }
        }
    }

    /**
     * The whole mask must be contained in level. With level 5, mask 2 fails, mask 5 passes, and
     * mask 0 passes whenever logging is enabled and sinks exist.
     */
    private static boolean isLevelEnabled(int mask) {
        return enabled &&
                       (mask & level) == mask &&
                       handlers != null;
    }

    public static boolean isCoreEnabled() {
        return isLevelEnabled(CORE_ON);
    }

    /**
     * With startTime 1000 and a current time of 1250, the line starts "[250]", then the current
     * thread's toString and a space. Each argument follows with its own trailing space, so every
     * line ends with a space.
     */
    private static String format(String[] args) {
        StringBuffer msg = new StringBuffer();

        msg.append("[").append(System.currentTimeMillis() - startTime).append("]");

        msg.append(String.valueOf(Thread.currentThread()));

        msg.append(" ");

        for (int i = 0; i < args.length; ++i) {
            msg.append(args[i]);

            msg.append(" ");
        }

        return msg.toString();
    }

    private static String stackTraceToString(Throwable thrown) {
        StringWriter trace = new StringWriter();

        // The leading separator makes the trace start on its own line after the message text.
        trace.write(lineSeparator);

        PrintWriter out = new PrintWriter(trace);

        thrown.printStackTrace(out);

        out.close();

        return trace.toString();
    }

    /**
     * Throws and catches an Exception to get the current stack as text, then skips lines up to
     * stackIndex. nextToken("(") switches the delimiter to "(" and reads the rest of that frame up
     * to its parenthesis. Skipping past "at " turns "\tat portal.Foo.run(Foo.java:12)" into
     * "portal.Foo.run:". A trace shorter than stackIndex gives an empty string.
     */
    private static String callerLocation(int stackIndex) {
        String name = "";
        int offset = 0;

        StringWriter trace = new StringWriter();

        PrintWriter out = new PrintWriter(trace);

        try {
            throw new Exception("who");
        } catch (Exception e) {
            e.printStackTrace(out);
            StringTokenizer tx = new StringTokenizer(trace.getBuffer()
                                                             .toString(), lineSeparator);
            int lineCount = 0;

            while (tx.hasMoreTokens()) {
                lineCount++;

                if (lineCount == stackIndex) {
                    name = tx.nextToken("(") + ":";
                    offset = name.indexOf("at") + 3;
                    break;
                }

                tx.nextToken();
            }

            out.close();
            return name.substring(offset);
        }
    }

    /**
     * A missing or unreadable file yields empty Properties, so every key then reads as "0".
     */
    private static Properties loadProperties(String relativePath) {
        Properties props = new Properties();

        try {
            FileInputStream in = new FileInputStream(resolvePath(relativePath));

            try {
                props.load(in);
            } finally {
                in.close();
            }
        } catch (IOException ignored) {
            ;
        }

        return props;
    }

    /**
     * Each '/' becomes the platform separator after the root. For example, root /vfs and
     * "BDMV/JAR/x.properties" give /vfs, BDMV, JAR and x.properties joined by File.separator.
     */
    private static String resolvePath(String relativePath) {
        StringBuffer path = new StringBuffer();

        path.append(System.getProperty("bluray.vfs.root"));
        path.append(File.separator);

        int n = relativePath.length();

        for (int i = 0; i < n; ++i) {
            char ch = relativePath.charAt(i);

            if (ch == 47) {
                path.append(File.separator);
            } else {
                path.append(ch);
            }
        }

        return path.toString();
    }

    private static int level = 0;
    private static boolean enabled = false;
    private static String lineSeparator = System
                                                  .getProperty("line.separator");
    private static ArrayList handlers = null;
    private static boolean callerInfo = false;
    private static final Object lock = new Object();
    private static TextScroller display = null;
    private static final String LOG_PROPS = "BDMV/JAR/88888/logger.properties";
    private static final String BOOT_PROPS = "BDMV/JAR/88888/boot.properties";
    private static final String CORE_BOOT = "core.logging";
    private static final String ENABLE = "enable.logging";
    private static final String SYSOUT_PROP = "sysout.logging";
    private static final String CORE_PROP = "core.logging";
    private static final String CROSS_PROP = "cross.logging";
    private static final String COMMON_PROP = "common.logging";
    private static final String FILE_PROP = "file.logging";
    private static final String DISPLAY_PROP = "display.logging";
    private static final String APPEND_PROP = "file.append";
    private static final String LOG_FILE = "logger.log";
    private static final String CORE_FILE = "core.log";
    private static final int ALL_OFF = 0;
    private static final int CORE_ON = 1;
    private static final int CROSS_ON = 2;
    private static final int COMMON_ON = 4;
    /**
     * Replaced only by a display.fontsize above 3.
     */
    private static int fontSize = 12;
    /**
     * Stays 0 until markStartTime runs, so earlier lines show milliseconds since the epoch.
     */
    private static long startTime = 0L;
}
