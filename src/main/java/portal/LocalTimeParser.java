/*
 * Keeps the text of the last currentLocalTime element parsed, and returns an empty string if none
 * was seen.
 */
package portal;

public class LocalTimeParser extends StatusParser {
	private String localTime = "";
	
	public void setStatusText(String text) throws Exception {
		super.setStatusText(text);
		
		if (currentTag.equals("currentLocalTime")) {
			localTime = text;
		}
	}
	
	public String getLocalTime() {
		return localTime;
			
	}
}
