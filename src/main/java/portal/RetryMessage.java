/*
 * On dispatch, sends the target task's playback session to play item 5.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class RetryMessage implements Message {

	private final PlaybackTask target;

	RetryMessage(PlaybackTask target) {
		this.target = target;
	}

	public void dispatch() throws InterruptedException {
		this.target.session.skipToPlayItem(5);
	}
}
