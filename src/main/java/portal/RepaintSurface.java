/*
 * AWT component whose painting draws nothing itself and instead posts a RepaintMessage to the
 * message queue.
 */
package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.awt.Component;
import java.awt.Graphics;

final class RepaintSurface extends Component
{
    private final MessageQueue queue;

    RepaintSurface(MessageQueue queue)
    {
        this.queue = queue;
    }

    public void update(Graphics g)
    {
        // update goes straight to paint, so each update call also posts one message.
        paint(g);
    }

    public void paint(Graphics g)
    {
        queue.postMessage(new RepaintMessage());
    }
}
