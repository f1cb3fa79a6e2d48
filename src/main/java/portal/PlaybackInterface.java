package portal;

/**
 * The catalog as FeedManager browses it: categories (level 1), the titles of the selected
 * category (level 2) and the contents of the selected title (level 3), with favourites,
 * downloads, playback and sorting.
 */
public interface PlaybackInterface {
    public void setListener(StreamingPlaybackListener listener);
    public void start() throws Exception;
    public int getCurrentIndex();
    public String getTitle(int index);
    public String getChannelId(int index);
    public int getActiveTitleIndex();
    public void deleteItem(int index) throws Exception;
    public int getCount();
    public String getName(int index);
    public String getTitleId(int index);
    public String getDescription(int index);
    public String getIcon(int index);
    public String getLabel(int index);
    public void selectItemAt(int index) throws Exception;
    public int getTotalItems();
    public String getSubtitle(int index);
    public float getRating(int index);
    public String getDate(int index);
    public String getDetail(int index);
    public int getMode();
    public String[] getAllNames();
    public RangeState findEntry(String id) throws Exception;
    public boolean isLocked(int index);
    public void lockItem(int index);
    public void unlockItem(int index);
    public void setName(int index, String name);
    public boolean isHidden(int index);
    public void hideItem(int index) throws Exception;
    public void showItem(int index);
    public void cancelDownload(int index);
    public void refresh();
    public void reset();
    public int getFocus();
    public int getSize();
    public void deleteAllDownloads();
    public int getDownloadCount();
    public int getOrder(int index);
    public boolean isPlayable(int index);
    public boolean isDownloaded(int index);
    public boolean isSelectable(int index);
    public void playItem(int index) throws Exception;
    public void stopItem(int index) throws Exception;
    public void seekTo(long milliseconds);
    public boolean isAdPlaying();
    public boolean isReady();
    public PlaybackStats getStats();
    public void setVolume(int sortMode);
    public void pause();
    public void resume();
}
