package portal;

import java.util.ArrayList;

/**
 * An arbitrary set of callbacks that is queued into the
 * scheduler at a specified time.
 *
 */
public class CallbackGroup implements PauseToggle {
	private long key;
	private PortalApplication registry;
	private ArrayList callbacks;
	
	/**
	 * Creates CallbackGroup.
	 * 
	 * @param registry Portal Application
	 * @param key Time at which the group will be queued
	 */
	public CallbackGroup(PortalApplication registry, long key) {
		this.key = key;
		this.registry = registry;
		callbacks = new ArrayList();
		// The group is scheduled before any callback is added. Callbacks added later still run,
		// because the list is read when the group fires.
		registry.enqueueAt(key, this);
	}
	
	/**
	 * Adds a callback to the group.
	 * 
	 * @param ref Callback added
	 */
	public void register(Refreshable ref) {
		callbacks.add(ref);
	}

	/**
	 * Executes all callbacks in the group, and enqueues it again.
	 */
	public void togglePause() {
		for(int i=0;i<callbacks.size();i++) {
			((Refreshable) callbacks.get(i)).refresh();
		}
		// Requeues at the same key, so the group repeats until removed elsewhere.
		registry.enqueueAt(key,this);
	}

	/**
	 * Enqueues the group once for each of its callbacks.
	 */
	public void release() {
		// An empty group enqueues nothing.
		for(int i=0;i<callbacks.size();i++) {
			registry.enqueue(this);
		}
	}
}
