/*
 * Copies a file's bytes to another path, creating missing parent directories, through a buffered
 * stream copy. copyFile closes both streams in finally blocks, the output before the input.
 */
package portal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handy utils for file operations.
 */
public class FileUtils {
    private static final File[] EMPTY_FILES = new File[0];

    public static void copyFile(File source,
                                File dest) throws IOException {
        FileInputStream is = new FileInputStream(source);
        try {
            Log.logAt("Copy " + source + " to " + dest + "\r\n", 400);

            // A dest with no parent path gives null, which skips directory creation.
            File dir = dest.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            FileOutputStream os = new FileOutputStream(dest);
            try {
                copyStream(is, os);
                Log.logAt("OK\r\n", 400);
            }
            finally {
                os.close();
            }
        }
        finally {
            is.close();
        }
    }

    /**
     * Neither stream is flushed or closed here; the caller owns both.
     */
    public static void copyStream(InputStream is,
                                  OutputStream os) throws IOException {
        // 8 * 64 * 1024 = 524,288 bytes per read.
        byte[] buf = new byte[8 * 64 * 1024];

        int len;
        // read returns -1 only at end of stream; any shorter read writes just the len bytes it
        // filled.
        while ((len = is.read(buf)) != -1) {
            os.write(buf, 0, len);
        }
    }
}
