/*
 * Saves the last channel and title ids in a Properties object, written to a per-disc file in
 * persistent storage. load reads that file back, and the find methods match the saved ids,
 * ignoring case, against the host's catalog. The host is cast both to XletApplication, for the
 * path, and to Application, for the catalog.
 */
package portal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Properties;

import org.bluray.ti.DiscManager;

/**
 * Persists the last selected channel and title so playback can be resumed.
 */
public class ResumeStore {
	protected Properties properties;
	protected PortalApplication host;
	
	public ResumeStore(PortalApplication host) {
	    this.host = host;
	    properties = new Properties();
	}
	
	/**
	 * Path form: persistent root, organization id, application id, then the current disc id plus
	 * ".prs", joined by the file separator.
	 */
	protected String getStoragePath() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(System.getProperty("dvb.persistent.root")).append(File.separator);    // Persistent root
		buffer.append(((XletApplication)host).getContext().getXletProperty("dvb.org.id")).append(File.separator);		// Organization ID
		buffer.append(((XletApplication)host).getContext().getXletProperty("dvb.app.id")).append(File.separator);    // Application ID		
		buffer.append(DiscManager.getDiscManager().getCurrentDisc().getId()).append(".prs");
	
		return buffer.toString();
	}
	
	protected void setChannel(String value){
		properties.setProperty("CHANNEL",value);
	}
	
	protected void setTitle(String value){
		properties.setProperty("TITLE",value);		
	}
	
	/**
	 * Gives the catalog position of the saved channel id, or -1 when none was saved or none
	 * matches.
	 */
	public int findChannelIndex() {	
		String lastChannelId = properties.getProperty("CHANNEL");
		
		if (null == lastChannelId) return -1;
		
		int count = ((Application)host).getCatalog().getTitleCount();    // Channel count
		
		for (int i = 0; i < count; i++) {
			if (lastChannelId.equalsIgnoreCase(((Application)host).getCatalog().getChannelId(i))) return i;    
		}

		return -1;
	}
	
	/**
	 * Leaves the saved channel selected in the catalog, also when no title was saved, or resets the
	 * selection to channel 0 when the saved title is not found.
	 */
	public int findTitleIndex() {
	    int channelIndex = findChannelIndex();
	    if (channelIndex == -1) return -1;

		String lastTitleId = properties.getProperty("TITLE");
		
		((Application)host).getCatalog().loadTitleSafely(channelIndex);
		if (lastTitleId == null) return -1;
		int count = ((Application)host).getCatalog().getTotalContentCount();    // Title Count
		
		for (int i = 0; i < count; i++) {
		    if (lastTitleId.equalsIgnoreCase(((Application)host).getCatalog().getTitleId(i))){
		        return i;
		    }
		}
		
		((Application)host).getCatalog().loadTitleSafely(0);
		return -1;
	}
	
	public void save(String channelId, String titleId){
		setChannel(channelId);
		setTitle(titleId);
		
		File file = new File(getStoragePath());
		// Parent directories are created first, since FileOutputStream does not create them.
		file.getParentFile().mkdirs();
		
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Writes both keys with an empty header comment; a failure to open the file is only
			// logged.
			properties.save(out, "");
		} catch (FileNotFoundException e) {
			AppLog.logWithException("resume.save FileNotFoundException",e, 4);
		}finally{
			try {
				if(out != null){
					out.flush();
					out.close();	
				}
			} catch (Exception e) {
				AppLog.logWithException("resume.save exception ",e, 3);
			}
		}
		
	}
	
	/**
	 * A missing or unreadable file is only logged; values already held remain, and keys read from
	 * the file overwrite them.
	 */
	public void load(){
	    AppLog.log("loadResume()", 1);
		File file = new File(getStoragePath());
		
		try {
			FileInputStream in = new FileInputStream(file);
			properties.load(in);
		} catch (Exception e) {
		    AppLog.logWithException("loadResume() Exception", e, 4);
		}
	}
}
