package portal;

/**
 * The map file of a download read back: the stream values written when the download began and
 * the chunks finished so far, in order. As the package of a downloaded stream, its order is the
 * stream offset, its count the BD playlist id, its stride the user operations, its limit the
 * loop play item, its length the duration and its offset the loop duration.
 */
public class PlaylistData {
	private int playlistId;
	private String resolution;
	private long duration;
	private String partitionKey;
	private int streamOffset = -1;
	private int userOps;
	private int loopPlayItem = -1;
	private long loopDurationNanos = -1L;
	private int numChunks;
	private ClipList clips = new ClipList();

	public void setPlaylistId(int playlistId) {
		this.playlistId = playlistId;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setPartitionKey(String partitionKey) {
		this.partitionKey = partitionKey;
	}

	public void setStreamOffset(int streamOffset) {
		this.streamOffset = streamOffset;
	}

	public void setUserOps(int userOps) {
		this.userOps = userOps;
	}

	public void setLoopPlayItem(int loopPlayItem) {
		this.loopPlayItem = loopPlayItem;
	}

	public void setLoopDurationNanos(long loopDurationNanos) {
		this.loopDurationNanos = loopDurationNanos;
	}

	public void setNumChunks(int numChunks) {
		this.numChunks = numChunks;
	}

	public void addChunk(ChunkInfo chunk) {
		clips.addClip(chunk);
	}

	public String getPartitionKey() {
		return partitionKey;
	}

	public int getStreamOffset() {
		return streamOffset;
	}

	public int getNumChunks() {
		return numChunks;
	}

	/**
	 * The position to resume from: the number of chunks finished.
	 */
	public ItemInfo getChunkOrder() {
		ItemInfo order = new ItemInfo();
		order.setValue(clips.getCount());
		return order;
	}

	public ClipList getClips() {
		return clips;
	}

	public int getOrder() {
		return streamOffset;
	}

	public int getCount() {
		return playlistId;
	}

	public int getStride() {
		return userOps;
	}

	public int getLimit() {
		return loopPlayItem;
	}

	public long getLength() {
		return duration;
	}

	public long getOffset() {
		return loopDurationNanos;
	}

	public String getResolutionName() {
		return resolution;
	}

	/**
	 * The audio language, from the partition key "playList:audioLanguage:subtitleLanguage".
	 */
	public String getLanguage() {
		return keyPart(1);
	}

	public String getSubtitleLanguage() {
		return keyPart(2);
	}

	private String keyPart(int index) {
		String[] parts = partitionKey == null ? new String[0] : partitionKey.split(":", -1);
		return index < parts.length ? parts[index] : null;
	}

	/**
	 * Throws unless every chunk of the stream has been downloaded.
	 */
	public void validate() throws Exception {
		if (numChunks == 0 || clips.getCount() < numChunks) {
			throw new Exception("Download incomplete: " + clips.getCount() + " of " + numChunks + " chunks");
		}
	}

	/**
	 * Makes sure the download can be played: complete, with every chunk file on disk.
	 */
	public void open() throws Exception {
		validate();
		for (int i = 0; i < clips.getCount(); i++) {
			if (!clips.getItem(i).getFile().isFile()) {
				throw new Exception("Missing chunk file " + clips.getItem(i).getFile());
			}
		}
	}
}
