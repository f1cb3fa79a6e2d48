/*
 * Callback pair for progress updates and a final result, each passed an int.
 */
package portal;

public interface TitleListener {
    void onProgress(int value);

    void onFinish(int value);
}
