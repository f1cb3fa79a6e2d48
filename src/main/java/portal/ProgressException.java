/*
 * Exception whose message and start and end times come from package-private fields.
 */
package portal;

public class ProgressException extends Exception {

	String message;
	float startTime;
	float endTime;

	public String getMessage() {
		return this.message;
	}

	public float getStartTime() {
		return this.startTime;
	}

	public float getEndTime() {
		return this.endTime;
	}

}
