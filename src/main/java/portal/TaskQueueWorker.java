/*
 * A thread whose run method hands its TaskQueue to the queue's static run loop.
 */
package portal;

class TaskQueueWorker extends Thread {
	private final TaskQueue target;
	
	TaskQueueWorker(TaskQueue tq) {
		this.target = tq;
	}

	public void run() {
		TaskQueue.runLoopOf(target);
	}
}
