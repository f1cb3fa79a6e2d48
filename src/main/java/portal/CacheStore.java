package portal;

/**
 * An object providing a generic interface for mapping cache entries.
 *
 */
public interface CacheStore
{
	/**
	 * getImage and unregisterCallback take the same key and time source pair.
	 */
	public ImageRegion getImage(String key, TimeSource timeSource);
	public void unregisterCallback(String key, TimeSource timeSource);
	public void clear2();
	public void maintain();
}
