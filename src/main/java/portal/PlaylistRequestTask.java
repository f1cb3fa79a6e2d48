package portal;

import java.io.File;

/**
 * Requests playlists from the playback source and adapts playback to them.
 */
public class PlaylistRequestTask extends Task {
  /** Chooses between bitrates. */
  private BitrateSelector bitrateSelector;
  
  /** The currently rendering playlist. */
  protected StreamResponse currentPlaylist;

  /**
   * Constructs a PlaylistRequestTask.
   * @param newspaper The playback controller for this task.
   * @param source Provides the playlists.
   * @param workingDir The working directory.
   * @param headline The playback segment.
   */
  public PlaylistRequestTask(StreamingController newspaper, PlaybackSource source, File workingDir, PlaybackSegment headline) {
    super(newspaper, source, workingDir, headline);
    // The selector works on the same controller as this task.
    this.bitrateSelector = new BitrateSelector(newspaper);
  }

  /**
   * Gets the current playback content.
   * @return The current playback content.
   */
  public PlaybackSession getCurrentContent() {
    return getSegment().getStream();
  }

  /** Starts the loading/rendering process for the current content. */
  public Object execute() throws Throwable {
    startPlayback(getCurrentContent());
    return null;
  }
  
  /**
   * Decides if we should change bitrates.
   * @param position The current stream position.
   * @param target The download progress state.
   * @return <code>true</code> if the bitrate should change.
   */
  protected boolean isDownloadNeeded(PlaylistItem position, ProgressState target) {
    return bitrateSelector.shouldChangeBitrate(position, target);
  }

  /**
   * Requests a playlist from the playback source.
   * @param position The current stream position, used when adapting.
   * @param target Download progress state, providing start and end when adapting.
   * @param isAdaption Whether we are altering the playlist after playback has started.
   */
  protected StreamResponse fetchChunk(PlaylistItem position, ProgressState target, boolean isAdaption) throws Throwable {
    // Adapting needs both a position and a target. Otherwise the request uses the originally
    // requested start and end times.
    if (isAdaption && position != null && target != null) {
      // Use the target's start and end and the current offset.
      return getSource().requestPlaylistAt(getContentSource(), getCurrentContent(), getOptions(), target.getReadRate(), target.getWriteRate(), getRequest().getDiscId(), getRequest().getOrganizationId(), position.getStreamOffset());
    } else {
      // Use the requested start and end times.
      return getSource().requestPlaylist(getContentSource(), getCurrentContent(), getOptions(), getRequest().getStartTime(), getRequest().getEndTime(), getRequest().getDiscId(), getRequest().getOrganizationId());
    }
  }
  
  protected void onChunkReceived(StreamResponse playlist) throws Throwable {
    // A response that switches to a different playlist kind is ignored.
    if (currentPlaylist != null && currentPlaylist.getKind() != playlist.getKind()) {
      Log.logAt("***** server is trying to switch playlists, ignoring response! from: " + currentPlaylist.getKind() + " to: " + playlist.getKind(), 400);
      return;
    }
    // The position is taken before the playlist is replaced, so the old and new offsets can be
    // compared.
    PlaylistItem last = getCurrentPosition();
    currentPlaylist = playlist;
    PlaylistItem now = getCurrentContent().openStream(currentPlaylist.getName(), currentPlaylist.getSize());
    // Only move when the new stream starts at a different offset.
    if (last.getStreamOffset() == now.getStreamOffset()) {
      Log.logAt("*** Old Offset: " + last.getStreamOffset() + " New Offset: " + now.getStreamOffset() + " Ignoring server response.", 400);
      return;
    } else {
      Log.logAt("*** Adapting from offset: " + last.getStreamOffset() + " to offset: " + now.getStreamOffset(), 400);
      seekTo(now);
    }
  }

  /**
   * Requests the initial playlist and starts playback.
   * @param content The content to play.
   */
  public void startPlayback(PlaybackSession content) throws Throwable {
    // The first request is never an adaption.
    currentPlaylist = fetchChunk(null, null, false);
    // Bitrates are updated from the playlist before its stream is opened.
    setPlaylist(currentPlaylist);
    PlaylistItem startPosition = getCurrentContent().openStream(currentPlaylist.getName(), currentPlaylist.getSize());
    // The content update goes out before playback starts at the opened position.
    sendContentUpdate(content, startPosition.getResolution());
    startAt(startPosition);
  }

  /**
   * Changes the current playlist.
   */
  public void setPlaylist(StreamResponse playlist) {
    bitrateSelector.updateRates(playlist);
  }

  /**
   * For seekable content, opens a chunk at the given resolution and sets it on the segment.
   */
  public void sendContentUpdate(PlaybackSession content, Resolution resolution) throws Throwable {
    // Non-seekable content gets no marker.
    if (content.isSeekable()) {
      Marker marker = content.openChunk(resolution);
      getSegment().setListener(marker);
    }
  }
}
