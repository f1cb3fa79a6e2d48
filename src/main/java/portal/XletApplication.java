/*
 * Runs application code on one minimum-priority worker thread and lets other threads hand it
 * Message objects to dispatch. Lifecycle calls change shared flags under the object's lock:
 * startXlet creates the thread once and later clears a pause, pauseXlet sets one, and destroyXlet
 * requests a stop and waits. runApplication calls setUp, repeats step until stopRequested is set,
 * then runs tearDown and finish. Each step waits out a pause, dispatches queued messages and calls
 * updateApplication. Subclasses override these hooks.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;
import com.bydeluxe.bluray.msg.MessageQueue;

import java.util.ArrayList;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public class XletApplication implements MessageQueue, Xlet {
    private Thread thread;
    private XletContext context;
    /**
     * Decides in finish whether to wake a waiting destroyXlet or to call notifyDestroyed.
     */
    private boolean destroyRequested;
    /**
     * Volatile because the loop reads it without the lock while exit and destroyXlet write it from
     * other threads.
     */
    private volatile boolean stopRequested;
    /**
     * Set by finish under the lock; destroyXlet waits until it is true.
     */
    private boolean finished;
    private boolean paused;
    /**
     * pending is filled by postMessage under the lock; dispatching is touched outside the lock
     * only by the loop, and the two lists swap roles in each step.
     */
    private ArrayList pending;
    private ArrayList dispatching;

    public void initXlet(XletContext context) throws XletStateChangeException {
        try {
            // Logger.init runs only when shouldRunApp is true; subclasses may override it.
            if (shouldRunApp()) {
                Logger.init();
            }
            Logger.log(1,"start initXlet",context);
            synchronized (this) {
                thread = null;
                this.context = context;
                destroyRequested = false;
                finished = false;
                paused = false;
                // postMessage needs this list, so initXlet has to run before any message is
                // posted.
                pending = new ArrayList();
            }
        } finally {
            Logger.log(1,"end initXlet",context);
        }
    }

    protected boolean shouldRunApp() {
        return true;
    }

    public void startXlet() throws XletStateChangeException {
        try {
            Logger.log(1,"start startXlet");
            synchronized (this) {
                // The first start creates the thread; any later start wakes a loop paused by
                // pauseXlet.
                if (thread == null) {
                    startThread();
                } else {
                    restart();
                }
            }
        } finally {
            Logger.log(1,"end startXlet");
        }
    }

    public void pauseXlet() {
        try {
            Logger.log(1,"start pauseXlet");
            synchronized (this) {
                paused = true;
            }
        } finally {
            Logger.log(1,"end pauseXlet");
        }
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException {
        try {
            Logger.log(1,"start destroyXlet",unconditional);
            synchronized (this) {
                if (thread != null) {
                    // When the loop has already ended, destroyXlet returns at once.
                    if (!finished) {
                        destroyRequested = true;
                        stopRequested = true;
                        // restart wakes a paused loop so it can reach the stopRequested check; the
                        // loop leaves only after its current step completes.
                        restart();

                        try {
                            while (!finished) {
                                // wait releases the lock, which lets the synchronized finish set
                                // finished and call notifyAll.
                                wait();
                            }
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag; destroyXlet then returns without
                            // waiting any further.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        } finally {
            Logger.log(1,"end destroyXlet");
            // Appenders are closed even when no thread was ever started.
            Logger.closeAppenders();
        }
    }

    /**
     * Ends the application on its own: the loop stops, tearDown runs and the player hears through
     * notifyDestroyed that the Xlet has ended.
     */
    public void exit() {
        stopRequested = true;
    }

    public void postMessage(Message message) {
        synchronized (this) {
            pending.add(message);
            // Called with the lock held and the live pending list, so an override must not block.
            onMessagesQueued(pending);
        }
    }

    public void runApplication() {
        Logger.log(1,"runApplication");
        try {
            setUp();
            runLoop();
            
        } catch (InterruptedException e) {
            Logger.log(1,"runApplication interrupted",e);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.log(1,"Application exception",e);
        } finally {
            // tearDown and finish run however the loop ends, including an exception from setUp; a
            // Throwable from tearDown is logged so that finish still runs.
            try {
                tearDown();
            } catch (Throwable e) {
                Logger.log(1,"tearDown exception",e);
            }
            finish();
        }
    }
    
    public void setUp() throws InterruptedException {
        Logger.log(1,"setUp");
    }

    public void runLoop() throws InterruptedException {
        while (!stopRequested) {
            step();
        }
    }

    public void tearDown() {
        Logger.log(1,"tearDown");
    }

    public boolean updateApplication() {
        Logger.log(1,"updateApplication");
        return false;
    }

    public void step() throws InterruptedException {
        handlePause();
        // The non-short-circuit | makes updateApplication run even when messages were dispatched;
        // the 1 ms sleep happens only when neither reports work, for example false and false.
        if (!(dispatchPending() | updateApplication())) {
            Thread.sleep(1);
        }
    }
    
    public void onPaused() {
        Logger.log(1,"paused");
    }

    public void onRestarted() {
        Logger.log(1,"restarted");
    }

    public synchronized XletContext getContext() {
        return context;
    }

    protected boolean dispatchPending() throws InterruptedException {
        // Created lazily on the loop thread, the only thread that uses it outside the lock.
        if (dispatching == null) {
            dispatching = new ArrayList();
        }

        synchronized (this) {
            // The swap under the lock lets posting continue into the emptied list while dispatch
            // runs unlocked; messages posted during dispatch wait for the next step.
            ArrayList temp = dispatching;
            dispatching = pending;
            pending = temp;
        }

        int count = dispatching.size();
        for (int i = 0; i < count; i++) {
            dispatchMessage((Message)dispatching.get(i));
        }

        // Cleared so that after the next swap it serves as the empty pending list.
        dispatching.clear();
        return count > 0;
    }

    protected void dispatchMessage(Message message) throws InterruptedException {
        Logger.log(1,"Dispatch message",message);
        message.dispatch();
    }

    protected void onMessagesQueued(ArrayList queue) {
    }

    private void finish() {
        Logger.log(1,"start endOfApplicationThread");
        synchronized (this) {
            finished = true;
            // A destroy request only needs waking; an end on its own, through exit or an
            // exception, is reported to the player.
            if (destroyRequested) {
                Logger.log(1,"notifyAll");
                notifyAll();
            } else {
                Logger.log(1,"notifyDestroyed");
                context.notifyDestroyed();
            }
        }
    }

    private Thread createThread() {
        Thread thread =
                new WorkerThread(
                        this,
                        "App[" + getClass().getName() + "]");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    private void handlePause() throws InterruptedException {
        // A pause takes effect only at the start of a step.
        if (isPaused()) {
            onPaused();
            waitForRestart();
            onRestarted();
        }
    }

    private void waitForRestart() throws InterruptedException {
        try {
            Logger.log(1,"start waitForRestart");
            synchronized (this) {
                // The loop guards against spurious wakeups; restart clears paused before it
                // notifies.
                while (paused) {
                    wait();
                }
            }
        } finally {
            Logger.log(1,"end waitForRestart");
        }
    }

    private void restart() {
        try {
            Logger.log(1,"start restartApplicationThread");
            synchronized (this) {
                paused = false;
                notifyAll();
            }
        } finally {
            Logger.log(1,"end restartApplicationThread");
        }
    }

    private synchronized boolean isPaused() {
        return paused;
    }
    
    private void startThread() {
        thread = createThread();
        thread.start();
    }
}
