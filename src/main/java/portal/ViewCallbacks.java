/*
 * Callbacks for a view's position change, with header height, and refresh.
 */
package portal;

public interface ViewCallbacks
{
	public void onPositionChanged(int headerHeight);
	
	public void onRefresh();
}
