package portal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Loging class provides log info for app start-up, shutdown and other information.
 *
 */
public class AppLog {
    /**
     * Enables/disables logging.
     */
    protected static boolean enabled;

    /**
     * Level for current developer logging.
     */
    protected static int level;

    /**
     * Holds list of destinations.
     */
    private static ArrayList outputs;

    /**
     * Used for mutex lock use.
     */
    private static final Object lock = new Object();

    /**
     * Enables/disables logging.
     *
     * @param enable
     *          Set to true to enable logging. False for disabled.
     */
    public static void setEnabled(boolean enable) {
        // Checked by log and by every flush method. When false, they return without touching
        // outputs.
        enabled = enable;
    }

    /**
     * Sets the current logging level. Log messages below this level will be supressed.
     *
     * @param levelIn
     *          Level to log by.
     */
    public static void setLevel(int levelIn) {
        // isLevelEnabled passes messages whose level is greater than or equal to this value.
        level = levelIn;
    }

    /**
     * Adds a log output destination.
     *
     * @param out
     *          log output destination.
     * @param start
     *          if output should be started right away, else this starts after flushPending()
     *          is called
     */
    public static void addOutput(StatefulControl out,
                                 boolean start) {
        // The list is created on first use. Until then log, the flush methods and logSessionStart
        // do nothing.
        synchronized (lock) {
            if (outputs == null) {
                outputs = new ArrayList(10);
            }

            outputs.add(out);
        }

        // Outputs added with start false are started later by flushPending.
        if (start) {
            out.start();
        }
    }

    /**
     * Loads the log config file and sets outputs to all available logging destinations.
     */
    public static void loadConfig(String appPropsPath,
                                  String folderName) {
        // Load settings.
        loadProperties(appPropsPath, folderName);

        // Read after loadProperties, so these values come from the file just loaded. If loading
        // failed, LogConfig keeps whatever it held before.
        setLevel(LogConfig.getInstance().getLogLevel());
        setEnabled(LogConfig.getInstance().isLoggingOn());
        String logmodes = LogConfig.getInstance().getLogModes();

        // Modes are separated by "|", then trimmed and lower-cased, so "Console | FILE" adds
        // console and file outputs. Unknown modes are skipped, and new outputs are not started
        // here.
        StringTokenizer st = new StringTokenizer(logmodes, "|");
        while (st.hasMoreTokens()) {
            StatefulControl so = createOutput(st.nextToken().trim().toLowerCase());
            if (so != null) {
                addOutput(so, false);
            }
        }
    }

    /**
     * Flush buffered and in-memory logs. Called when log manager is created. Not called from screen
     * dialog.
     */
    public static void flushPending() {
        // flushPending starts only outputs not yet enabled, while flushReady starts only those
        // already enabled. Both do nothing when logging is disabled.
        if (!enabled) {
            return;
        }

        synchronized (lock) {
            if (outputs != null) {
                for (int i = 0; i < outputs.size(); i++) {
                    StatefulControl o = (StatefulControl) outputs.get(i);
                    if (!o.isEnabled()) {
                        o.start();
                    }
                }
            }
        }
    }

    /**
     * Stops all outputs and destroys filewriter output to flush cached data to disk. Called when log
     * manager is destroyed.
     */
    public static void flush() {
        if (!enabled) {
            return;
        }

        synchronized (lock) {
            if (outputs != null) {
                for (int i = 0; i < outputs.size(); i++) {
                    StatefulControl o = (StatefulControl) outputs.get(i);
                    // Every output is stopped, whatever its state.
                    o.stop();
                }
            }
        }
    }

    /**
     * Flush in-memory cached logs. Called when clicking on Send Error Log for the log dialog.
     */
    public static void flushReady() {
        if (!enabled) {
            return;
        }

        synchronized (lock) {
            if (outputs != null) {
                for (int i = 0; i < outputs.size(); i++) {
                    StatefulControl o = (StatefulControl) outputs.get(i);
                    if (o.isEnabled()) {
                        o.start();
                    }
                }
            }
        }
    }

    /**
     * Logs exception to logging destinations with given class type using cached data.
     *
     * @param clazz
     *          Class of exception to log.
     * @param t
     *          Throwable to log.
     * @param level
     *          Log level for this exception.
     */
    public static void logException(Class clazz,
                                    Throwable t,
                                    int level) {
        logWithException(clazz.getName() + "::", t, level);
    }

    /**
     * Logs messages to logging destinations using cached data.
     *
     * @param m
     *          String to log.
     * @param level
     *          Log level for this exception.
     */
    public static void log(String m,
                           int level) {
        // Messages reach every output in the list, whether or not it has been started.
        if (enabled && outputs != null && isLevelEnabled(level)) {
            synchronized (lock) {
                for (int i = 0; i < outputs.size(); i++) {
                    StatefulControl o = (StatefulControl) outputs.get(i);
                    o.setValue(m);
                }
            }
        }
    }

    /**
     * Logs message and exception to logging destinations using cached data.
     *
     * @param message
     *          String to log.
     * @param t
     *          Throwable to log.
     * @param level
     *          Log level for this exception.
     */
    public static void logWithException(String message,
                                        Throwable t,
                                        int level) {
        log(message, level);
        logStackTrace(t, level);
    }

    /**
     * Logs throwable to logging destinations. Logs trace to multiple lines using cached data.
     *
     * @param t
     *          Throwable to log.
     * @param level
     *          Log level for this exception.
     */
    public static void logThrowable(Throwable t,
                                    int level) {
        logStackTrace(t, level);
    }

    /**
     * Logs stack trace to multiple lines using cached data.
     *
     * @param t
     *          Throwable to log.
     * @param level
     *          Log level for this exception.
     */
    private static void logStackTrace(Throwable t,
                                      int level) {
        // Each trace line becomes a separate message at the same level. Blank lines are dropped by
        // the tokenizer, and a trailing "\r" stays on its line. A null throwable throws
        // NullPointerException.
        StringTokenizer st = new StringTokenizer(stackTraceToString(t), "\n");
        while (st.hasMoreTokens()) {
            log(st.nextToken(), level);
        }
    }

    /**
     * Converts stacktrace to string.
     *
     * @param t
     *          Throwable to log.
     */
    private static String stackTraceToString(Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            try {
                PrintWriter pw = new PrintWriter(sw);
                try {
                    t.printStackTrace(pw);
                }
                finally {
                    pw.close();
                }
            }
            finally {
                // Closing a StringWriter has no effect, so toString below still returns the full
                // trace. The IOException branch returns an empty string.
                sw.close();
            }

            return sw.toString();
        }
        catch (IOException e) {
            return "";
        }
    }

    protected static boolean isLevelEnabled(int l) {
        // Example: with level 3, messages at 3 or 5 are logged and messages at 2 are dropped.
        return l >= level;
    }

    /**
     * Loads logging properties from the given folder under the disc's BDMV/JAR directory.
     *
     * @param path
     *          properties file name
     */
    private static void loadProperties(String path,
                                       String folderName) {
        try {
            StringBuffer sb = new StringBuffer();
            // Example: root "/vfs", folder "cfg" and path "log.properties" give
            // "/vfs/BDMV/JAR/cfg/log.properties".
            sb.append(System.getProperty("bluray.vfs.root"))
                    .append(File.separator).append("BDMV")
                    .append(File.separator).append("JAR")
                    .append(File.separator).append(folderName)
                    .append(File.separator).append(path);

            FileInputStream in = new FileInputStream(sb.toString());
            try {
                LogConfig.getInstance().load(in);
            }
            finally {
                in.close();
            }
        }
        catch (Exception e) {
            // Error loading properties.
            System.out.println("exception loading logging properties file: ");
            // Any failure is printed to the console and swallowed, so startup continues with the
            // current LogConfig values.
            e.printStackTrace();
        }
    }

    /**
     * Verifies that the user supplied a valid log file name, eg. aaaaaaaa.bbb. If the name is longer
     * than 8, then it will not be accepted.
     *
     * @param fileName
     *          filename to be checked
     *
     * @return true if the file name has a valid format
     */
    static public boolean isValidLogFileName(String fileName) {
        //Check file name is valid 8.3 format
        int ext = fileName.indexOf("."); //find dot
        // Only the first dot counts. "log2.txt" passes (4 characters before the dot, 4 from the
        // dot on). "abcdefghi" fails (9 characters, no dot), and "a.html" fails (5 from the dot
        // on). A null name throws NullPointerException.
        if (ext == -1) //fence post for no extension
        {
            return fileName.length() < 9;
        } else if (ext > 8) //if before first dot is more than 8 then invalid
        {
            return false;
        } else if (fileName.length() - ext > 4) //if remaining is greater than 4 then invalid
        {
            return false;
        }

        return true;
    }

    /**
     * Verifies that the path is in the correct format. If any sub folder in the path has a length
     * greater than 8 characters the path will be invalid. Valid paths are: ".\hello\logs\" or e:
     *
     * @param path
     *          path to be checked
     *
     * @return true if all directories have a valid length
     */
    static public boolean isValidPath(String path) {
        // Segments are split on the platform separator and empty segments are skipped, so a path
        // with no segments is valid. "logs/debugging" fails on the 9-character "debugging".
        StringTokenizer st = new StringTokenizer(path, File.separator);
        while (st.hasMoreTokens()) {
            if (st.nextToken().length() > 8)
            //Folder name > 8 characters
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes sure the path ends with a file separator, and also converts file separators into our
     * system's file separator
     *
     * @param path
     *          String path of the log file directory
     *
     * @return normalized path for the device running the application
     */
    static private String normalizePath(String path) {
        StringBuffer normalPath = new StringBuffer();
        StringTokenizer st;

        // Convert the file separators into system file separators
        if (File.separator.equals("/"))        //we are on a linux system
        {
            // On "/" systems only backslashes split the path, and forward slashes stay inside
            // segments. "logs\run\" becomes "logs/run/", and a leading backslash is dropped,
            // making the path relative.
            st = new StringTokenizer(path, "\\");
            String tempToken;
            while (st.hasMoreTokens()) {
                tempToken = st.nextToken();
                if (tempToken.length() != 0) {
                    normalPath.append(tempToken).append(File.separator);
                }
            }
        } else if (File.separator.equals("\\"))  //we are on a Windows system
        {
            // Mirror case: forward slashes become backslashes, and every segment gets a trailing
            // separator.
            st = new StringTokenizer(path, "/");
            String tempToken;
            while (st.hasMoreTokens()) {
                tempToken = st.nextToken();
                if (tempToken.length() != 0) {
                    normalPath.append(tempToken).append(File.separator);
                }
            }
        } else        //we're on an unknown system
        {
            st = new StringTokenizer(path, "/");
            String tempToken;

            while (st.hasMoreTokens()) {
                tempToken = st.nextToken();
                if (tempToken.length() != 0) {
                    normalPath.append(tempToken).append(File.separator);
                }
            }
            StringTokenizer st1 = new StringTokenizer(normalPath.toString(), "\\");
            while (st1.hasMoreTokens()) {
                tempToken = st1.nextToken();
                if (tempToken.length() != 0) {
                    normalPath.append(tempToken).append(File.separator);
                }
            }
        }

        // Input with no segments returns an empty string. Otherwise the result ends with a
        // separator, so a file name can be appended directly.
        return normalPath.toString();
    }

    /**
     * Creates output.
     *
     * @param outputmode
     *          String output destination that can be console, file, dvb, screen or net.
     */
    protected static StatefulControl createOutput(String outputmode) {
        if ("console".equals(outputmode)) {
            return new ConsoleOutput();
        } else if ("file".equals(outputmode)) {
            // get the file name, if invalid use the default name
            String filepath = normalizePath(LogConfig.getInstance().getLogFilePath());
            String filename = LogConfig.getInstance().getLogFileName();

            if (!isValidLogFileName(filename)) {
                System.out.println("Unable to use supplied log file name");
                // An invalid name falls back to log2.txt in the chosen directory.
                filename = "log2.txt";
            }

            // verify that the path is acceptable
            if (!isValidPath(filepath)) {
                // An invalid path falls back to an empty prefix, so only the file name is passed
                // on.
                filepath = "";
            }

            return new LogOutput("file", new FileLog(filepath + filename, true));
        } else if ("dvb".equals(outputmode)) {
            return new LogOutput("dvb", new DvbLog());
        } else if ("screen".equals(outputmode)) {
            return new LogOutput("screen", Logger.getDisplay());
        } else if ("net".equals(outputmode)) {
            return new NetLogger();
        } else {
            // Unknown modes return null, which loadConfig skips.
            return null;
        }
    }

    /**
     * Writes out session start information.
     *
     * @param level
     *          logging level
     */
    public static void logSessionStart(int level) {
        // With no outputs, nothing is logged.
        if (outputs != null) {
            // build a string of the available output modes
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < outputs.size(); i++) {
                // Every entry is followed by a comma, including the last.
                sb.append(((StatefulControl) outputs.get(i)).getValue()).append(",");
            }

            // write out session start info
            log("#/////////////////////////////////////////////////////////////////////////", level);
            // All header lines use the given level, so below the threshold they are dropped like
            // any other message.
            log("#Starting New Session, system time: " + new Date(System.currentTimeMillis()), level);
            log("#initial output modes: " + sb.toString(), level);
            log("#initial level: " + AppLog.level, level);
            log("#/////////////////////////////////////////////////////////////////////////", level);
        }
    }

    /**
     * Writes out session end information.
     *
     * @param level
     *          logging level
     */
    public static void logSessionEnd(int level) {
        log("##########################################################################", level);
        log("#Ending Session, system time: " + new Date(System.currentTimeMillis()), level);
        log("##########################################################################", level);
    }
}
