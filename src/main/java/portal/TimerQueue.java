package portal;

import java.util.ArrayList;

/**
 * Timed callbacks of the application. Callbacks are scheduled a number of milliseconds ahead from
 * any thread and run on the application thread when fireExpired finds them due.
 */
class TimerQueue {
    /**
     * The due times, in order, and the callback due at each; the two lists share their indexes.
     */
    private final ArrayList dueTimes = new ArrayList();
    private final ArrayList toggles = new ArrayList();

    /**
     * Schedules the callback delayMs from now. A callback may be scheduled more than once.
     */
    synchronized void schedule(long delayMs, PauseToggle toggle) {
        Long due = new Long(System.currentTimeMillis() + delayMs);
        int i = 0;
        while (i < dueTimes.size() && ((Long) dueTimes.get(i)).longValue() <= due.longValue()) {
            i++;
        }
        dueTimes.add(i, due);
        toggles.add(i, toggle);
    }

    /**
     * Removes every scheduled run of the callback.
     */
    synchronized void cancel(PauseToggle toggle) {
        for (int i = toggles.size() - 1; i >= 0; i--) {
            if (toggles.get(i) == toggle) {
                toggles.remove(i);
                dueTimes.remove(i);
            }
        }
    }

    /**
     * Runs the callbacks that are due. Callbacks they schedule wait for the next call.
     * @return true if any callback ran.
     */
    boolean fireExpired() {
        ArrayList due = new ArrayList();
        synchronized (this) {
            long now = System.currentTimeMillis();
            while (!dueTimes.isEmpty() && ((Long) dueTimes.get(0)).longValue() <= now) {
                dueTimes.remove(0);
                due.add(toggles.remove(0));
            }
        }
        for (int i = 0; i < due.size(); i++) {
            ((PauseToggle) due.get(i)).togglePause();
        }
        return !due.isEmpty();
    }
}
