/*
 * A queue message that, when dispatched, calls onProgress with its key and delay on the queue
 * taken from its owner ContentDownloadThread.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class TimedCommandMessage implements Message {
    private final ContentDownloadThread owner;
    private final String key;
    private final long delay;


    TimedCommandMessage(ContentDownloadThread owner, String key, long delay) {
        this.owner = owner;
        this.key = key;
        this.delay = delay;
    }


    public void dispatch() throws InterruptedException {
        ContentDownloadThread.getQueue(owner).onProgress(key, delay);
    }
}
