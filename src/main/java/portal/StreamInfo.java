/*
 * Gathers attributes of the adSlot, guide and adaptive elements of a feed response into fields
 * after the base StatusParser has handled each one. It exposes them through StreamResponse getters
 * whose names differ from the fields. currentTag, the element being parsed, decides which field a
 * key fills. Keys are matched case-sensitively and unknown ones are ignored.
 */
package portal;

public class StreamInfo extends StatusParser implements StreamResponse
{
	//Fields in the <adSlot> section
	private String adSlotId;
	private String adSlotType;
	private boolean startOfContent;
	
	//Fields in the <guide>
	private int guideOffset;
	private int streamOffset;
	private String version;
	private String audioLanguage = "";
	private String subtitleLanguage;
	private int playList;


	//Fields in the <adaptive>
	private long upperReadRate;
	private long upperWriteRate;
	private long lowerReadRate;
	private long lowerWriteRate;


	public void setAttribute(String key, String value) throws Exception 
	{
		// The base class sees the attribute first; currentTag comes from it and must be non-null
		// here.
		super.setAttribute(key, value);

		if (currentTag.equals("adSlot"))
		{
			if (key.equals("id"))
			{
				adSlotId = value;
			}
			else if (key.equals("type"))
			{
				adSlotType = value;
			}
			else if (key.equals("startOfContent"))
			{
				startOfContent = ValueParser.parseBooleanOrDefault(value, false);
			}
		}
		else if (currentTag.equals("guide"))
		{
			if (key.equals("guideOffset"))
			{
				// -1 is the fallback handed to ValueParser for the numeric guide fields, which
				// hold 0 until their attribute is seen.
				guideOffset = ValueParser.parseIntOrDefault(value, -1);
			}
			else if (key.equals("streamOffset"))
			{
				streamOffset = ValueParser.parseIntOrDefault(value, -1);
			}
			else if (key.equals("version"))
			{
				version = value;
			}
			else if (key.equals("audioLanguage"))
			{
				audioLanguage = value;
			}
			else if (key.equals("subtitleLanguage"))
			{
				subtitleLanguage = value;
			}
			else if (key.equals("playList"))
			{
				playList = ValueParser.parseIntOrDefault(value, -1);
			}
		}
		else if(currentTag.equals("adaptive"))
		{
			if(key.equals("upperReadRate"))
			{
				// The rates use 0 as the fallback, the same value they hold when the attribute
				// never appears.
				upperReadRate  = ValueParser.parseLongOrDefault(value, 0L); 
			}
			else if (key.equals("upperWriteRate"))
			{
				upperWriteRate  = ValueParser.parseLongOrDefault(value, 0L); 
			}
			else if (key.equals("lowerReadRate"))
			{
				lowerReadRate  = ValueParser.parseLongOrDefault(value, 0L); 
			}
			else if (key.equals("lowerWriteRate"))
			{
				lowerWriteRate  = ValueParser.parseLongOrDefault(value, 0L); 
			}
		}
	}

	/**
	 * getChannel returns guideOffset, getSize streamOffset, getStart and getEnd the upper read and
	 * write rates, getPosition and getLength the lower ones, and getKind playList.
	 */
	public int getChannel()
	{
		return guideOffset;
	}

	public int getSize()
	{
		return streamOffset;
	}

	public long getStart() {
		return upperReadRate;
	}

	public long getEnd() {
		return upperWriteRate;
	}

	public long getPosition() {
		return lowerReadRate;
	}

	public long getLength() {
		return lowerWriteRate;
	}
	public String getName() {
		// Example: playList 3, audioLanguage "en" and no subtitleLanguage give "3:en:null"; with
		// no audioLanguage either, the result is "3::null", since audioLanguage starts as "" and
		// subtitleLanguage starts null.
		StringBuffer sb = new StringBuffer();
		sb.append(playList).append(":")
		  .append(audioLanguage).append(":")
		  .append(subtitleLanguage);
		
		return sb.toString(); //<playList>:<audioLanguage>:<subtitleLanguage>
	}

	public int getKind() {
		return playList;
	}

}
