package portal;

public class ReaderFactory 
{
	/**
	 * A non-empty name with padding picks AacsChunkReader, and without padding PlainChunkReader. A
	 * null or empty name picks NoPaddingChunkReader.
	 */
	public static Clock2 createReader(TripleBuffer target, ChunkInfo request, byte[] padding)
	{
		if (request.getName() != null && request.getName().length() != 0)
		{
			if (padding != null)
			{
				return new AacsChunkReader(target, request, padding);
			}
			return new PlainChunkReader(target, request);
		}
		return new NoPaddingChunkReader(target, request);
	}
}
