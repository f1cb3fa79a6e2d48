package portal;

import java.io.File;
import java.util.ArrayList;

import org.bluray.vfs.VFSManager;

/**
 * Enables, disables and deletes downloaded chunks through the VFS manager.
 */
public class ChunkManager {

	/**
	 * enabledChunks lists chunks whose clip was enabled and not yet disabled. currentChunk is the
	 * last chunk enabled and stays null until the first success.
	 */
	private final File directory;
	private final int maxChunks;
	/** VFS manager */
	private VFSManager vfs;
	/** list of enabled clips */
	private ArrayList enabledChunks;
	/** last enabled chunk */
	private ChunkInfo currentChunk;
	/** list of downloaded chunks */
	private DownloadChunkList chunkList;

	public ChunkManager(final File dir) {
		this.directory = dir;
		this.vfs = VFSManager.getInstance();
		this.chunkList = new DownloadChunkList();
		this.enabledChunks = new java.util.ArrayList();
		// Read once, so later config changes do not alter the limit for this instance.
		this.maxChunks = PortalConfig.ensureLoaded().getRotationChunks();
	}

	/** @return number of enabled chunks */
	public int enabledCount() {
		return this.enabledChunks.size();
	}

	/** @return last enabled chunk */
	public ChunkInfo currentChunkGet() {
		return this.currentChunk;
	}

	/** @return list of downloaded chunks */
	public DownloadChunkList chunkListGet() {
		return this.chunkList;
	}

	/**
	 * @param contentId The content ID to enable chunks for
	 * @param firstChunk The order num. of the first chunk to be enabled
	 * @param lastChunk The order num. of the last chunk to be enabled
	 * @return number of enabled chunks
	 */
	public int enableRange(final String contentId, final int firstChunk, final int lastChunk) {
		return enableRange( this.chunkList, contentId, firstChunk, lastChunk );
	}

	/**
	 * @param contentSource List of downloaded chunks
	 * @param contentId The content ID to enable chunks for
	 * @param firstChunk The first chunk to be enabled
	 * @param lastChunk The last chunk to be enabled
	 * @return number of enabled chunks
	 */
	public int enableRange(final ChunkSource contentSource, final String contentId, final int firstChunk, final int lastChunk) {
		// Missing orders are skipped without stopping. The loop ends past lastChunk or after
		// maxChunks enables in this call, counted even when enableClip fails. The limit is per
		// call, so chunks enabled earlier are not counted. Example: first 3, last 10, max 4, with
		// 3, 5, 6, 7 and 8 downloaded, enables 3, 5, 6 and 7. The return value is the whole
		// enabled list size.
		int maxChunks = this.maxChunks;
		int loadedChunks = 0;
		int currentChunk = firstChunk;
		// With != a maxChunks of 0 enables nothing, and a negative value never stops the loop
		// early.
		while( currentChunk <= lastChunk && loadedChunks != maxChunks ) {
			ChunkInfo chunk = findDownloaded( contentSource, contentId, currentChunk );
			if( chunk != null ) {
				this.enableChunk( chunk );
				loadedChunks++;
			}
			currentChunk++;
		}
		return this.enabledChunks.size();
	}

	/**
	 * @param contentId the Item ID to be enabled
	 * @param vodEndOrder chunk order of last chunk in stream, or -1
	 */
	public void enableNext(final String contentId, final int vodEndOrder) {
		this.enableNext( this.chunkList, contentId, vodEndOrder );
	}

	/**
	 * @param list List of downloaded chunks
	 * @param contentId the Item ID to be enabled
	 * @param vodEndOrder chunk order of last chunk in stream, or -1
	 */
	public void enableNext(final ChunkSource list, final String contentId, final int vodEndOrder) {
		int maxChunks = this.maxChunks;
		int currentSize = this.enabledChunks.size();

		int loadAttempts = 0;
		Log.logAt( "ChunkManagerImpl.enableNextChunksForContentId() " + currentSize + " currently enabled.", 400 );
		// currentChunk must be set, so some chunk must already have been enabled. If enableClip
		// fails, currentChunk and the count stay the same and the same order is tried again;
		// loadAttempts caps that at maxChunks tries.
		while( currentSize < maxChunks && loadAttempts < maxChunks ) {
			// get last chunk order enabled
			int enabledOrder = this.currentChunk.getIndex();
			int nextOrder = enabledOrder + 1;
			Log.logAt( "Last Chunk Enabled: " + enabledOrder, 400 );
			Log.logAt( "Next Chunk to Enable: " + nextOrder, 400 );
			// don't go past the last chunk of the stream
			if( vodEndOrder != -1 && nextOrder > vodEndOrder ) {
				Log.logAt( "Next Chunk is Past End of Stream. Aborting.", 400 );
				break;
			}
			ChunkInfo chunk = findDownloaded( list, contentId, nextOrder );
			// the next needed chunk needs to already be downloaded - and the
			// chunk must belong to the same contentId
			if( chunk != null ) {
				Log.logAt( "found downloaded chunk w/ order " + nextOrder, 400 );
				if( chunk.getUrl().equalsIgnoreCase( contentId ) ) {
					this.enableChunk( chunk );
				} else {
					// the next chunk was found, but for another stream
					Log.logAt( "chunk belongs to another stream. aborting.", 400 );
					break;
				}
			} else {
				Log.logAt( "could not find downloaded chunk w/ order " + nextOrder, 400 );
				break;
			}
			++loadAttempts;
			// now refresh the enabled counter
			currentSize = this.enabledChunks.size();
		}
	}

	/**
	 * @param contentId The content ID to check for downloads
	 * @param downloadCount Number of chunks required after the first enabled one
	 * @return false when no chunk is enabled or a chunk is missing
	 */
	public boolean hasBuffered(final String contentId, final int downloadCount) {
		return this.hasBuffered(this.chunkList, contentId, downloadCount);
	}

	/**
	 * @param list List of downloaded content
	 * @param contentId The content ID to check for downloads
	 * @param downloadCount Number of chunks required after the first enabled one
	 * @return false when no chunk is enabled or a chunk is missing
	 */
	public boolean hasBuffered( final ChunkSource list, final String contentId, final int downloadCount) {
		if ( this.enabledChunks.isEmpty() ) {
			return false;
		}

		// Counting starts after the first chunk in the enabled list, not after currentChunk.
		// Example: first enabled order 5 and downloadCount 3 checks orders 6, 7 and 8. A
		// downloadCount of 0 or less checks nothing and returns true.
		int currentChunk = ((ChunkInfo) this.enabledChunks.get(0)).getIndex();

		Log.logAt( "hasNumberOfChunksBufferedForContentId? " + downloadCount + " startOrder: " + currentChunk, 400 );

		return this.isRangeDownloaded(
			list,
			contentId,
			currentChunk + 1,
			currentChunk + downloadCount );
	}

	/**
	 * @param contentId The content ID to check for downloads
	 * @param firstChunk first chunk order to verify
	 * @param lastChunk last chunk order to verify
	 * @return false when a chunk in set is missing
	 */
	public boolean isRangeDownloaded(String contentId,
			int firstChunk, int lastChunk) {
		return this.isRangeDownloaded( this.chunkList, contentId, firstChunk, lastChunk );
	}
	
	/**
	 * @param list List of downloaded content
	 * @param contentId The content ID to check for downloads
	 * @param firstChunk first chunk order to verify
	 * @param lastChunk last chunk order to verify
	 * @return false when a chunk in set is missing
	 */
	public boolean isRangeDownloaded(final ChunkSource list, final String contentId,
			final int firstChunk, final int lastChunk) {
		Log.logAt( "isChunkRangeDownloadedForContentId? " + "contentId: " + contentId + " startOrder: " + firstChunk
				+ " endOrder: " + lastChunk, 400 );
		// If firstChunk is greater than lastChunk the loop does not run and the range counts as
		// downloaded.
		for( int i = firstChunk; i <= lastChunk; i++ ) {
			if( ! this.isDownloaded( list, contentId, i ) ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Moves the chunk's file to its enabled location and enables the clip.
	 * @param chunk The chunk to enable
	 */
	public void enableChunk(final ChunkInfo chunk) {
		Log.logAt( "ChunkManagerImpl.enable: " + chunk.getIndex() + " tempFile: " + chunk.getFile().getName(), 400 );

		File cacheFile = chunk.getFile();
		// The enabled location is directory plus getMimeType(). Whatever already sits there is
		// moved out first, so the rename below can take its place.
		File mplsFile = new File(this.directory, chunk.getMimeType());
		if (mplsFile.exists()) {
			// this will disable old chunks
			Log.logAt( mplsFile.getName() + " already exists. Disabling.", 400 );
			ChunkInfo enabledChunk = findEnabledByName( mplsFile );
			if ( enabledChunk != null ) {
				this.disableChunk( enabledChunk );
			} else {
				Log.logAt( "Could not find enabled chunk for file: " + mplsFile.getName(), 400 );
				// A file there that no enabled chunk claims is disabled and deleted rather than
				// moved back.
				this.disableAndDelete( mplsFile );
			}
		}
		// The clip is enabled whatever the rename returns; only a successful enable records the
		// chunk and makes it current.
		this.renameChunk(cacheFile, mplsFile);
		if ( this.enableClip(mplsFile) ) {
			this.currentChunk = chunk;
			this.enabledChunks.add(chunk);
		}
	}

	public boolean disableOrder( final int orderNum ) {
		Log.logAt( "ChunkManagerImpl.disable: " + orderNum, 400 );
		ChunkInfo chunk = findEnabled( orderNum );
		if ( chunk != null ) {
			Log.logAt( "found enabled chunk w/ order: " + orderNum, 400 );
			return this.disableChunk( chunk );
		} else {
			Log.logAt( "Could not find enabled chunk w/ order: " + orderNum, 400 );
		}
		return false;
	}

	/**
	 * Disables the chunk's clip, then moves its file back to the cache or
	 * deletes it.
	 */
	public boolean disableChunk(ChunkInfo chunk) {
		Log.logAt( "ChunkManagerImpl.disable: " + chunk.getIndex(), 400 );
		// disable the clip before renaming or deleting its file
		File enabledFile = new File(this.directory, chunk.getMimeType());
		Log.logAt( "Location: " + enabledFile.getAbsolutePath(), 400 );
		// The chunk leaves the enabled list only if the clip disable succeeds; the file step runs
		// either way.
		boolean d = this.disableClip(enabledFile);

		boolean fileOperationSuccess;
		if(d) {
			this.enabledChunks.remove(chunk);
		}

		// Cached chunks are moved back to their cache file so they can be enabled again. Others
		// are deleted and dropped from chunkList once the delete succeeds.
		if( chunk.isCached() ) {
			fileOperationSuccess = this.renameChunk( enabledFile, chunk.getFile() );
		} else {
			fileOperationSuccess = this.deleteFile( enabledFile );
			if( fileOperationSuccess ) {
				this.chunkList.removeChunk( chunk );
			}
		}
		// True only when both the disable and the file step succeeded.
		boolean result = d && fileOperationSuccess;
		Log.logAt( "Disable " + enabledFile.getName() + ", result = " + result, 400 );

		return result;

	}

	/**
	 * Disables all enabled chunks, then disables and deletes all downloaded
	 * chunk files.
	 */
	public void disableAndDeleteAll() {
		Log.logAt( "ChunkManagerImpl.disableAndDeleteAllChunks()", 400 );
		int i = 0;
		int len = this.enabledChunks.size();
		// This loop does not call disableChunk, so enabledChunks is not changed while indexed. The
		// list is cleared afterwards whatever the results.
		while( i < len ) {
			ChunkInfo chunk = (ChunkInfo)this.enabledChunks.get( i );
			// disable the clip before renaming or deleting its file
			File enabledFile = new File( this.directory, chunk.getMimeType());
			Log.logAt( "Location: " + enabledFile.getAbsolutePath(), 400 );
			boolean fileOperationSuccess = this.disableClip(enabledFile);
			boolean deleteSuccess;
			if( chunk.isCached() ) {
				deleteSuccess = this.renameChunk( enabledFile, chunk.getFile() );
			} else {
				deleteSuccess = this.deleteFile( enabledFile );
				if( deleteSuccess ) {
					this.chunkList.removeChunk( chunk );
				}
			}
			boolean result = fileOperationSuccess && deleteSuccess;
			Log.logAt( "Disable " + enabledFile.getName() + ", result = " + result, 400 );
			++i;
		}
		this.enabledChunks.clear();
		i = 0;
		len = this.chunkList.getCount();
		// Every file still in chunkList is then disabled and deleted, including cached files just
		// moved back. chunkList is cleared regardless.
		while( i < len ) {
			this.disableAndDelete( this.chunkList.getItem( i ).getFile());
			++i;
		}
		this.chunkList.clear();
	}

	/**
	 * Disables all enabled chunks, working on a copy of the enabled list.
	 */
	public void disableAllEnabled()  {
		// A copy is needed because disableChunk removes entries from enabledChunks, which would
		// shift the indices under a direct loop. Chunks whose disable fails stay enabled.
		ArrayList disableChunks = new ArrayList();
		int i = 0;
		int len = this.enabledChunks.size();
		while( i < len ) {
			disableChunks.add( this.enabledChunks.get( i ) );
			++i;
		}
		Log.logAt( "disabling " + disableChunks.size() + " chunks", 400 );
		i = 0;
		len = disableChunks.size();

		while( i < len ) {
			this.disableChunk( (ChunkInfo)disableChunks.get( i ));
			++i;
		}
		disableChunks.clear();
	}

	/**
	 * Deletes the files of the given chunks.
	 * @param list List of downloaded chunks, may be null
	 */
	public void deleteDownloaded( final ChunkSource list )  {
		if ( list == null ) {
			return;
		}
		Log.logAt( "ChunkManagerImpl.deleteDownloadedChunks: " + list.getCount() + " chunks", 400 );
		int i = 0;
		int len = list.getCount();
		while( i < len ) {
			// Only files are deleted here, with no clip disable. A chunk is dropped from this
			// manager's chunkList only when its delete succeeds.
			ChunkInfo chunk = list.getItem( i );
			Log.logAt( "chunk content id: " + chunk.getUrl() + " order: " + chunk.getIndex(), 400 );
			if( this.deleteFile( chunk.getFile() ) ) {
				this.chunkList.removeChunk( chunk );
			}
			++i;
		}
	}

	public boolean isDownloaded(String contentId, int order ) {
		return this.isDownloaded( this.chunkList, contentId, order );
	}

	/**
	 * @param list List of downloaded content
	 * @param contentId The content ID of the chunk
	 * @param order The order of the chunk
	 * @return true when the list holds the chunk
	 */
	public boolean isDownloaded(final ChunkSource list, final String contentId, final int order) {
		int size = list.getCount();

		for ( int i = 0; i < size; ++i )
		{
			ChunkInfo chunk = list.getItem( i );

			// Matches on order plus contentId against getUrl(), ignoring case, the same rule as
			// findDownloaded.
			if ( chunk.getIndex() == order && chunk.getUrl().equalsIgnoreCase( contentId ) )
			{
				return true;
			}
		}
		return false;
	}

	public void clearChunkList() {
		this.chunkList.reset();
	}
	
	/* ******* File operations ******* */

	private boolean renameChunk(final File oldFile, final File newFile) {
		boolean result = oldFile.renameTo(newFile);
		Log.logAt("Rename " + oldFile.getName() + " to " + newFile.getName() + ", result = " + result, 400);
		return result;
	}
	
	private boolean enableClip( final File file ) {
		boolean result = this.vfs.enableClip(file.getAbsolutePath());
		Log.logAt("Enable " + file.getAbsolutePath() + ", result = " + result, 400);
		return result;
	}

	private boolean disableAndDelete(final File file) {
		boolean d = this.disableClip(file);
		boolean b = this.deleteFile(file);
		boolean result = d && b;
		Log.logAt("Disable and Delete " + file.getName() + ", result = " + result, 400);
		return result;
	}

	private boolean disableClip(final File file) {
		boolean result = this.vfs.disableClip(file.getAbsolutePath());
		Log.logAt("Disable " + file.getName() + ", result = " + result, 400);
		return result;
	}

	private boolean deleteFile(final File file) {

		// A null file counts as a failed delete, so callers keep the chunk listed.
		if (file == null) {
			return false;
		}

		boolean result = file.delete();
		Log.logAt("Delete " + file.getName() + ", result = " + result, 400);
		return result;
	}

	/* ******* Search operations ******* */

	private ChunkInfo findDownloaded(ChunkSource list, final String contentId, final int index) {
		int size = list.getCount();
		for ( int i = 0; i < size; ++i ) {
			ChunkInfo chunk = list.getItem(i);
			// contentId is compared with getUrl() ignoring case; the first match wins.
			if (chunk.getUrl().equalsIgnoreCase( contentId ) && chunk.getIndex() == index) {
				return chunk;
			}
		}
		return null;
	}
	
	private ChunkInfo findEnabled(final int index) {
		int size = this.enabledChunks.size();
		for ( int i = 0; i < size; ++i) {
			ChunkInfo chunk = (ChunkInfo) this.enabledChunks.get(i);
			if (chunk.getIndex() == index) {
				return chunk;
			}
		}
		return null;
	}

	private ChunkInfo findEnabledByName( final File file ) {
		int size = this.enabledChunks.size();
		for ( int i = 0; i < size; ++i ) {
			ChunkInfo chunk = (ChunkInfo) this.enabledChunks.get(i);
			File chunkFile = new File( this.directory, chunk.getMimeType() );
			// Matches by file name only, ignoring case and folder.
			if ( file.getName().equalsIgnoreCase( chunkFile.getName() ) ) {
				return chunk;
			}
		}
		return null;		
	}
	
}
