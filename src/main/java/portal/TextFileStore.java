/*
 * Wraps one text file in a directory for UTF-8 line output: openWriter must run before writeLine,
 * and closeWriter flushes and releases the writer. The static readPlaylist parses a key=value
 * playlist file into PlaylistData, where a numChunks line is followed by that many chunk lines.
 */
package portal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class TextFileStore {

	protected File directory;
	protected File file;
	private BufferedWriter writer;

	public TextFileStore( final File dir, final String fileName ) {
		this.directory = dir;
		this.file = new File(dir,fileName);
	}

	/**
	 * Empties rather than removes: an existing file is deleted and recreated empty, while a
	 * missing file stays missing. Errors are only logged.
	 */
	public void deleteFile() {
		try {
			if (this.file.exists()) {
				this.file.delete();
				this.file.createNewFile();
			}
		} catch (final Exception e) {
			Log.logThrowable( e );
		}
	}

	public void openWriter() {
		try {
			// Opens in append mode, so existing lines are kept. The writer stays null until this
			// succeeds.
			final FileOutputStream fos = new FileOutputStream( this.file.getAbsolutePath(), true );
			final OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			this.writer = new BufferedWriter(osw);
		} catch (final Exception e) {
			Log.logThrowable( e );
		}
	}

	public void writeLine( final String message ) {
		this.writeLine( message, false );
	}

	/**
	 * With skipFlush true, text stays buffered until a later flush or closeWriter. IOExceptions
	 * are logged and not rethrown.
	 */
	public void writeLine( final String message, boolean skipFlush ) {
		try {
			Log.logMessage("Writing line: ", message, 400);
			this.writer.write( message );
			this.writer.newLine();
			if( ! skipFlush ) {
				this.writer.flush();
			}
		} catch (final IOException e) {
			Log.logThrowable( e );
		}
	}

	public void closeWriter() {
		try {
			if (this.writer != null) {
				this.writer.flush();
				this.writer.close();
				// Clearing the writer makes a second closeWriter call do nothing.
				this.writer = null;
			}
		} catch (final Exception e) {
			Log.logThrowable( e );
		}
	}

	public static PlaylistData readPlaylist( File dir, ContentRecord spec ) throws Exception {
		return readPlaylist( dir, spec.getPlaylistId(), spec.getId() );
	}

	public static PlaylistData readPlaylist( File dir, final String playlistFileName, final String url ) throws Exception {
		File file = new File(dir, playlistFileName);
		// A missing or empty file yields null; otherwise a PlaylistData is returned even if no key
		// matched.
		if ( !file.exists() || file.length() == 0) {
			return null;
		}

		PlaylistData playlist = new PlaylistData();

		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		try {
			fis = new FileInputStream(file);
			isr = new InputStreamReader(fis, "UTF-8");
			br = new BufferedReader(isr);

			String line = null;
			while ((line = br.readLine()) != null) {

				// Keys match by prefix; unknown lines are ignored and a repeated key overwrites
				// the earlier value. Unparsable numbers fall back to 0, or to -1 for streamOffset,
				// loopPlayItem and loopDurationNanos.
				if (line.startsWith("playlistId=")) {
					playlist.setPlaylistId( ValueParser.parseIntOrDefault( line.substring( "playlistId=".length()), 0 ) );
				} else if (line.startsWith("resolution=")) {
					playlist.setResolution( line.substring( "resolution=".length()) );
				} else if (line.startsWith("duration=")) {
					playlist.setDuration( ValueParser.parseLongOrDefault( line.substring( "duration=".length()), 0L ) );
				} else if (line.startsWith("partitionKey=")) {
					playlist.setPartitionKey( line.substring( "partitionKey=".length()) );
				} else if (line.startsWith("streamOffset=")) {
					playlist.setStreamOffset( ValueParser.parseIntOrDefault( line.substring( "streamOffset=".length()), -1 ) );
				} else if (line.startsWith("userOps=")) {
					playlist.setUserOps( ValueParser.parseIntOrDefault( line.substring( "userOps=".length()), 0 ) );
				} else if (line.startsWith("loopPlayItem=")) {
					playlist.setLoopPlayItem( ValueParser.parseIntOrDefault( line.substring( "loopPlayItem=".length()), -1 ) );
				} else if (line.startsWith("loopDurationNanos=")) {
					playlist.setLoopDurationNanos( ValueParser.parseLongOrDefault( line.substring( "loopDurationNanos=".length()), -1L ));
				} else if (line.startsWith("numChunks=")) {
					final int numChunks = ValueParser.parseIntOrDefault( line.substring( "numChunks=".length()), 0 );
					playlist.setNumChunks(numChunks);
					// Consumes the next numChunks lines directly, so the outer loop never sees
					// them; at end of file the remaining reads return null and are skipped.
					for( int i = 0; i < numChunks; ++i ) {
						String chunkName = br.readLine();
						if( chunkName != null ) {
							// Chunk line format is path=location?duration:
							// "p/00012.abc=c.bin?3000" gives path p/00012.abc, location c.bin and
							// duration 3000. Without '?', duration is 0 and location runs to the
							// line's end. A line with no '=' throws, as does a non-numeric
							// duration.
							int dividerPos = chunkName.indexOf("=");
							int durPos = chunkName.indexOf('?');
							long duration = 0;
							if( durPos != -1 ) {
								duration = Long.parseLong( chunkName.substring( durPos + 1 ) );
							} else {
								durPos = chunkName.length();
							}
							ChunkEntry chunk = new ChunkEntry();
							chunk.setUrl( url );
							chunk.setReady( true );
							chunk.setPath(  chunkName.substring( 0, dividerPos ) );
							File tempFile = new File( chunk.getMimeType() );
							file = new File( chunkName.substring( dividerPos + 1, durPos ) );
							// A relative location is placed under dir in a folder named after the
							// parent of the getMimeType() path, which must have a parent.
							if ( !file.isAbsolute() ) {
								// resolve a relative chunk location under dir
								File cacheDir = new File( dir, tempFile.getParentFile().getName() );
								file = new File( cacheDir, file.getName() );
							}
							chunk.setFile(  file );
							chunk.setLabel( parseChunkOrder( tempFile ) );
							chunk.setLength( duration );
							// Order is the 1-based position in the chunk list, separate from the
							// label taken from the file name.
							chunk.setOrder( i + 1 );
							playlist.addChunk(chunk);
						}
					}
				}
			}
		} finally {
			// Closing in finally releases the file even when parsing throws.
			if( br != null ) {
				br.close();
			}
			if( fis != null ) {
				fis.close();
			}
		}

		return playlist;
	}

	/**
	 * Strips leading zeros and the last four characters: "00012.abc" has length 9, so substring(3,
	 * 5) gives "12". A name made only of zeros throws StringIndexOutOfBoundsException.
	 */
	private static String parseChunkOrder(File file) {
		final String name = file.getName();
		int i = 0;
		while (name.charAt(i) == '0') {
			i++;
		}
		return name.substring(i, name.length() - 4);
	}

}
