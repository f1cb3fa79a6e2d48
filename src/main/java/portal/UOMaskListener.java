package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;

/**
 * Listener for UO mask table. Messages are posted to the
 * main message queue as notifications.
 */
class UOMaskListener implements UOMaskTableListener {
	private final MessageQueue queue;

	public UOMaskListener(MessageQueue queue) {
		this.queue = queue;
	}

	public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event) {
		// A table change posts a message with no event attached.
		queue.postMessage(new UoMaskChangedMessage(null));
	}

	public void receiveUOMaskedEvent(UOMaskedEvent event) {
		// A masked operation posts a message that carries the event.
		queue.postMessage(new UserOpMessage(event));
	}
}
