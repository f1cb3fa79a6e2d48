package portal;

/**
 * A forecast as PortalsServicesImpl hands it out: the summary (the condition code) and three
 * columns (the temperature, the high and the low).
 */
public class ColumnLayout
{
	private int columns;
	private FloatValue firstColumn;
	private FloatValue secondColumn;
	private FloatValue thirdColumn;

	public ColumnLayout(int columns, FloatValue firstColumn, FloatValue secondColumn, FloatValue thirdColumn)
	{
		this.columns = columns;
		this.firstColumn = firstColumn;
		this.secondColumn = secondColumn;
		this.thirdColumn = thirdColumn;
	}

	/**
	 * The column count as text, a whole number.
	 */
	public String getSummary()
	{
		return String.valueOf(columns);
	}

	public FloatValue getFirstColumn()
	{
		return firstColumn;
	}

	public FloatValue getSecondColumn()
	{
		return secondColumn;
	}

	public FloatValue getThirdColumn()
	{
		return thirdColumn;
	}
}
