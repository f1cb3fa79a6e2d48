package portal;

import java.io.File;

/**
 * Interacts with portal.
 */
public class FeedManager implements StreamingPlaybackListener {
    /** Holds reference to video playback. */
    protected PlaybackInterface playback;
    /** A resume point chosen while the stream's ad plays: the item is sought there when it plays. */
    private long resumeAfterAd;
    /** Holds reference to application. */
    protected PortalApplication application;
    /**
     * The feed name as passed to the constructor, also handed to ContentBrowser.
     */
    protected String name;
    private int selectedIndex = -1;

    public FeedManager(PortalApplication application, Object dirtyRegionManager, String path,
                       String feedName, String persistedUsername, String persistedPassword, String clientId,
                       String clientSecret) {
        this.application = application;
        name = feedName;
        playback = new ContentBrowser(application, feedName, new File(path), persistedUsername, persistedPassword,
                clientId, clientSecret);
        // Registers this manager so playback callbacks such as onError reach it.
        playback.setListener(this);
    }

    public PlaybackInterface getSource() {
        return playback;
    }

    /**
     * Closes feed manager.
     */
    public void close() {
        // After close, playback is null. A second close does nothing, but other methods that use
        // playback throw NullPointerException.
        if (playback != null) {
            playback.resume();
            playback = null;
        }
    }

    /**
     * Gets the name of this feed.
     */
    public String getName() {
        return name;
    }

    /**
     * Initiates the load of all feed titles.
     */
    public void loadTitles2() throws Exception {
        // Titles are scanned only after start. The loop bound is the same value getTitleCount
        // returns.
        playback.start();

        // Find the index of the category "MY STUFF".
        for (int i = 0; i < playback.getCurrentIndex(); i++) {
            if ("MY STUFF".equals(playback.getTitle(i))) {
                // The first title equal to "MY STUFF" wins. With no match, selectedIndex stays -1.
                selectedIndex = i;
                break;
            }
        }
    }

    public String getChannelName(int i) {
        String name = playback.getTitle(i);
        // A null title throws NullPointerException here. Only the exact text "MY STUFF" is
        // replaced by its translation.
        if (name.equals("MY STUFF")) {
            name = TranslationManager.getInstance().getString("MY_STUFF_CHANNEL_NAME");
        }
        return name;
    }

    /** Gets the catalog id of the category at the given index. */
    public String getChannelId(int i) {
        return playback.getChannelId(i);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTitleCount() {
        return playback.getCurrentIndex();
    }

    public int getActiveTitleIndex() {
        return playback.getActiveTitleIndex();
    }

    /**
     * Initiates the asynchronous load of the content for the given title.
     */
    public void loadTitle(int i) throws Exception {
        playback.deleteItem(i);
    }

    /**
     * Initiates the asynchronous load of the content for the given title.
     */
    public void loadTitleSafely(int i) {
        try {
            loadTitle(i);
        } catch (Throwable t) {
            // Errors are logged and passed to the application, not thrown, so callers get no
            // failure signal.
            AppLog.logWithException("FeedManager loadTitles() exception: ", t, 5);
            ((Application) application).handleError(t);
        }
    }

    public String getTitleName(int i) {
        String name = playback.getName(i);
        // Same null rule as getChannelName. Only the exact text "DOWNLOADS" is translated.
        if (name.equals("DOWNLOADS")) {
            name = TranslationManager.getInstance().getString("DOWNLOADS_TITLE");
        }
        return name;
    }

    /** Gets the catalog id of the title at the given index in the loaded category. */
    public String getTitleId(int i) {
        return playback.getTitleId(i);
    }

    public String getTitleDetail(int i) {
        return playback.getDescription(i);
    }

    public String getTitleInfo(int i) {
        return playback.getIcon(i);
    }

    public String getTitleThumbnail(int i) {
        return playback.getLabel(i);
    }

    /** Gets total content count in portal: movies + shows + season + episodes. */
    public int getTotalItems() {
        return playback.getTotalItems();
    }

    /** Selects a category at the given index. **/
    public void loadContentForTitle2(int index) {
        try {
            playback.selectItemAt(index);
        } catch (Throwable t) {
            AppLog.logWithException("FeedManager loadContentForTitle() Exception: ", t, 4);
            ((Application) application).handleError(t);
        }
    }

    public String getContentName(int i) {
        return playback.getDate(i);
    }

    public String getContentDetail(int i) {
        return playback.getDetail(i);
    }

    public String getContentRuntime(int i) {
        return formatRuntime(playback.getRating(i));
    }

    /**
     * Formats runtime to 00:00 if < hour, 00:00:00 if > hour.
     *
     * @param s
     *          runtime in seconds
     *
     * @return Returns formatted string.
     */
    private String formatRuntime(float s) {
        StringBuffer b = new StringBuffer(TranslationManager.getInstance().getString("RUNTIME"));

        // Fractions of a second are dropped. Example: 3725.9 s gives m=62 and sec=5, then h=1 and
        // m=2, printing "01:02:05" after the RUNTIME text.
        int m = (int) (s / 60f);
        int sec = (int) (s % 60f);

        int h = 0;

        // The test is strictly greater. Exactly 60 minutes (3600 s) prints as "60:00", while 61
        // minutes prints as "01:01:00".
        if (m > 60) {
            h = m / 60;
            m = m % 60;
        }

        // Each field is zero-padded to two digits. Hour counts of 100 or more print in full.
        if (h > 0) {
            if (h < 10) {
                b.append("0");
            }
            b.append(h);
            b.append(":");
        }

        if (m < 10) {
            b.append("0");
        }
        b.append(m);
        b.append(":");

        if (sec < 10) {
            b.append("0");
        }
        b.append(sec);
        return b.toString();
    }

    /** Gets image URL. */
    public String getContentImage(int i) {
        return playback.getSubtitle(i);
    }

    public int getTotalContentCount() {
        return playback.getCount();
    }

    /**
     * Gets content duration.
     */
    public int getContentDuration(int i) {
        // The cast truncates toward zero, so 125.9 becomes 125.
        return (int) playback.getRating(i);
    }

    /**
     * Gets list of all titles for this feed.
     */
    public String[] getTitleNames() {
        return playback.getAllNames();
    }

    /**
     * Finds and returns Ranges objects list fro given key.
     */
    public RangeState getContentList(String key) {
        try {
            return playback.findEntry(key);
        } catch (Throwable t) {
            ((Application) application).handleError(t);
            // Any failure yields an empty RangeState, so this path never returns null.
            return new RangeState();
        }
    }

    /**
     * Returns boolean indicating whether content at given position is available (ie. not on disk).
     */
    public boolean isContentAvailable(int i) {
        return !playback.isPlayable(i) && !playback.isDownloaded(i);
    }

    /**
     * Queues the item for download; an error, such as the server having no stream for it, is
     * passed to the application.
     */
    public void startDownload(int index) {
        try {
            playback.hideItem(index);
            refresh();
        } catch (Throwable t) {
            AppLog.logWithException("FeedManager startDownload() exception: ", t, 4);
            ((Application) application).handleError(t);
        }
    }

    public void refreshContent() {
        playback.refresh();
    }

    public void resumeDownload(int index) {
        // Calls to native to resume given content id.
        playback.showItem(index);
        refresh();
    }

    public boolean isDownloadInProgress(int index) {
        return playback.isDownloaded(index);
    }

    public void cancelDownload(int index) {
        AppLog.log("canceling download...", 2);
        playback.cancelDownload(index);
        AppLog.log("done canceling download!", 2);
    }

    public void removeDownload(int index) {
        playback.cancelDownload(index);
    }

    /**
     * Resets feed. Used to release memory on exit.
     */
    public void release() {
        // Where the stream stopped is its item's resume point.
        Application.resumeTime = PlaybackManager.getMediaTime();
        playback.setListener(null);
        playback.reset();
    }

    /**
     * Returns number of downloaded shows
     *
     * @return Returns number of downloads
     */
    public int getDownloadCount() {
        return playback.getDownloadCount();
    }

    /**
     * Returns available space in GB for downloads
     *
     * @return Returns allocated storage space in GB.
     */
    public int getAvailableSpace() {
        return playback.getFocus();
    }

    /**
     * Returns remaining space in GB for downloads
     *
     * @return remaining space in GB for downloads
     */
    public int getRemainingSpace() {
        return playback.getMode();
    }

    /**
     * Returns the share (%) of the storage that other content than the downloads takes.
     */
    public int getOtherSpace() {
        return playback.getSize();
    }

    /**
     * Deletes every download with its files.
     */
    public void deleteAllDownloads() {
        playback.deleteAllDownloads();
    }

    /**
     * Gets download state (DOWNLOADED, PAUSED, INCOMPLETE, etc)
     *
     * @param i
     *          download index in list.
     *
     * @return Returns int download state.
     */
    public int getDownloadState(int i) {
        return playback.getOrder(i);
    }

    public boolean isPlayable(int i) {
        return !playback.isHidden(i);
    }

    /**
     * Returns true if the content at given index is downloaded and available to the user.
     *
     * @param i
     *          index of item whose availability state is to be checked.
     *
     * @return Returns true if the content is downloaded.
     */
    public boolean isDownloaded(int i) {
        return playback.isPlayable(i);
    }

    /**
     * Refresh's disk states, and downloads lists, etc, so that states can be set.
     */
    public void refresh() {
        playback.pause();
    }

    /**
     * Returns parent index for child node in hierarchy. Returns -1 if item has no parent.
     *
     * @param i
     *          item index.
     *
     * @return Returns parent item index.
     */
    public int getParentIndex(int i) {
        return -1;
    }

    /**
     * Returns the default selected index.
     *
     * @return Returns selected index.
     */
    public int getDefaultIndex() {
        return -1;
    }

    /**
     * Returns true if this item can be selected
     *
     * @return Returns true if item can be selected.
     */
    public boolean isSelectable(int i) {
        return playback.isSelectable(i);
    }

    /**
     * Starts playback of the item at the given index.
     */
    public void startPlayback(int index) {
        try {
            playback.playItem(index);
        } catch (Exception ex) {
            AppLog.logException(getClass(), ex, 4);
            // onDuration is empty in this class, so this call only has an effect in a subclass
            // that overrides it.
            onDuration(0L);
        }
    }

    /**
     * Streams given show by id.
     *
     * @param itemQuality
     *          id of show to stream.
     */
    public void startStream(int itemQuality) throws Exception {
        AppLog.log("Calling portal.stream", 1);
        playback.stopItem(itemQuality);
    }

    /**
     * Seeks media to given time in seconds.
     *
     * @param ms
     *          videoTime in seconds.
     */
    public void seek(long ms) {
        playback.seekTo(ms);
    }

    /** Plays the stream from the resume point; during its ad, the item from there once it plays. */
    public void resumeAt(long ms) {
        if (playback.isAdPlaying()) {
            resumeAfterAd = ms;
        } else {
            seek(ms);
        }
    }

    /**
     * Returns true if Graphics is ready to query for information.
     *
     * @return True if ready.
     */
    public boolean isReady() {
        return playback.isReady();
    }

    /**
     * Maps given remote control key to tuner volume key code.
     * <p>
     * See mapKeyCode function for the volume controller values.
     */
    public void handleRemoteKey(SortState key) {
        try {
            // A null key throws here and is logged by the catch below instead of reaching the
            // caller.
            int assetName = mapKeyCode(key);
            playback.setVolume(assetName);
        } catch (Exception ex) {
            // Most likely an invalid key value.
            AppLog.logException(getClass(), ex, 4);
        }
    }

    /**
     * Maps a remote key's type and direction to a volume controller code; unknown types map to 0.
     */
    public int mapKeyCode(SortState key) {
        int code = 0;
        // Direction 0 picks the first code and any other direction the second, so type 1 with
        // direction 0 gives 4. Types other than 0, 1 and 2 give 0.
        switch (key.getType()) {
            case 0:
            {
                code = key.getDirection() == 0 ? 6 : 5;
                break;
            }
            case 1:
            {
                code = key.getDirection() == 0 ? 4 : 3;
                break;
            }
            case 2:
            {
                code = key.getDirection() == 0 ? 1 : 2;
                break;
            }
        }
        return code;
    }

    /**
     * Sets output mode. This is used when user toggles 2D/3D.
     *
     * @param mode
     *          video output mode.
     */
    public void setOutputMode(int mode) {
        AppSettings.getInstance().setOutputMode(mode, true);
    }

    /**
     * Instruct native to start playing video.
     */
    public void play() {
        AppSettings.getInstance().play();
    }

    /**
     * Stops playback if playing.
     */
    public void stop() {
        AppSettings.getInstance().stop();
    }

    /**
     * Stops playback if playing.
     */
    public void stopAndDisable() {
        AppSettings.getInstance().stop();
        AppSettings.getInstance().setEnabled(false);
    }

    /**
     * Pause playback if playing.
     */
    public void pause() {
        AppSettings.getInstance().pause();
    }

    public void onStart() {
        resumeAfterAd = 0L;
        AppSettings.getInstance().getMenu().showPlayback();
    }

    public void onStop() {
    }

    public void onMediaTime(long ms) {
    }

    public void onRateChange(int rate) {
    }

    /** The stream buffers: the spinner turns until it plays. */
    public void onProgress(int state) {
        AppSettings.getInstance().getMenu().getPlaybackScreen().hideOverlay();
    }

    public void onEndOfMedia() {
        // A stream played to its end leaves no resume point.
        Application.resumeTime = 0L;
        AppSettings.getInstance().getMenu().closePlayback();
    }

    public void onReset() {
    }

    public void onPause() {
    }

    /** The stream plays: the spinner goes. */
    public void onResume() {
        AppSettings.getInstance().getMenu().getPlaybackScreen().showOverlay();
        if (resumeAfterAd > 0 && !playback.isAdPlaying()) {
            seek(resumeAfterAd);
            resumeAfterAd = 0L;
        }
    }

    public void onError(Throwable t) {
        // Playback errors are reported to the application, not rethrown; the spinner stops.
        AppLog.log("Got an onError event. Notifying Exception.", 4);
        onResume();
        // A stream that failed stopped the downloads too: they go on.
        refreshContent();
        ((Application) application).handleError(t);
    }

    public void onDuration(long ms) {
    }

    public void onIndexChanged(int i) {

    }

    public void setLabel(int folderId, String title) {
        playback.setName(folderId, title);
    }
}
