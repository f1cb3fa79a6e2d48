/*
 * A message whose dispatch passes a stream exception to the player's stream listener; its string
 * form is the fixed name "streamException".
 */
package portal;

import com.bydeluxe.bluray.msg.Message;

class StreamExceptionMessage implements Message {
   private final Throwable exception;
   private final Game player;

   StreamExceptionMessage(Game player, Throwable exception) {
      this.player = player;
      this.exception = exception;
   }

   public void dispatch() throws InterruptedException {
      this.player.streamListener.onStreamException(this.exception);
   }

   public String toString() {
      return "streamException";
   }
}
