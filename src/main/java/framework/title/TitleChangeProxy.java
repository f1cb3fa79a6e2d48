package framework.title;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.rmi.RemoteException;

import portal.TitleChangeMessage;

/**
 * TitleChangeProxy forwards title change notifications onto a MessageQueue.
 */
public class TitleChangeProxy
    implements TitleChangeHandler
{
    /**
     * This lock is static and shared. Code that marks a message done can notify on getLock() to
     * end titleDestroyed's wait early; otherwise each wait runs its full 2000 ms.
     */
    private static final Object lock = new Object();
    private final MessageQueue messageQueue;

    /**
     * Construct a title change proxy.
     *
     * @param messageQueue   the message queue to post title change messages to
     */
    public TitleChangeProxy(MessageQueue messageQueue)
    {
        this.messageQueue = messageQueue;
    }

    public void titleStarted(int titleId)
    throws RemoteException
    {
        // message type 0: title started
        TitleChangeMessage msg =
            new TitleChangeMessage(0, titleId);
        messageQueue.postMessage(msg);
    }

    public void titleDestroyed(int titleId)
    throws RemoteException
    {
        // message type 1: title destroyed
        TitleChangeMessage msg =
            new TitleChangeMessage(1, titleId);
        messageQueue.postMessage(msg);

        // wait up to five times for the message to be handled
        int i = 0;
        try
        {
            synchronized(lock)
            {
                while (!msg.isDone() && i < 5)
                {
                    lock.wait(2000L);
                    i++;
                }
            }
        }
        catch (InterruptedException e)
        {
        }
    }

    public static Object getLock()
    {
        return lock;
    }
}
