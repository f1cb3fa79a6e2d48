/*
 * Runs prioritized tasks one at a time on a single low-priority daemon worker and posts each
 * outcome to a MessageQueue as an EventDispatchMessage. Callers enqueue and cancel under the
 * queue's monitor, and the worker waits on that same monitor for work. current marks the running
 * task so that cancellation can interrupt it. start has to run before any task executes, and stop
 * cancels the current task, interrupts the worker and joins it.
 */
package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.util.ArrayList;

public class TaskQueue
{
    private Thread worker;
    private ArrayList queue;
    private PrioritizedTask current;
    private volatile boolean stopped;
    private final MessageQueue messages;

    public TaskQueue(MessageQueue messageQueue)
    {
        messages = messageQueue;
        queue = new ArrayList();
    }

    public void start()
    {
        // Calling start again while a worker exists does nothing; priority 1 is
        // Thread.MIN_PRIORITY.
        if(worker != null)
            return;
        stopped = false;
        worker = new TaskQueueWorker(this);
        worker.setDaemon(true);
        worker.setPriority(1);
        worker.start();
    }

    public void stop()
    {
        if(worker == null)
            return;
        stopped = true;
        PrioritizedTask task = currentTask();
        if(task != null)
        {
            task.cancel();
        }
        worker.interrupt();
        try
        {
            worker.join();
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        worker = null;
    }

    public synchronized void enqueue(PrioritizedTask task)
    {
        // contains uses equals, so a task equal to one already waiting is rejected; notifyAll
        // wakes a worker blocked in takeTask.
        if(queue.contains(task))
            throw new IllegalArgumentException("Task already queued for execution");
        queue.add(findInsertIndex(task.getPriority()), task);
        notifyAll();
    }

    public synchronized void cancelTask(PrioritizedTask task)
    {
        // A running task is cancelled and the worker interrupted; a waiting task is only removed
        // from the queue.
        if(isCurrent(task))
        {
            task.cancel();
            worker.interrupt();
        }
        queue.remove(task);
    }

    private void runLoop()
    {
        while(!stopped)
        {
            runNext();
        }
    }

    private void runNext()
    {
        PrioritizedTask task = null;
        Object result = null;
        int state = 0;
        Throwable error = null;
        try
        {
            task = takeTask();
            result = task.call();
            Logger.log(1, "Task done");
            // Thread.interrupted clears the flag, so an interrupt that arrives during call is
            // reported as state 2 and is not carried into the next wait; state 1 means done and 3
            // means errored.
            state = !Thread.interrupted() ? 1 : 2;
        }
        catch(InterruptedException interruptedException)
        {
            Logger.log(1, "Task interrupted", interruptedException);
            state = 2;
            return;
        }
        catch(Throwable throwable)
        {
            Logger.log(1, "Task errored", throwable);
            state = 3;
            error = throwable;
            return;
        }
        finally
        {
            // The finally block also runs after the returns in the catches, so every task that was
            // taken gets exactly one message; an interrupt while waiting in takeTask leaves task
            // null and posts nothing.
            if(task != null)
            {
                messages.postMessage(new EventDispatchMessage(task, state, result, error));
            }
            clearCurrent();
        }
    }

    private synchronized PrioritizedTask takeTask()
        throws InterruptedException
    {
        while(queue.isEmpty())
        {
            wait();
        }
        PrioritizedTask task = (PrioritizedTask)queue.get(0);
        queue.remove(0);
        current = task;
        return task;
    }

    private synchronized void clearCurrent()
    {
        current = null;
    }

    private synchronized boolean isCurrent(PrioritizedTask task)
    {
        return task == current;
    }

    private synchronized PrioritizedTask currentTask()
    {
        return current;
    }

    // Higher priorities go first; equal priorities keep their arrival order
    private int findInsertIndex(int priority)
    {
        ArrayList list = queue;
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            PrioritizedTask task = (PrioritizedTask)list.get(i);
            int currentPriority = task.getPriority();
            // The comparison is strictly greater, so with priorities [5, 3, 3] a new 3 goes to
            // index 3 and a new 4 to index 1.
            if(priority > currentPriority)
            {
                return i;
            }
        }

        return list.size();
    }

    /**
     * Package-level access to the private run loop.
     */
    static void runLoopOf(TaskQueue taskQueue) {
        taskQueue.runLoop();
    }
}
