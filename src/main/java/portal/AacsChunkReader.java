/*
 * Copies one chunk of a remote stream into a TripleBuffer and inserts copies of a padding block at
 * points set by a clip info document. execute parses the clip info named by request.getName(). For
 * each entry it reads stream bytes until the running byte count reaches the entry's timestamp,
 * then adds padding blocks. It then reads on to request.getEndTime() and publishes a final chunk
 * with offset -1. Interrupting the running thread stops the reading, and time spent and bytes read
 * are kept for the two getters.
 */
package portal;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AacsChunkReader implements BackgroundTask
{
	private TripleBuffer source;
	private ChunkInfo request;
	private long bytesRead;
	private long readTimeMillis;
	private byte[] padding;

	public AacsChunkReader(TripleBuffer target, ChunkInfo request, byte[] padding)
	{
		this.source = target;
		this.request = request;
		this.padding = padding;
	}

	public void execute() throws Throwable 
	{
		Log.logAt("ChunkReaderForAACS: Reading chunk " + request.getIndex() + " from url: " + request.getKey(), 400);
		URL url = new URL(request.getKey());
		url.openConnection();
		InputStream stream = url.openStream();
		long endTime = request.getEndTime();
		try
		{
			String clipInfo = request.getName();
			ClipInfoParser parser = new ClipInfoParser();

			//parse the clip info and count the time it took
			long currentTime = parser.loadUrl(clipInfo);
			readTimeMillis += currentTime;

			bytesRead += request.getStartTime();
			ArrayList entries = parser.getEntries();
			// loadedTime counts only bytes taken from the stream, not padding, and is compared
			// against entry timestamps and the end time as a byte position.
			int loadedTime = 0;
			ByteChunk current = source.acquireForWrite();
			int entryCount = entries.size();
			int readCount;
			for(int jndex = 0; jndex < entryCount; jndex++)
			{
				ClipInfoEntry nextEntry = (ClipInfoEntry) entries.get(jndex);
				long gopTime = nextEntry.getTimestamp();
				int originPacketCount = nextEntry.getIndex();
				// Example: with loadedTime 0, an entry timestamp of 1000 and 600 free bytes in the
				// current chunk, the first pass reads at most 600; the chunk is then full, so the
				// next pass switches chunks and asks for the remaining 400.
				while ((loadedTime < gopTime) && !isCancelled())
				{ 
					long toRead = gopTime - loadedTime;
					int spaceAvailable = current.available();
					// A full chunk is released and a fresh one taken before reading, so
					// stream.read is never asked for zero bytes.
					if (spaceAvailable == 0)
					{
						source.releaseWrite();
						current = source.acquireForWrite();
						spaceAvailable = current.available();
					}
					if (toRead > spaceAvailable)
					{
						toRead = spaceAvailable;
					}

					currentTime = System.currentTimeMillis();
					readCount = stream.read(current.buffer, current.offset, (int) toRead);
					currentTime = System.currentTimeMillis() - currentTime;
					readTimeMillis += currentTime;
					// End of stream leaves only this inner loop: the entry's padding is still
					// written, and later reads return -1 again at once.
					if (readCount < 0)
					{
						break;
					}

					bytesRead += readCount;
					current.offset += readCount;
					loadedTime += readCount;
				}

				// one padding block for every 32 counted by the entry
				int paddingCount = originPacketCount / 32;
				// Example: an entry index of 70 gives 2 blocks, and any index below 32 gives none.
				for (int paddingIndex = 0; paddingIndex < paddingCount; paddingIndex++)
				{
					// Taking a new chunk when the block does not fit keeps each padding block
					// whole within one chunk.
					if ( current.available() < padding.length)  // not enough space, get a new one
					{
						source.releaseWrite();
						current = source.acquireForWrite();
					}
					System.arraycopy(padding, 0, current.buffer, current.offset, padding.length);
					current.offset += padding.length;
				}
			}

			while ((loadedTime < endTime) && !isCancelled())
			{ 
				long toRead = endTime - loadedTime;
				int spaceAvailable = current.available();
				if (spaceAvailable == 0)
				{
					source.releaseWrite();
					current = source.acquireForWrite();
					spaceAvailable = current.available();
				}
				if (toRead > spaceAvailable)
				{
					toRead = spaceAvailable;
				}

				currentTime = System.currentTimeMillis();
				readCount = stream.read(current.buffer, current.offset, (int) toRead);
				currentTime = System.currentTimeMillis() - currentTime;
				readTimeMillis += currentTime;
				if (readCount < 0)
				{
					break;
				}

				bytesRead += readCount;
				current.offset += readCount;
				loadedTime += readCount;
			}

			// The last data chunk is released and one more chunk is published with offset -1; this
			// also happens after cancellation.
			source.releaseWrite();
			current = source.acquireForWrite();
			current.offset = -1;
			source.releaseWrite();
		}
		finally
		{
			try 
			{
				if (stream != null)
				{
					stream.close();
				}
			}
			catch(IOException ioe)
			{
				// A close failure is logged, not thrown, so it does not replace an exception from
				// the try block.
				Log.logAt("Exception Closing InputStream", 400);
				Log.logException(ioe, true);			
			}
		}
	}

	private boolean isCancelled()
	{
		// isInterrupted leaves the interrupt flag set, so every later check in execute also sees
		// the cancellation.
		return Thread.currentThread().isInterrupted();
	}
	
	public long getElapsedMillis()
	{
		return readTimeMillis;
	}

	public long getBytesRead() 
	{
		return bytesRead;
	}
}
