/*
 * Collects the text of every "host" element, matched without regard to case, into a list in the
 * order received; attributes are ignored and the status getters return fixed values.
 */
package portal;

import java.util.ArrayList;

public class HostListParser extends StatusParser
{
	private String currentKey;
	private ArrayList hosts;

	public HostListParser()
	{
		hosts = new ArrayList();
	}

	public void setCurrentTag(String tag)
	{
		currentKey = tag;
	}

	public void setStatusText(String value)
	{
		// setCurrentTag must run before the first setStatusText, since currentKey is null until
		// then.
		if (currentKey.equalsIgnoreCase("host"))
		{
			hosts.add(value);
		}
	}
	
	public void setAttribute(String key, String value)
	{
	}


	public int getId()
	{
		return 0;
	}

	public String getStatusText() 
	{
		return "";
	}

	public String getType() 
	{
		return "";
	}

	public ArrayList getHosts() 
	{
		return hosts;
	}
}
