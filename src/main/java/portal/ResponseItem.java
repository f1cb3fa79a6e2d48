package portal;

/**
 * One day of a weather reply: its condition code, the temperature and the day's high and low.
 * LayoutProvider reads these four, in this order, as a layout's columns, gaps and spacing.
 */
public class ResponseItem
{
	private boolean current;
	private int condition;
	private int temperature;
	private int highTemperature;
	private int lowTemperature;
	private String dayOfWeek;

	public void setCurrent(boolean current)
	{
		this.current = current;
	}

	public void setCondition(int condition)
	{
		this.condition = condition;
	}

	public void setTemperature(int temperature)
	{
		this.temperature = temperature;
	}

	public void setHighTemperature(int highTemperature)
	{
		this.highTemperature = highTemperature;
	}

	public void setLowTemperature(int lowTemperature)
	{
		this.lowTemperature = lowTemperature;
	}

	public void setDayOfWeek(String dayOfWeek)
	{
		this.dayOfWeek = dayOfWeek;
	}

	/**
	 * The condition code.
	 */
	public int getColumns()
	{
		return condition;
	}

	/**
	 * The temperature.
	 */
	public float getHorizontalGap()
	{
		return temperature;
	}

	/**
	 * The day's high temperature.
	 */
	public float getVerticalGap()
	{
		return highTemperature;
	}

	/**
	 * The day's low temperature.
	 */
	public float getItemSpacing()
	{
		return lowTemperature;
	}
}
