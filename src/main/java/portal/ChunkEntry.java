/*
 * A plain mutable record for one media chunk: setters store values one field at a time and the
 * ChunkInfo getters hand them back unchanged, with nothing computed or validated. Until the
 * matching setter has run, a getter returns zero, false or null.
 */
package portal;

import java.io.File;

public class ChunkEntry implements ChunkInfo {

    public int getIndex() {
        return order;
    }

    public long getStartTime() {
        return start;
    }

    public long getEndTime() {
        return end;
    }

    public long getDuration() {
        return offset;
    }

    public long getSize() {
        return length;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return path;
    }

    public String getName() {
        return mimeType;
    }

    /**
     * Returns the value stored by setHost.
     */
    public String getKey() {

        return host;
    }

    /**
     * Returns the file by reference. setFile does not change isCached; only setReady sets that
     * flag.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File f) {
        this.file = f;
    }

    public boolean isCached() {
        return ready;
    }

    public void setPriority(int order) {
        this.priority = order;
    }

    public void setOrder(int x) {
        this.order = x;
    }

    public void setStart(long duration) {
        this.start = duration;
    }

    public void setEnd(long ms) {
        this.end = ms;
    }

    public void setLabel(String title) {
        this.label = title;
    }

    public void setUrl(String src) {
        this.url = src;
    }

    public void setPath(String dir) {
        this.path = dir;
    }

    public void setScale(float ratio) {
        this.scale = ratio;
    }

    public void setHost(String key) {
        this.host = key;
    }

    public void setMimeType(String mime) {
        this.mimeType = mime;
    }

    public void setLength(long size) {
        this.length = size;
    }

    public void setOffset(long size) {
        this.offset = size;
    }

    public void setReady(boolean yes) {
        this.ready = yes;
    }

    private int priority;
    private int order;
    private float scale;
    private long start;
    private long end;
    private long offset;
    private long length;
    private String label;
    private String url;
    private String path;
    private String host;
    private String mimeType;
    /**
     * Read by isCached and written only by setReady.
     */
    private boolean ready;
    private File file;
}
