/*
 * Locates a bucket file under the persistent storage root and reads and writes strings in it as an
 * int byte count followed by that many UTF-8 bytes.
 */
package portal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;

import javax.tv.xlet.XletContext;

public class PersistentStore {

	protected File file;

	/**
	 * Creates the parent directories up front so later writes to the file find its folder in
	 * place.
	 */
	public PersistentStore(XletContext context, String bucketFileName) {
		file = this.buildPath(context, bucketFileName);
		file.getParentFile().mkdirs();
	}

	private File buildPath(XletContext context, String bucketFileName) {
		StringBuffer path = new StringBuffer();
		path.append(System.getProperty("dvb.persistent.root"));
		path.append(File.separator);
		path.append(context.getXletProperty("dvb.org.id"));
		path.append(File.separator);
		path.append(context.getXletProperty("dvb.app.id"));
		path.append(File.separator);
		path.append(bucketFileName);
		return new File(path.toString());
	}

	/**
	 * A short read is only logged; the string is still built from the whole length-sized array.
	 */
	protected String readString(DataInputStream input) throws Exception {
		int length = input.readInt();
		byte[] value = new byte[length];
		int read = input.read(value);
		if (read != length) {
			Log.logAt("read " + read + " of " + length + " bytes.", 400);
		}
		return new String(value, "UTF-8");
	}

	protected void writeString(DataOutputStream output, String value) throws Exception {
		byte[] bytes = value.getBytes("UTF-8");
		output.writeInt(bytes.length);
		output.write(bytes);
	}
}
