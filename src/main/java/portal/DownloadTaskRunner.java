/*
 * Runs playback segment downloads on one daemon thread. The loop takes a pending task first,
 * otherwise it blocks on the transport queue. Each task runs through a FeedSource built by
 * PlaybackFactory. The result goes to the sink as an EventDispatchMessage with state 1 for done, 2
 * for interrupted or 3 for failed. Other threads steer the loop through this object's monitor:
 * they pause it, cancel and interrupt the running feed, wait for working to clear, then unpause.
 */
package portal;

import java.io.File;

public class DownloadTaskRunner {

    private boolean paused;
    private boolean working = false;
    private Thread thread;
    private FeedSource currentStream;
    /**
     * This is volatile so the loop sees a stop request without taking the lock.
     */
    private volatile boolean stopRequested;

    private final StreamingController resultSink;
    private final PlaybackSource connector;
    private final File cacheFile;
    private final Transport queue;

    /**
     * setPendingTask sets this under the lock, and nextTask takes and clears it, so it runs ahead
     * of anything waiting in the queue.
     */
    private PlaybackSegment pendingTask;


    public DownloadTaskRunner(StreamingController resultSink, PlaybackSource connector,
            File cacheFile, Transport queue) {
        this.resultSink = resultSink;
        this.connector = connector;
        this.cacheFile = cacheFile;
        this.queue = queue;
    }


    /**
     * A second start while the thread exists does nothing. The thread is a daemon, so it does not
     * keep the JVM alive.
     */
    public void start() {
        if (thread != null) {
            return;
        }

        thread = new ChunkDownloadThread(this, "Chunk Download Thread");
        thread.setDaemon(true);
        thread.start();
    }


    public void stop() {
        if (thread == null) {
            return;
        }

        Log.logAt("Stoppping download thread.", 400);

        synchronized (this) {
            stopRequested = true;
            // paused is cleared along with the interrupt below, so a loop blocked in waitIfPaused
            // or queue.poll gets out, and the InterruptedException ends runTasks.
            paused = false;
        }

        PrioritizedTask stream = getCurrentStream();
        if (stream != null) {
            stream.cancel();
        }

        thread.interrupt();

        try {
            // The join is bounded at 1.5 seconds. The thread field is cleared even if the thread
            // has not finished, so a later start can create a second one.
            thread.join(1500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        thread = null;
    }


    public synchronized void setPendingTask(PlaybackSegment task) {
        if (thread == null) {
            return;
        }

        // The order matters. Pausing first stops the loop at its next waitIfPaused. Cancelling
        // blocks until the running feed has posted its result. Only then is the task installed and
        // the loop woken, so nextTask picks it up.
        pauseLoop();
        cancelCurrentTask();

        pendingTask = task;

        unpauseLoop();
    }


    private void pauseLoop() {
        Log.logAt("pausing task loop", 400);

        synchronized (this) {
            paused = true;
        }
    }


    private void unpauseLoop() {
        Log.logAt("unpausing task loop", 400);

        synchronized (this) {
            paused = false;
            notifyAll();
        }
    }


    private void runTasks() {
        try {
            PlaybackSegment task = nextTask();

            // The loop ends on a stop request or when nextTask returns null.
            while (!stopRequested && task != null) {

                // Pausing is checked both before and after each task, so a cancel or a swapped
                // task takes effect between tasks.
                waitIfPaused();

                executeTask(task);


                if (stopRequested) {
                    return;
                }

                waitIfPaused();

                task = nextTask();
                Log.logAt("got next task: " + task, 400);
            }
        } catch (InterruptedException e1) {
            Log.logAt("Thread interrupted", 400);
        } catch (Throwable e2) {
            Log.logAt("DownloadTaskRunner.runTasks execption", 400);
            Log.logThrowable(e2);
        }
    }


    /**
     * Blocks in queue.poll until a segment is available; an interrupt ends it with
     * InterruptedException.
     */
    private PlaybackSegment nextTask() throws InterruptedException {
        PlaybackSegment task = null;
        if (pendingTask != null) {
            task = pendingTask;
            pendingTask = null;
        } else {
            task = queue.poll();
        }
        return task;
    }


    private void waitIfPaused() throws InterruptedException {
        // The cheap check returns at once when not paused, without logging.
        if (!isPaused()) {
            return;
        }

        Log.logAt("Thread is paused", 400);

        synchronized (this) {
            // The while loop guards against early wake-ups; unpauseLoop sets paused false and
            // calls notifyAll.
            while (paused) {
                wait();
            }
        }

        Log.logAt("Thread unpaused", 400);
    }


    private void executeTask(PlaybackSegment request) {

        setWorking(true);
        int state = 0;
        Log.logAt("Executing Task: " + request, 400);

        Throwable streamError = null;
        Object result = null;
        // The feed is created before the try block so that finally can still post it.
        FeedSource feed = PlaybackFactory.create(resultSink, connector, cacheFile, request);
        try {
            setCurrentStream(feed);
            result = feed.call();
            Log.logAt("Streaming Task done", 400);
            // Thread.interrupted clears the flag. A cancel that lands just as call returns is
            // reported as 2, and the flag does not carry over into the next wait.
            state = Thread.interrupted() ? 2 : 1;
        } catch (InterruptedException e1) {
            Log.logAt("Streaming Task interrupted", 400);
            Log.logException(e1, false);
            state = 2;
        } catch (Throwable e2) {
            Log.logAt("Streaming Task errored", 400);
            Log.logThrowable(e2);
            state = 3;
            streamError = e2;
        } finally {

            // A null request posts nothing, but working and the current stream are still cleared.
            if (request != null) {
                resultSink.post(new EventDispatchMessage(feed, state, result, streamError));
            }

            clearCurrentStream();
            // Clearing working notifies anyone in waitUntilIdle, which unblocks cancelCurrentTask.
            setWorking(false);
        }
    }


    private synchronized void setCurrentStream(FeedSource stream) {
        this.currentStream = stream;
    }


    private synchronized void clearCurrentStream() {
        this.currentStream = null;
    }


    private synchronized FeedSource getCurrentStream() {
        return currentStream;
    }


    private synchronized boolean isPaused() {
        return paused;
    }


    /**
     * With no running feed this returns at once, with no interrupt. Otherwise it cancels the feed,
     * interrupts the worker, and waits until executeTask has cleared working.
     */
    private synchronized void cancelCurrentTask() {
        if (currentStream == null) {
            return;
        }

        Log.logAt("Cancelling current task", 400);

        currentStream.cancel();

        thread.interrupt();

        waitUntilIdle();
    }


    synchronized boolean isWorking() {
        return working;
    }


    private synchronized void setWorking(boolean working) {
        Log.logAt("setWorking: " + working, 400);
        // The nested lock is the same monitor and is reentrant, so it adds nothing beyond the
        // method's own lock.
        synchronized (this) {
            this.working = working;
            notifyAll();
        }
    }


    /**
     * This leaves the loop paused, and only resume or setPendingTask lets it continue.
     */
    public synchronized void cancelTask() {
        pauseLoop();
        cancelCurrentTask();
    }


    public synchronized void resume() {
        unpauseLoop();
    }


    /**
     * wait releases the monitor, so the worker can take it to clear working. If this thread is
     * interrupted, the flag is restored and the method returns before the worker is idle.
     */
    private void waitUntilIdle() {
        try {
            if (!isWorking()) {
                return;
            }
            synchronized (this) {
                while (working) {
                    wait();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    /**
     * This static hook lets the thread class run the private loop.
     */
    static void runTasksFor(DownloadTaskRunner runner) {
        runner.runTasks();
    }
}
