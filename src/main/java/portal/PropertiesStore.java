/*
 * PersistentStore backed by a java.util.Properties set kept in the inherited file. The constructor
 * loads the file, and getValue and setValue work only on the in-memory copy. save rewrites the
 * whole set. If loading or saving fails, the exception is logged and the file is deleted, so the
 * next load starts empty.
 */
package portal;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.tv.xlet.XletContext;

public class PropertiesStore extends PersistentStore {

    private Properties properties;

    public PropertiesStore(XletContext xletcontext, String s)
    {
        super(xletcontext, s);
        properties = new Properties();
        // Must run after properties is created, because load writes into it.
        load();
    }

    protected void setValue(String s, String s1)
    {
        properties.setProperty(s, s1);
    }

    protected String getValue(String s)
    {
        return properties.getProperty(s);
    }

    /**
     * A missing or unparseable value gives 0.
     */
    protected long getLong(String s)
    {
        return ValueParser.parseLongOrDefault(getValue(s), 0L);
    }

    protected void save()
    {
        try
        {
            FileOutputStream fos = new FileOutputStream(file);
            try
            {
                // Passing null writes no header comment.
                properties.store(fos, null);
            }
            finally
            {
                fos.close();
            }
        }
        catch(Exception exception) {
            Log.logException(exception, false);
            // Removes a possibly half-written file so the next load does not read it.
            file.delete();
        }
    }

    protected void load()
    {
        // With no file yet, the store starts empty.
        if(!file.exists()) {
            return;
        }
        try
        {
            FileInputStream fis = new FileInputStream(file);
            try {
                properties.load(fis);
            } finally {
                fis.close();
            }
        }
        catch(Exception exception)
        {
            Log.logException(exception, false);
            file.delete();
        }
    }

}
