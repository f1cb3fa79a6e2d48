/*
 * Builds file-system paths for the disc player. resolvePath expands placeholder segments of a
 * slash-separated template from BD-J system properties, the current disc's id and an organization
 * id. That id is read once from the disc's certificate file and kept in a static cache. Helpers
 * also convert milliseconds to nanoseconds, estimate a chunk capacity from free space, and create
 * temporary .mts files in a cache directory.
 */
package portal;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

import org.bluray.ti.Disc;
import org.bluray.ti.DiscManager;

public class BdPaths {
    private static String cachedDiscOrgId;

    public static long msToNanos(int ms) {
        // The 1000L literal makes the product long before it can overflow int: 1500 ms gives
        // 1,500,000,000 ns.
        return ms * 1000L * 1000L;
    }

    public static int estimateCapacity(ChunkInfo clip) {
        if (clip == null) {
            return 0;
        }
        // The quotient is cast to int, then halved with integer division, so a quotient of 9 gives
        // 4.
        int chunksByDuration = (int) (BluRayEnvironment.getFreeSpace2() / clip.getDuration());
        return chunksByDuration / 2;
    }

    public static File createTempMedia(File cacheDir, ChunkInfo chunk) throws Exception {
        // Only the parent of cacheDir/mimeType is used, so a mime type containing the separator,
        // such as video/mp2t on a '/' system, places the file under cacheDir/video.
        File target = new File(cacheDir, chunk.getMimeType());
        return createTempFileIn(target.getParentFile(), "str", ".mts");
    }

    public static File createTempFileIn(File dir, String prefix, String suffix) throws Exception {
        try {
            dir.mkdirs();
            File temp = File.createTempFile(prefix, suffix, dir);
            return temp;
        } catch (Exception e) {
            throw e;
        }
    }

    public static String resolvePath(String template) {
        StringBuffer sb = new StringBuffer();
        // StringTokenizer skips empty tokens, so a leading or doubled slash is dropped:
        // "/$VFS//BDMV" becomes the VFS root, the separator, then BDMV.
        StringTokenizer st = new StringTokenizer(template, "/");
        while (st.hasMoreTokens()) {
            if (sb.length() > 0) {
                sb.append(File.separator);
            }
            String token = st.nextToken();
            if (token.equals("$VFS")) {
                sb.append(vfsRoot());
            } else if (token.equals("$BUDA")) {
                sb.append(bindingUnitRoot());
            } else if (token.equals("$DISC_ORG_ID")) {
                sb.append(readDiscOrgId());
            } else if (token.equals("$DISC_ID")) {
                sb.append(currentDiscId());
            } else {
                sb.append(token);
            }
        }
        return sb.toString();
    }

    private static String readDiscOrgId() {
        // Only a successful read is cached; after a failure the fallback is returned, and the file
        // is read again on the next call.
        if (cachedDiscOrgId != null) {
            return cachedDiscOrgId;
        }
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(vfsRoot());
            sb.append(File.separator);
            sb.append("CERTIFICATE");
            sb.append(File.separator);
            sb.append("id.bdmv");
            RandomAccessFile raf = new RandomAccessFile(sb.toString(), "r");
            // the organization id is the 4 bytes at offset 40 of id.bdmv
            byte[] raw = new byte[4];
            try {
                raf.seek(40L);
                raf.read(raw);
            } finally {
                raf.close();
            }
            cachedDiscOrgId = ValueParser.toHex(raw).toLowerCase();
            return cachedDiscOrgId;
        } catch (Exception e) {
            e.printStackTrace();
            return "00000000";
        }
    }

    private static String currentDiscId() {
        DiscManager dm = DiscManager.getDiscManager();
        Disc disc = dm.getCurrentDisc();
        return disc.getId();
    }

    private static String bindingUnitRoot() {
        // Both root getters return null for an unset property, and StringBuffer.append then writes
        // the text null into the path.
        return System.getProperty("bluray.bindingunit.root");
    }

    private static String vfsRoot() {
        return System.getProperty("bluray.vfs.root");
    }
}
