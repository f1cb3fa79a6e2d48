package portal;

/**
 * Raised when a reply's statusCode is not success; keeps the status id and type.
 */
public class GuideLookupError extends Exception {
   private int code;
   private String detail;

   public GuideLookupError(int code, String detail, String message) {
      super(message);
      this.code = code;
      this.detail = detail;
   }

   public int getCode() {
      return code;
   }

   public String getDetail() {
      return detail;
   }
}
