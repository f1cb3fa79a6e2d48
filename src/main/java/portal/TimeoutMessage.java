/*
 * On dispatch, sends the target task's playback session to play item 5, as RetryMessage does.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class TimeoutMessage implements Message {

	private final PlaybackTask target;

	TimeoutMessage(PlaybackTask target) {
		this.target = target;
	}

	public void dispatch() throws InterruptedException {
		this.target.session.skipToPlayItem(5);
	}
}
