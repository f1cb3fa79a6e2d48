/*
 * TaskQueue work item: getPriority orders it, call runs it, cancel aborts it.
 */
package portal;

public interface PrioritizedTask
{
	public abstract int getPriority();
	public abstract Object call() throws Throwable;
	public abstract void onDone(int statusKind, Object data, Throwable error);
	public abstract void cancel();
}
