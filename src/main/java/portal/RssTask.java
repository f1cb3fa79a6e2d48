/*
 * Task that fetches the provider list through RssFeedRequest in the view's language and hands the
 * result to the view. call uses whatever providerUrl holds at that moment. onDone gets a state
 * code: state 1 passes the list on, state 3 logs the error and passes null, and any other state is
 * ignored.
 */
package portal;

import java.util.ArrayList;

/**
 * fetch our list of providing servers using RSS 
 */
public class RssTask implements PrioritizedTask, Startable {

	AppSettings view;
	
	String providerUrl;
	
    public RssTask(AppSettings view) {
        this.view = view;
    }

    public void setProviderUrl(String url) {
    	this.providerUrl = url;
    }

    public int getPriority() {
        return 0;
    }

    public Object call() throws Throwable {
        AppLog.log("requesting RSS provider data!", 2);
        // call clears the view's busy flag before requesting, and cancel sets it again.
        view.setBusy(false);
        

        return new RssFeedRequest(providerUrl, this).fetchProviders(view.getContext().getLanguage());
    }

    public void onDone(int state, Object value, Throwable thrown) {
        switch (state) {
            case 1: {
                // The list is cut to its first 9 entries, removing from the end so earlier indexes
                // stay put. For example, 12 entries lose indexes 11, 10 and 9.
                ArrayList providers = (ArrayList)value;
                // remove any more than 9
                if (providers.size() > 9)
                	for (int i = providers.size() - 1; i >= 9; i--)
                		providers.remove(i);
                view.setProviders(providers);
                break;
            }
            case 3: {
                AppLog.logWithException("failed requesting provider data!", thrown, 4);
                view.setProviders((ArrayList) null);
                break;
            }
        }
    }

    public void cancel() {
        view.setBusy(true);
    }

    public void start() {
        AppLog.log("onConnectionTimeout detected!", 2);
    }
}
