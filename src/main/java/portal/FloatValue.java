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
}
