package portal;

/**
 * Immutable holder for one float, fixed at construction.
 */
public class FloatValue 
{
	private final float value;

	public FloatValue(float value)
	{
		this.value = value;
	}
	
	public float getValue()
	{
		return value;
	}

	/**
	 * The value as text, rounded to a whole number.
	 */
	public String getText()
	{
		return String.valueOf(Math.round(value));
	}
}
