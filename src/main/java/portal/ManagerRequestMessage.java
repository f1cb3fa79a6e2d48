/*
 * A queue message that, when dispatched, submits its ContentRecord to the queue taken from the
 * ContentDownloadThread, so the submit runs on the dispatching thread.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class ManagerRequestMessage implements Message {
    private final ContentDownloadThread manager;
    private final ContentRecord request;


    ManagerRequestMessage(ContentDownloadThread manager, ContentRecord job) {
        this.manager = manager;
        this.request = job;
    }


    public void dispatch() throws InterruptedException {
        ContentDownloadThread.getQueue(manager).submit(request);
    }
}
