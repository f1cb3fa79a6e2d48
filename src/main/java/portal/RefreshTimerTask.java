/*
 * Timer task whose run calls NetworkRequest.triggerTimeout for the request given at construction.
 */
package portal;

import java.util.TimerTask;

class RefreshTimerTask
	extends
	TimerTask
{

    private final NetworkRequest owner;

    RefreshTimerTask(NetworkRequest owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        NetworkRequest.triggerTimeout(owner);
    }
}
