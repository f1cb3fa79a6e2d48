/*
 * Requests a MediaFeed Get and returns the reply as a StreamInfo. openStream and
 * openStreamWithMode both go through openFeed. openFeed stores its arguments in fields, calls
 * execute with a new StreamInfo and returns it. handleTimeout turns those fields into the XML
 * body.
 */
package portal;

/**
 * Request arguments are kept in fields because handleTimeout builds the XML body from them. Each
 * call overwrites the fields, so one instance serves one request at a time: the download thread,
 * the streaming and a download's first ask share it.
 */
public class MediaFeedRequest extends FeatureDataRequest implements StreamOpener
{
	private MediaFeedGuide feedInfo;
	private PlaybackSession guideInfo;
	private PlaybackOptions resolutionPreference;
	private long readRate;
	private long writeRate;
	private long freeSpace;
	private String audioLanguage;
	private String subtitleLanguage;
	private int streamOffset;
	private boolean resend;

	public MediaFeedRequest(String name, Startable parentStartable)
	{
		super(name, parentStartable);
	}

	public StreamResponse openStream(MediaFeedGuide feedInfo, PlaybackSession guideInfo, PlaybackOptions resolutionPreference, long readRate, long writeRate, long freeSpace, String audioLanguage, String subtitleLanguage) throws Exception
	{
		// -1 and false leave the streamOffset and resend attributes out of the body.
		return openFeed(feedInfo, guideInfo, resolutionPreference, readRate, writeRate, freeSpace, audioLanguage, subtitleLanguage, -1, false);
	}

	public StreamResponse openStreamWithMode(MediaFeedGuide feedInfo, PlaybackSession guideInfo, PlaybackOptions resolutionPreference, long readRate, long writeRate, long freeSpace, String audioLanguage, String subtitleLanguage, int streamOffset) throws Exception
	{
		// resend is true here, so the body carries the given streamOffset and resend="true".
		return openFeed(feedInfo, guideInfo, resolutionPreference, readRate, writeRate, freeSpace, audioLanguage, subtitleLanguage, streamOffset, true);
	}
	
	/**
	 * synchronized holds one lock across storing the arguments and execute, so two callers cannot
	 * mix their arguments in one body.
	 */
	public synchronized StreamResponse openFeed(MediaFeedGuide feedInfo, PlaybackSession guideInfo, PlaybackOptions resolutionPreference, long readRate, long writeRate, long freeSpace, String audioLanguage, String subtitleLanguage, int streamOffset, boolean resend) throws Exception
	{
		this.feedInfo = feedInfo;
		this.guideInfo = guideInfo;
		this.resolutionPreference = resolutionPreference;
		this.readRate = readRate;
		this.writeRate = writeRate;
		this.freeSpace = freeSpace;
		this.audioLanguage = audioLanguage;
		this.subtitleLanguage = subtitleLanguage;
		this.streamOffset = streamOffset;
		this.resend = resend;

		StreamInfo streamInfo = new StreamInfo();
		execute(streamInfo);
		return streamInfo;
	}

	public void handleTimeout()
	{
		// feedInfo and guideInfo are dereferenced without checks and must be non-null; the
		// remaining arguments may be null or empty.
		requestBody.append("<feature type=\"MediaFeed\" typeId=\"28\" action=\"Get\">");
		requestBody.append("<mfeed id=\"").append(feedInfo.getName()).append("\" ");
		requestBody.append("type=\"BDLCTrailers2\" ");
		
		// Without preferences neither resolution attribute is written; a null protection omits
		// resolution, and desiredResolution="max" appears only when isBufferFirst is true.
		if(resolutionPreference != null)
		{
			if(resolutionPreference.getProtection() != null)
			{
				requestBody.append("resolution=\"").append(resolutionPreference.getProtection()).append("\" ");
			}
			
			if(resolutionPreference.isBufferFirst())
			{
				requestBody.append("desiredResolution=\"").append("max").append("\" ");
			}
		}
		
		requestBody.append("streamReturned=\"false\">");
		requestBody.append("<metrics>");
		requestBody.append("<readRate>").append(readRate).append("</readRate>"); 
		requestBody.append("<writeRate>").append(writeRate).append("</writeRate>");
		requestBody.append("<freeSpace>").append(freeSpace).append("</freeSpace>");
		requestBody.append("</metrics>");
		
		// Each guide attribute begins with the quote that closes the previous value, and the final
		// "/> closes the last, so a new attribute must follow that pattern. Example: version U,
		// offset 5 and audio "en" give <guide version="U" guideOffset="5" audioLanguage="en"/>.
		requestBody.append("<guide version=\"").append(feedInfo.getUri()); 
		requestBody.append("\" guideOffset=\"").append(guideInfo.getPosition());
		// Null and empty languages are treated alike and omitted.
		if(audioLanguage != null && audioLanguage.length() > 0)
		{
			requestBody.append("\" audioLanguage=\"").append(audioLanguage);
		}
		if(subtitleLanguage != null && subtitleLanguage.length() > 0)
		{
			requestBody.append("\" subtitleLanguage=\"").append(subtitleLanguage);
		}
		if(resend)
		{
			requestBody.append("\" streamOffset=\"").append(streamOffset);
			requestBody.append("\" resend=\"").append(resend);
		}
		requestBody.append("\"/></mfeed>");
	}
}
