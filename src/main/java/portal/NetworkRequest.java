package portal;

import java.util.Timer;

/**
 * Posts a request body with the request headers, parses the XML reply into a StatusParser and
 * raises a GuideLookupError when the reply's status is not success. When a timeout is set and
 * passes first, the connection is closed and the owner is started.
 */
public abstract class NetworkRequest {
   /** Status id of a successful reply. */
   private static final int STATUS_OK = 100;

   protected HttpHeaders settings = new HttpHeaders();
   private Startable owner;
   private NetworkConnection connection;
   private long timeout;

   public NetworkRequest(Startable owner) {
      this.owner = owner;
   }

   /**
    * Sets the time in milliseconds a request may take; 0 waits without limit.
    */
   public void setTimeout(long ms) {
      timeout = ms;
   }

   public void sendRequest(String body, String url, StatusParser parser) throws Exception {
      Timer timer = null;
      connection = new NetworkConnection();
      try {
         if (timeout > 0) {
            timer = new Timer(true);
            timer.schedule(new RefreshTimerTask(this), timeout);
         }
         connection.post(url, settings, body);
         new XmlParser().parse(connection.getResponseReader(), parser);
      } finally {
         if (timer != null) {
            timer.cancel();
         }
         connection.close();
      }
      if (parser.getId() != STATUS_OK) {
         throw new GuideLookupError(parser.getId(), parser.getType(), parser.getStatusText());
      }
   }

   /**
    * Closes the connection of a request whose time is up and starts its owner.
    */
   static void triggerTimeout(NetworkRequest request) {
      Log.logAt("Request timed out.", 300);
      // The owner hears of the timeout before the closed connection fails the waiting request.
      if (request.owner != null) {
         request.owner.start();
      }
      request.connection.close();
   }
}
