/*
 * Queued message that, when dispatched, calls onDispatch on the owning ImageLoadTask's session
 * with the shared frameDelay, and does nothing while that session is null.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class DispatchMessage
    implements Message
{

    DispatchMessage(ImageLoadTask imageLoadTask)
    {
        owner = imageLoadTask;
    }

    public void dispatch()
        throws InterruptedException
    {
        if(owner.session != null)
        {
            owner.session.onDispatch(ImageLoadTask.frameDelay);
        }
    }

    private final ImageLoadTask owner;
}
