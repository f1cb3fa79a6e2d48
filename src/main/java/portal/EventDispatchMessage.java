/*
 * Queued message that carries a task's completion code, result and error. On dispatch it passes
 * all three unchanged to that task's onDone, and its string form is the task's own.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class EventDispatchMessage implements Message {

    private final PrioritizedTask gc;

    private final int code;

    private final Object data;

    private final Throwable error;


    public EventDispatchMessage(PrioritizedTask gc, int code, Object data, Throwable error) {
        this.gc = gc;
        this.code = code;
        this.data = data;
        this.error = error;
    }


    public void dispatch() throws InterruptedException {
        gc.onDone(code, data, error);
    }


    public String toString() {
        return String.valueOf(gc);
    }

}
