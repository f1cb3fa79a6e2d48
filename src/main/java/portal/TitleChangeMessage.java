/*
 * Reports a title start (type 0) or destroy (type 1) to PlaybackManager and sets done once
 * handled. For a destroy, done is set under the TitleChangeProxy lock, and notifyAll wakes any
 * waiters. Any other type does nothing, and done stays false.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

import framework.title.TitleChangeProxy;

public class TitleChangeMessage implements Message {

    private boolean done;
    private final int changeType;
    private final int titleId;


    public TitleChangeMessage(int changeType, int titleId) {
        this.changeType = changeType;
        this.titleId = titleId;
        done = false;
    }


    public void dispatch() {
        if (changeType == 0) {
            PlaybackManager.onTitleStarted(titleId);
            done = true;
        } else if (changeType == 1) {
            PlaybackManager.onTitleDestroyed(titleId);

            // wake whoever waits on the proxy lock for the destroy to be handled
            synchronized (TitleChangeProxy.getLock()) {
                done = true;
                TitleChangeProxy.getLock().notifyAll();
            }
        }
    }


    public String toString() {
        // Any type other than 0 is labelled DESTROYED.
        return "TitleChangeMessage[" + (changeType == 0 ? "STARTED" : "DESTROYED") + "," +
                titleId + "]";
    }


    public boolean isDone() {
        return done;
    }

}
