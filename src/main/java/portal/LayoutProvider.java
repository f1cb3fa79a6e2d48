/*
 * Builds a ColumnLayout either from the first item of a ContentGroup response or from fixed
 * defaults of 10 columns and 72 for each gap, keeping the result in the layout field as well as
 * returning it.
 */
package portal;

public class LayoutProvider
{
	protected ContentGroup response;
	protected ColumnLayout layout;
	
	public LayoutProvider(ContentGroup response)
	{
		this.response = response;
	}
	
	public ColumnLayout buildLayout()
	{
		// Only the first response item supplies the settings; any further items are ignored.
		int columns = ((ResponseItem)response.getItems().get(0)).getColumns();
		FloatValue horizontalGap = new FloatValue(((ResponseItem)response.getItems().get(0)).getHorizontalGap());
		FloatValue verticalGap = new FloatValue(((ResponseItem)response.getItems().get(0)).getVerticalGap());
		FloatValue itemSpacing = new FloatValue(((ResponseItem)response.getItems().get(0)).getItemSpacing());

		layout = new ColumnLayout(columns, horizontalGap, verticalGap, itemSpacing);
		
		return layout;
	}
	
	public ColumnLayout defaultLayout()
	{
		int columns = 10;
		FloatValue horizontalGap = new FloatValue(72.0F);
		FloatValue verticalGap = new FloatValue(72.0F);
		FloatValue itemSpacing = new FloatValue(72.0F);

		layout = new ColumnLayout(columns, horizontalGap, verticalGap, itemSpacing);
		
		return layout;
	}
	
}
