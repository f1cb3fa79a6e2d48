package portal;

import java.util.ArrayList;
import java.util.List;

/**
 * A weather reply: the place (city and country), its date and time, the season, the temperature
 * unit and the days of the forecast as ResponseItems, the current conditions first.
 */
public class ContentGroup
{
	private String label;
	private String uri;
	private String imageUri;
	private String summary;
	private String category;
	private List items = new ArrayList();

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setUri(String uri)
	{
		this.uri = uri;
	}

	public void setImageUri(String imageUri)
	{
		this.imageUri = imageUri;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void addItem(ResponseItem item)
	{
		items.add(item);
	}

	public List getItems()
	{
		return items;
	}
}
