/*
 * Collects a status code from parser callbacks: setCurrentTag records the element being read, and
 * text and the id and type attributes are kept only while that element is "statusCode".
 */
package portal;

public class StatusParser implements ItemStore {
   protected int id = 100;
   protected String currentTag = "";
   protected String statusText = "";
   protected String type = "";

   public void setCurrentTag(String currentTag) throws Exception {
      this.currentTag = currentTag;
   }

   public void setStatusText(String statusText) throws Exception {
      if (this.currentTag.equals("statusCode")) {
         this.statusText = statusText;
      }

   }

   public void setAttribute(String attributeName, String value) throws Exception {
      if (this.currentTag.equals("statusCode")) {
         if (attributeName.equals("id")) {
            // The default of 100 matches the field's starting value.
            this.id = ValueParser.parseIntOrDefault(value, 100);
         } else if (attributeName.equals("type")) {
            this.type = value;
         }
      }

   }

   /**
    * Text is taken through setStatusText; this callback ignores its input.
    */
   public void handleText(String currentText) {
   }

   public int getId() {
      return this.id;
   }

   public String getStatusText() {
      return this.statusText;
   }

   public String getType() {
      return this.type;
   }
}
