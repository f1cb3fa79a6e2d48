package portal;

/**
 * A text element whose text can be replaced.
 */
public interface TextCallback
{
	void accept(String text);
	String getText();
}
