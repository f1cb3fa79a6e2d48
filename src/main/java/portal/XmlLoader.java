package portal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Utility class for loading xml feeds from a variety of inputs
 */
public class XmlLoader
{
    /**
     * Loads an RSS feed from a given URL. Returns the time spent loading the xml in milliseconds.
     * 
     * @param url the xml source
     * @param out the data output for the feed data
     * @return the time spent loading the xml in milliseconds
     */
    public static long loadFromUrl(URL url, ItemStore out) throws Exception
    {
        // Verbose parsing only at log level 400.
        boolean verbose = Log.getLevel() == 400;
        return loadFromUrl(url, out, verbose);
    }

    public static long loadFromUrl(URL url, ItemStore out, boolean verbose) throws Exception
    {
        // Wall-clock milliseconds covering opening the stream and parsing.
        long startTime = System.currentTimeMillis();

        url.openConnection();

        // Put the contents of the URL in the InputStream 'in'.

        InputStream in = url.openStream();

        // Decoded as UTF-8 whatever encoding the feed itself declares.
        InputStreamReader isr = new InputStreamReader(in, "UTF-8");
        BufferedReader reader = new BufferedReader(isr);

        try
        {
            new XmlParser().parse(reader, out, verbose);
        }
        finally
        {
            // A failure while closing propagates to the caller here; loadFromFile logs it instead.
            isr.close();
            reader.close();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        return elapsedTime;
    }

    /**
     * Loads an RSS feed from a local file. Returns the time spent loading the xml in milliseconds.
     * 
     * @param source the xml file
     * @param out the data output for the feed data
     * @return  the time spent loading the xml in milliseconds
     */
    public static long loadFromFile(File source, ItemStore out) throws Exception
    {
        boolean verbose = Log.getLevel() == 400;
        return loadFromFile(source, out, verbose);
    }

    public static long loadFromFile(File source, ItemStore out, boolean verbose) throws Exception
    {
        long startTime = System.currentTimeMillis();

        InputStream in = new FileInputStream(source);

        // Decoded as UTF-8 whatever encoding the file declares.
        InputStreamReader isr = new InputStreamReader(in, "UTF-8");
        BufferedReader reader = new BufferedReader(isr);

        try
        {
            new XmlParser().parse(reader, out, verbose);
        }
        finally
        {
            // Close failures are printed, logged and swallowed, so a successful parse still
            // returns its elapsed time.
            try
            {
                isr.close();
                reader.close();
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
                Log.logThrowable(ex);
            }

        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        return elapsedTime;
    }
}
