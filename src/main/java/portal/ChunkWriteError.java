/*
 * Message that, when dispatched, passes a stored error code and its cause to a resource listener's
 * onError; toString reports only the code.
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class ChunkWriteError implements Message {

	private final Task source;
	private ResourceListener listener;
	private int errorCode;
	private Throwable cause;

	public ChunkWriteError( Task src, ResourceListener resListener, int reason, Throwable error ) {
		source = src;
		listener = resListener;
		errorCode = reason;
		cause = error;
	}

	public void dispatch() throws InterruptedException {
		// A null listener makes dispatch throw NullPointerException.
		listener.onError( errorCode, cause );
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append( "onErrorWritingChunk: ").append( errorCode );

		return buf.toString();
	}

}
