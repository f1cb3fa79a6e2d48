package portal;

class WorkerThread2 extends Thread {
	private final TaskQueue target;
	
	WorkerThread2(TaskQueue tq) {
		this.target = tq;
	}

	public void run() {
		// Runs the queue's loop on this thread until that loop returns.
		TaskQueue.runLoopOf(target);
	}
}
