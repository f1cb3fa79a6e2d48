package portal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.tv.xlet.XletContext;

/**
 * Helper to store and retrieve cookies from ADA.
 */
public class CookieStore extends PersistentStore {

    public CookieStore(XletContext xletCtx) {
        super(xletCtx,"cookie");
    }

    /**
     * On any write failure the file is deleted, so the next loadCookie returns the default value
     * instead of a partial cookie.
     */
    public void saveCookie(String cookie) {
        Log.log("Saving cookie to ADA: " + file.getAbsolutePath(), 400);
        try {
            DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(file));
            try {
                writeString(outputStream, cookie);
            } finally {
                outputStream.close();
            }
        } catch(Exception e) {
            Log.logException(e, false);
            file.delete();
        }
    }

    public String loadCookie() {
        // A missing file and a failed read both yield the same fixed default string.
        if(!file.exists()) {
            return "00000000-0000-0000-0000-000000000000";
        }
        try {
            Log.log("Reading cookie from ADA: " + file.getAbsolutePath(), 400);

            DataInputStream inputStream = new DataInputStream(new FileInputStream(file));
            try {
                String cookie = readString(inputStream);
                Log.log("cookie loaded", 400);
                return cookie;
            } finally {
                inputStream.close();
            }
        } catch(Exception e) {
            Log.logException(e,false); //log, but will recover gracefully.
            file.delete(); //deleted corrupted cookie file -- if it exists
            return "00000000-0000-0000-0000-000000000000";
        }
    }
}
