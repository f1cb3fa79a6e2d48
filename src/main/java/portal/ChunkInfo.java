package portal;

import java.io.File;

/**
 * Represents a piece of content.
 */
public interface ChunkInfo
{			
    /**
     * Returns the index of this <tt>ChunkInfo</tt>.
     * @return
     *      The index of this <tt>ChunkInfo</tt>.
     */
    public int getIndex();
    
    /**
     * Returns the start time of this <tt>ChunkInfo</tt>.
     * @return
     *      The start time of this <tt>ChunkInfo</tt>.
     */
    public long getStartTime();
    
    /**
     * Returns the end time of this <tt>ChunkInfo</tt>.
     * @return
     *      The end time of this <tt>ChunkInfo</tt>.
     */
    public long getEndTime();
    
    /**
     * Returns the duration of this <tt>ChunkInfo</tt>.
     * @return
     *      The duration of this <tt>ChunkInfo</tt>.
     */
    public long getDuration();
    
    /**
     * Returns the size of this <tt>ChunkInfo</tt> in bytes.
     * @return
     *      The size of this <tt>ChunkInfo</tt> in bytes.
     */
    public long getSize();
    
    /**
     * Returns the URL of this <tt>ChunkInfo</tt>.
     * @return
     *      The URL of this <tt>ChunkInfo</tt>.
     */
    public String getUrl();
    
    /**
     * Returns the MIME type of this <tt>ChunkInfo</tt>.
     * @return
     *      The MIME type of this <tt>ChunkInfo</tt>.
     */
    public String getMimeType();
    
    /**
     * Returns the name of this <tt>ChunkInfo</tt>.
     * @return
     *      The name of this <tt>ChunkInfo</tt>.
     */
    public String getName();
    
    /**
     * Returns the key of this <tt>ChunkInfo</tt>.
     * @return
     *      The key of this <tt>ChunkInfo</tt>.
     */
    public String getKey();
    
    /**
     * Returns the <tt>File</tt> that this <tt>ChunkInfo</tt> represents.
     * @return
     *      The <tt>File</tt> that this <tt>ChunkInfo</tt> represents.
     */
    public File getFile();
    
    /**
     * Sets the <tt>File</tt> that this <tt>ChunkInfo</tt> represents.
     */
    public void setFile(File file);

    /**
     * Returns <tt>true</tt> if this <tt>ChunkInfo</tt> has been downloaded
     * and is cached.
     * @return
     *      <tt>true</tt> if this <tt>ChunkInfo</tt> has been downloaded
     *      and is cached; <tt>false</tt> otherwise.
     */
    public boolean isCached();
}
