/*
 * Stores playback metrics as two long values in a properties file: loading puts the read and write
 * rates into a new PlaybackTimers, saving writes them back.
 */
package portal;

import javax.tv.xlet.XletContext;

public class MetricsStore extends PropertiesStore {

	public MetricsStore( final XletContext context, final String fileName ) {
		super(context, fileName);
	}

	public PlaybackTimers loadMetrics() {
		Log.logAt("*** loading metrics from: " + this.file.getAbsolutePath(), 400);
		PlaybackTimers t = new PlaybackTimers();
		t.addToFirst(this.getLong("averageReadRate"));
		t.addToSecond(this.getLong("averageWriteRate"));
		return t;
	}

	public void saveMetrics( final PlaybackTimers t ) {
		Log.logAt("*** saving metrics to: " + this.file.getAbsolutePath(), 400);
		this.setValue("averageReadRate", String.valueOf(t.getFirstValue()) );
		this.setValue("averageWriteRate", String.valueOf(t.getSecondValue()) );
		// Both values are set before the single save, so one write stores both.
		this.save();
	}
	
}
