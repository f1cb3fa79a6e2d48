package portal;

import java.util.ArrayList;

/**
 * Loads RSS feed data and passes it to the AppSettings.
 */
public class FeedLoader implements PrioritizedTask, Startable {

	/** app settings that receive the feed items */
	AppSettings settings;

	/** feed request parameters */
	String feedUrl;
	String feedName;

	public FeedLoader(AppSettings settings) {
		this.settings = settings;
	}

	/**
	 * @param url String The url of the feed
	 * @param name String The name passed along with the feed request
	 */
	public void configure(final String url, final String name) {
		this.feedUrl = url;
		this.feedName = name;
	}

	public int getPriority() {
		return 0;
	}

	public Object call() throws Throwable {
		AppLog.log("getting RSS feed data!",2);
		// The loading flag is set false before the request. onDone sets it true on success and
		// false on failure, and cancel sets it true.
		settings.setLoading(false);
		RssFeedItemRequest request = new RssFeedItemRequest(feedUrl, this);
		String language = this.settings.getContext().getLanguage();

		return request.sendRequest(language, feedName);
	}

	public void onDone(final int status, final Object result,
			final Throwable error) {
		switch (status) {
		case 1:
			// populate the feed with at most 9 items
			ArrayList items = (ArrayList) result;
			int numItemsFound = items.size();
			if( numItemsFound > 9 ) {
				// Removing from the last index down keeps lower indices fixed; 12 items lose
				// indices 11, 10 and 9, leaving 9.
				for( int i = numItemsFound - 1; i >= 9; i-- ) {
					items.remove( i );
				}
			}
			settings.setFeedItems(items);
			settings.setLoading(true);
			// refresh and redraw the screens
			settings.getScreenManager().refresh();
			settings.getScreenManager().redraw();
			break;
		// On failure the feed items are set to null, not to an empty list.
		case 3:
			AppLog.logWithException("failed requesting feed data!", error, 4);
			settings.setFeedItems((ArrayList) null);
			settings.setLoading(false);
			break;
		// Statuses other than 1 and 3 leave the settings untouched.
		default:
			break;
		}
	}

	public void cancel() {
		settings.setLoading(true);
	}

	public void start() {
		AppLog.log("onConnectionTimeout detected!",2);
	}

}
