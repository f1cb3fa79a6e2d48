package portal;

public class ReaderFactory 
{
	/**
	 * A non-empty name with padding picks AacsChunkReader. Without padding, as with a null or empty
	 * name, NoPaddingChunkReader copies the bytes as they are.
	 */
	public static BackgroundTask createReader(TripleBuffer target, ChunkInfo request, byte[] padding)
	{
		if (request.getName() != null && request.getName().length() != 0)
		{
			if (padding != null)
			{
				return new AacsChunkReader(target, request, padding);
			}
			return new NoPaddingChunkReader(target, request);
		}
		return new NoPaddingChunkReader(target, request);
	}
}
