/*
 * Callback that receives a screen and an integer event code.
 */
package portal;

public interface ResultListener {

	void onEvent(BaseScreen screen, int code);

}
