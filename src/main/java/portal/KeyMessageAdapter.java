package portal;

import com.bydeluxe.bluray.msg.Message;
import com.bydeluxe.bluray.msg.MessageQueue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Takes key events on the AWT thread and posts each one as a message, so that the key listeners
 * of SceneGraphics hear it on the application thread.
 */
class KeyMessageAdapter implements KeyListener {
    private final MessageQueue queue;

    KeyMessageAdapter(MessageQueue queue) {
        this.queue = queue;
    }

    public void keyPressed(KeyEvent e) {
        post(e);
    }

    public void keyReleased(KeyEvent e) {
        post(e);
    }

    public void keyTyped(KeyEvent e) {
        post(e);
    }

    private void post(final KeyEvent e) {
        final int type = e.getID();
        queue.postMessage(new Message() {
            public void dispatch() {
                SceneGraphics.dispatchKeyEvent(e, type);
            }

            public String toString() {
                return "KeyMessage[" + type + "," + e.getKeyCode() + "]";
            }
        });
    }
}
