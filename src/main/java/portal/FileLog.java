/*
 * Appends status lines to a file in the player's binding-unit storage, in a folder chosen by
 * organization id and disc id. open builds that folder from the bluray.bindingunit.root property,
 * the hex form of four certificate bytes and the current disc id, and creates it if needed.
 * onStatus then writes and flushes each line, and onDone closes the writer. If opening fails,
 * writer stays null and every status line is dropped.
 */
package portal;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.bluray.ti.DiscManager;

/**
 * simple implementation that writes to a file on local disk
 */
public class FileLog implements StatusListener {
    /**
     * Each FileLog has its own writer, so core.log and logger.log each get their lines once.
     */
    private FileWriter writer;

    public FileLog(String uri, boolean append)  {
        open(uri, append);
    }

    public void onStatus(String body) {
        try {
            // writer is null after a failed open or after onDone, so the line is skipped.
            if (writer != null) {
                writer.write(body);
                writer.write("\n");
                writer.flush();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void onDone() {
        try {
            if (writer != null) {
                writer.close();
                // Clearing the field turns a second onDone and any later onStatus into no-ops.
                writer = null;
            }
        } catch (IOException x) {
            x.printStackTrace();
        }
    }

    private void open(String uri, boolean append)  {
        try {
            String sessionId = DiscManager.getDiscManager().getCurrentDisc().getId();
            String organizationId = readCertificateId();
            // bindingunit's root is used for our local persistent storage
            File rootDir = new File(System.getProperty("bluray.bindingunit.root") + File.separator
                    + organizationId + File.separator
                    + sessionId);
            // mkdirs creates every missing level of the root/organization/disc chain at once.
            if (!rootDir.exists()) rootDir.getAbsoluteFile().mkdirs();
            // The append flag decides whether an existing file is extended or truncated.
            writer = new FileWriter(new File(rootDir, uri).getAbsolutePath(), append);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    private String readCertificateId() {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(System.getProperty("bluray.vfs.root"));
            sb.append(File.separator);
            sb.append("CERTIFICATE");
            sb.append(File.separator);
            sb.append("id.bdmv");

            RandomAccessFile fileDeviceCert = new RandomAccessFile(sb.toString(), "r");
            byte[] organizationId = new byte[4];
            try {
                // The four bytes are read starting at offset 40 of CERTIFICATE/id.bdmv under the
                // VFS root.
                fileDeviceCert.seek(40);
                fileDeviceCert.read(organizationId);
            } finally {
                fileDeviceCert.close();
            }
            // For example, bytes 0x0A, 0xFF, 0x00, 0x1C become "0AFF001C", which is returned as
            // "0aff001c".
            return toHex(organizationId).toLowerCase();
        } catch (Exception x) {
            x.printStackTrace();
        }

        return "00000000";
    }

    private String toHex(byte[] bytes) {
        StringBuffer strbuf = new StringBuffer();
        for (int i=0; i < bytes.length; i++) {
            // Values below 16 get a leading zero, so each byte yields exactly two digits; for
            // example, 0x05 becomes "05".
            if (toUnsigned(bytes[i]) < 0x10) {
                strbuf.append('0');
            }
            strbuf.append(Integer.toHexString(toUnsigned(bytes[i])).toUpperCase());
        }
        return strbuf.toString();
    }

    private static int toUnsigned(byte b) {
        // The 0xFF mask maps a negative byte such as -1 to 255.
        return (char)(b) & 0xFF;
    }
}
