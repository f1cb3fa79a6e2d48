package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The three logs and the UI strings, run on the disc's own settings files.
 */
public class LoggingTest {
    private static File unitFolder;
    private PrintStream console;
    private ByteArrayOutputStream out;

    @BeforeClass
    public static void disc() throws Exception {
        File buda = File.createTempFile("buda", "");
        buda.delete();
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        System.setProperty("bluray.bindingunit.root", buda.getPath());
        // The organisation id at offset 40 of id.bdmv, then the disc id.
        unitFolder = new File(buda, "00000001" + File.separator + "00112233445566778899aabbccddeeff");
    }

    @Before
    public void captureConsole() {
        console = System.out;
        out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    @Test
    public void frameworkLogWritesEachOutputOnce() throws Exception {
        Logger.closeAppenders();
        Logger.init();
        Logger.log(1, "framework line");
        Logger.closeAppenders();

        assertEquals(1, count(out.toString(), "DVBTest  [", "framework line"));
        assertEquals(2, count(out.toString(), "", "framework line"));
        assertEquals(1, count(read("core.log"), "", "framework line"));
        assertEquals(1, count(read("logger.log"), "", "framework line"));
    }

    @Test
    public void appLogWritesAtAndAboveItsLevelToConsoleFileAndNet() throws Exception {
        AppLog.loadConfig("log2.properties", "88888");
        AppLog.flushPending();
        Socket client = new Socket("127.0.0.1", 55555);
        BufferedReader net = new BufferedReader(new InputStreamReader(client.getInputStream()));
        assertTrue(net.readLine().startsWith("socket bound to"));

        AppLog.log("debug line", 1);
        AppLog.log("warn line", 3);
        assertEquals("warn line", net.readLine());
        AppLog.flush();
        client.close();

        assertTrue(out.toString().contains("warn line") && read("logv2.txt").contains("warn line"));
        assertFalse(out.toString().contains("debug line") || read("logv2.txt").contains("debug line"));
    }

    @Test
    public void streamingLogPrintsAtOrBelowItsLevel() {
        Log.logAt("at its level", Log.getLevel());
        Log.logMessage("tag:", "below", 100);
        Logger.log("above its level", 400);

        assertTrue(out.toString().contains("at its level"));
        assertTrue(out.toString().contains("tag:below"));
        assertFalse(out.toString().contains("above its level"));
    }

    @Test
    public void stringsComeFromTheLanguageThenEnglishThenKeys() throws Exception {
        String dir = new File("disc/BDMV/JAR/88888").getAbsolutePath();
        TranslationManager strings = new TranslationManager();
        strings.loadLanguage(dir, "fra", null);
        BufferedReader source = new BufferedReader(new InputStreamReader(new FileInputStream(dir + "/eng.txt"), "UTF-8"));
        int n = 0;
        for (String line = source.readLine(); line != null; line = source.readLine(), n++) {
            assertEquals(line.substring(line.indexOf('=') + 1), strings.getString(line.substring(0, line.indexOf('='))));
        }
        source.close();
        assertEquals(69, n);

        strings = new TranslationManager();
        strings.loadLanguage(dir + "/none", "eng", null);
        assertEquals("YES_BUTTON", strings.getString("YES_BUTTON"));
    }

    @Test
    public void netLoggerIsEnabledWhileItsPortIsOpen() throws Exception {
        ServerSocket taken = new ServerSocket(0);
        NetLogger logger = new NetLogger(taken.getLocalPort());
        logger.start();
        assertFalse(logger.isEnabled());
        // A failed start leaves nothing to stop.
        logger.stop();
        taken.close();

        logger.start();
        assertTrue(logger.isEnabled());
        logger.stop();
        assertFalse(logger.isEnabled());
    }

    @Test
    public void levelAndFileNameRules() {
        LogConfig config = LogConfig.getInstance();
        config.setProperty("logging.level", "Warn");
        assertEquals(3, config.getLogLevel());
        config.setProperty("logging.level", "7");
        assertEquals(7, config.getLogLevel());
        config.setProperty("logging.level", "loud");
        assertEquals(5, config.getLogLevel());

        assertTrue(AppLog.isValidLogFileName("logv2.txt"));
        assertFalse(AppLog.isValidLogFileName("a.html"));
        assertFalse(AppLog.isValidLogFileName("abcdefghi"));
        assertFalse(AppLog.isValidPath("logs/debugging"));
    }

    private static String read(String name) throws Exception {
        FileInputStream in = new FileInputStream(new File(unitFolder, name));
        byte[] data = new byte[in.available()];
        in.read(data);
        in.close();
        return new String(data, "UTF-8");
    }

    /** Counts the lines that start with start and contain text. */
    private static int count(String log, String start, String text) {
        int n = 0;
        String[] lines = log.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(start) && lines[i].contains(text)) {
                n++;
            }
        }
        return n;
    }
}
