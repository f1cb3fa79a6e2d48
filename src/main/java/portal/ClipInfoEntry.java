/*
 * Plain holder for a clip's timestamp, index and length, read and written through getters and
 * setters that do no checks.
 */
package portal;

public class ClipInfoEntry {
	private long timestamp;
	private int index;
	private long length;
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public long getLength() {
		return length;
	}
	
	public void setLength(long length) {
		this.length = length;
	}
}
