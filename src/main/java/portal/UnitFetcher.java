package portal;

import java.io.EOFException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the 6144-byte unit that follows the offset reported by the clip info.
 */
public class UnitFetcher {

    public static byte[] fetchBytes(ChunkInfo chunkInfo) throws Exception {
        ClipInfoParser parser = new ClipInfoParser();
        parser.loadUrl(chunkInfo.getName());
        if (parser.isAacs()) {
            String urls = chunkInfo.getKey();
            URL location = new URL(urls);
            location.openConnection();
            InputStream input = location.openStream();
            try {
                // The first getOneUnitOffset bytes are read and discarded. The loop repeats
                // because one read may return fewer bytes than asked.
                byte[] bios = new byte[parser.getOneUnitOffset()];
                int accum = 0;
                while (accum<bios.length) {
                    int count = input.read(bios, accum, bios.length-accum);
                    if (count < 0) {
                        throw new EOFException("Clip ends before its unit offset");
                    }
                    accum += count;
                }
                // Then exactly 6144 bytes are returned. When isAacs is false the method returns
                // null.
                byte[] aac_unit = new byte[6144];
                int accum2 = 0;
                while (accum2<aac_unit.length) {
                    int count = input.read(aac_unit,accum2,aac_unit.length-accum2);
                    if (count < 0) {
                        throw new EOFException("Clip ends inside its unit");
                    }
                    accum2+=count;
                }

                return aac_unit;
            } finally {
                input.close();
            }
        }
        return null;
    }
}
