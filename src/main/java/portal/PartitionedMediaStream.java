/*
 * A playlist item whose chunk list is split over several partitions, of which one is parsed into
 * `chunks` at a time. Lookups by chunk order or by time choose the last partition, in the order
 * added through addPartition, whose start is at or below the value; loadPartition parses it and
 * records it as currentPartition. getChunk, loadPartitionForOrder, clipListAt, getCurrentChunk,
 * getLastOrder and clampToLastChunk can all swap the loaded partition, and unloadChunks clears the
 * old list in place, so a ClipList taken earlier may turn empty. getClipList and getTotalBytes
 * instead parse every partition into a separate list. Items compare by stream offset.
 */
package portal;

import java.util.ArrayList;

public class PartitionedMediaStream implements PlaylistItem {
   private int firstChunkOrder;
   private int lastChunkOrder;
   private int streamOffset;
   private int streamLength;
   private int startOrder;
   private long timeOffset;
   private String url;
   private String title;
   private String subtitle;
   private String encoding;
   private String codec;
   private String resolutionName;
   private Resolution resolution;
   /**
    * Lookups keep the last matching entry in list order, so partitions must be added in ascending
    * order of start.
    */
   private ArrayList partitions = new ArrayList();
   private ClipList chunks;
   /**
    * The partition most recently parsed by loadPartition; compared by reference to decide whether
    * a reload is needed.
    */
   private ResourceEntry currentPartition;
   private long duration;

   public ChunkInfo getCurrentChunk() {
      try {
         // Without a loaded list, the partition holding order 1 is loaded and its first chunk
         // returned; any failure, including no such partition, gives null.
         return this.chunks != null ? this.chunks.first() : this.loadPartitionForOrder(1).first();
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Searches the loaded list first and loads the covering partition only on a miss; throws when
    * no partition covers the order, and may still return null if the loaded partition lacks that
    * id.
    */
   public ChunkInfo getChunk(int orderId) throws Exception {
      ChunkInfo chunk = null;
      if (this.chunks != null && !this.chunks.isEmpty()) {
         chunk = this.chunks.findById(orderId);
      }

      if (chunk == null) {
         this.chunks = this.loadPartitionForOrder(orderId);
         chunk = this.chunks.findById(orderId);
      }

      return chunk;
   }

   public ClipList getChunks() {
      return this.chunks;
   }

   public ClipList loadPartitionForOrder(int orderId) throws Exception {
      ResourceEntry partition = this.findPartitionForOrder(orderId);
      if (partition != null) {
         // Reparses when a different partition is asked for or nothing is loaded; a repeat request
         // for the loaded partition returns the existing list unchanged.
         if (partition != this.currentPartition || this.chunks == null || this.chunks.isEmpty()) {
            this.unloadChunks();
            this.chunks = this.loadPartition(partition);
         } else {
            Log.logAt("partition is already loaded. returning chunks.", 400);
         }
      } else {
         // After this failure `chunks` is null, so a later getChunk goes straight to a fresh load.
         this.unloadChunks();
         throw new Exception("No partition found for chunk order: " + orderId);
      }

      return this.chunks;
   }

   /**
    * Works like loadPartitionForOrder but keyed by time, and returns null instead of throwing when
    * no partition starts at or before the offset.
    */
   public ClipList clipListAt(long timeOffset) throws Exception {
      ResourceEntry partition = this.findPartitionForTime(timeOffset);
      if (partition != null) {
         if (partition != this.currentPartition || this.chunks == null || this.chunks.isEmpty()) {
            this.unloadChunks();
            this.chunks = this.loadPartition(partition);
         } else {
            Log.logAt("partition is already loaded. returning chunks.", 400);
         }
      } else {
         this.unloadChunks();
      }

      return this.chunks;
   }

   /**
    * Builds a separate list from every partition in list order and leaves `chunks` as it was.
    * currentPartition is restored afterwards, so it still names the partition held in `chunks`.
    */
   public ClipList getClipList() throws Exception {
      ClipList chunks = new ClipList();
      ResourceEntry loadedPartition = this.currentPartition;

      try {
         for(int i = 0; i < this.partitions.size(); ++i) {
            ResourceEntry partition = (ResourceEntry)this.partitions.get(i);
            chunks.addNewClips(this.loadPartition(partition));
         }
      } finally {
         this.currentPartition = loadedPartition;
      }

      return chunks;
   }

   /**
    * Loads the partition that holds the order, so the reads that follow start there.
    */
   public void setCurrentChunk(int order) {
      try {
         // On failure only a log line is written, and loadPartitionForOrder has left `chunks`
         // null.
         this.loadPartitionForOrder(order);
      } catch (Exception e) {
         Log.logAt("no partition for chunk order " + order, 400);
      }
   }

   /**
    * getClipList builds a new list on each call, so the caller may clear it.
    */
   public boolean shouldResetClips() {
      return true;
   }

   /**
    * The order of the last chunk of the last partition.
    */
   public int getLastOrder() {
      try {
         // Loading by the last partition's start order replaces `chunks` with that partition; an
         // empty partition list throws and yields -1.
         return this.loadPartitionForOrder(this.getLastPartition().getIndex()).last().getIndex();
      } catch (Exception e) {
         return -1;
      }
   }

   public void unloadChunks() {
      if (this.chunks != null) {
         Log.logAt("unloading loaded chunks", 400);
         // Clearing before dropping the reference empties the list for any caller still holding it
         // from an earlier call.
         this.chunks.clear();
         this.chunks = null;
      }

   }

   /**
    * Before the last partition this is always false; otherwise the order is compared with the
    * loaded list's last chunk, e.g. last index 250 gives true for 251 and false for 250. `chunks`
    * must be loaded when currentPartition is null or the last one.
    */
   public boolean isPastLastChunk(int chunkOrder) {
      if (this.currentPartition != null && !this.isLastPartition(this.currentPartition)) {
         boolean result = false;
         Log.logAt("isPastLastChunk: current chunk order = " + chunkOrder + ", not in last partition, result = " + result, 400);
         return false;
      } else {
         ChunkInfo lastChunk = this.chunks.last();
         boolean result = lastChunk.getIndex() < chunkOrder;
         Log.logAt("isPastLastChunk: last chunk order = " + lastChunk.getIndex() + " current chunk order = " + chunkOrder + ", result = " + result, 400);
         return result;
      }
   }

   /**
    * Caps the order only inside the last partition. For example, if the last partition's last
    * chunk has index 250, a request for 260 returns 250; that partition is loaded to read it. The
    * order must be at or above the first partition's start, and partitions must not be empty.
    */
   public int clampToLastChunk(int chunkOrder) {
      ResourceEntry partition = this.findPartitionForOrder(chunkOrder);
      return !this.isLastPartition(partition) ? chunkOrder : Math.min(this.getLastOrder(), chunkOrder);
   }

   public int getHeight() {
      return this.firstChunkOrder;
   }

   public long getLoopDurationNanos() {
      return this.duration;
   }

   public int getLoopPlayItem() {
      return this.lastChunkOrder;
   }

   public int getStreamOffset() {
      return this.streamOffset;
   }

   public int getPlaylistId() {
      return this.streamLength;
   }

   public int getUserOps() {
      return this.startOrder;
   }

   public int getResolutionId() {
      return this.getResolution() != null ? this.getResolution().getHeight() : -1;
   }

   public int getMaxChunks() {
      // A numeric name caps the count, e.g. "40" gives min(40, capacity); "unlimited" leaves the
      // capacity alone, and text that is not a number caps it at 0. getCurrentChunk may load the
      // first partition.
      if (this.resolutionName != null) {
         int maxSegs;
         if (this.resolutionName.equalsIgnoreCase("unlimited")) {
            maxSegs = Integer.MAX_VALUE;
         } else {
            maxSegs = ValueParser.parseIntOrDefault(this.resolutionName, 0);
         }

         return Math.min(maxSegs, BdPaths.estimateCapacity(this.getCurrentChunk()));
      } else {
         return BdPaths.estimateCapacity(this.getCurrentChunk());
      }
   }

   public long getDuration() {
      return this.timeOffset;
   }

   public String getName() {
      return this.title;
   }

   public Resolution getResolution() {
      return this.resolution;
   }

   public String getLanguage() {
      return this.encoding;
   }

   public String getSubtitleLanguage() {
      return this.codec;
   }

   public long getTotalBytes() throws Exception {
      long totalSize = 0L;
      // Sums each chunk's getDuration value over the full list from getClipList, so every
      // partition is parsed on each call.
      ClipList chunks = this.getClipList();

      for(int i = 0; i < chunks.getCount(); ++i) {
         totalSize += chunks.getItem(i).getDuration();
      }

      Log.logAt("total size of Stream: " + totalSize + " bytes", 400);
      return totalSize;
   }

   public boolean isSupported() {
      return true;
   }

   public void setStreamOffset(int i) {
      this.streamOffset = i;
   }

   public void setStreamLength(int i) {
      this.streamLength = i;
   }

   public void setStartOrder(int i) {
      this.startOrder = i;
   }

   public void setTimeOffset(long l) {
      this.timeOffset = l;
   }

   public void setResolution(Resolution resolution) {
      this.resolution = resolution;
   }

   public void setSubtitle(String st) {
      this.subtitle = st;
   }

   public void setResolutionName(String r) {
      this.resolutionName = r;
   }

   public void setEncoding(String e) {
      this.encoding = e;
   }

   public void setCodec(String s) {
      this.codec = s;
   }

   public void addPartition(ResourceEntry p) {
      this.partitions.add(p);
   }

   public void setDuration(long l) {
      this.duration = l;
   }

   public void setFirstChunkOrder(int i) {
      this.firstChunkOrder = i;
   }

   public void setLastChunkOrder(int i) {
      this.lastChunkOrder = i;
   }

   public void setUrl(String s) {
      this.url = s;
   }

   public void setTitle(String s) {
      this.title = s;
   }

   /**
    * Keeps the last partition whose start is at or below the order: with starts 1, 101 and 201,
    * order 150 gives the partition at 101 and order 0 gives null.
    */
   private ResourceEntry findPartitionForOrder(int orderId) {
      ResourceEntry foundPartition = null;

      for(int i = 0; i < this.partitions.size(); ++i) {
         ResourceEntry partition = (ResourceEntry)this.partitions.get(i);
         if (partition.getIndex() <= orderId) {
            foundPartition = partition;
         }
      }

      if (foundPartition != null) {
         Log.logAt("chunk order " + orderId + " found in paritition w/ start order " + foundPartition.getIndex(), 400);
      }

      return foundPartition;
   }

   /**
    * Same scan as findPartitionForOrder, using each partition's getSize value as its start time.
    */
   private ResourceEntry findPartitionForTime(long timeOffset) {
      ResourceEntry foundPartition = null;

      for(int i = 0; i < this.partitions.size(); ++i) {
         ResourceEntry partition = (ResourceEntry)this.partitions.get(i);
         if (partition.getSize() <= timeOffset) {
            foundPartition = partition;
         }
      }

      if (foundPartition != null) {
         Log.logAt("time " + timeOffset + " found in paritition w/ start order " + foundPartition.getIndex(), 400);
      }

      return foundPartition;
   }

   /**
    * Compares start orders, not references; throws on an empty partition list or a null argument.
    */
   private boolean isLastPartition(ResourceEntry partition) {
      ResourceEntry lastPartition = this.getLastPartition();
      return partition.getIndex() == lastPartition.getIndex();
   }

   private ResourceEntry getLastPartition() {
      return (ResourceEntry)this.partitions.get(this.partitions.size() - 1);
   }

   /**
    * A new parser loads using the title, stream offset and partition name; currentPartition moves
    * only after the load succeeds, so a failed parse leaves it as it was.
    */
   protected ClipList loadPartition(ResourceEntry partition) throws Exception {
      Log.logAt("Loading chunks from partition: " + partition.getName(), 400);
      ResourceFileParser p = new ResourceFileParser();
      p.load(this.title, this.streamOffset, partition.getName());
      this.currentPartition = partition;
      return p.getPlaylist();
   }

   public String toString() {
      return this.getClass().getName() + "[" + this.describe() + "]";
   }

   public String describe() {
      StringBuffer buf = new StringBuffer(100);
      buf.append("streamOffset=").append(this.getStreamOffset());
      buf.append(",resolution=").append(this.getResolution());
      return buf.toString();
   }

   /**
    * Orders items by stream offset: offsets 3 and 5 give -1, equal offsets give 0; the argument
    * must be a PlaylistItem.
    */
   public int compareTo(Object o) {
      PlaylistItem other = (PlaylistItem)o;
      if (this.streamOffset == other.getStreamOffset()) {
         return 0;
      } else {
         return this.streamOffset > other.getStreamOffset() ? 1 : -1;
      }
   }
}
