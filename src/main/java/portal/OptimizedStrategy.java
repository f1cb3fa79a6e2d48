/*
 * A ContentStream with the layout name "optimized" whose openStream2 parses a playlist from this
 * stream's position, display name and cache name and returns the item at the given index.
 */
package portal;

public class OptimizedStrategy extends ContentStream 
{
	public String getLayoutName() 
	{
		return "optimized";
	}
	
	protected PlaylistItem openStream2(String name, int position) throws Exception
	{
		// A new parser on each call keeps nothing parsed between calls.
		PlaylistParser parser = new PlaylistParser();
		parser.parse(getPosition(), getDisplayName(), getCache().getName());
		return parser.getItem(position);
	}
}
