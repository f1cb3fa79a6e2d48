/*
 * Drives a two-level catalog menu, and the download and playback actions behind it, through
 * index-based calls that read state left by earlier calls. start loads the guide once, drops the
 * featured category and appends My Stuff. deleteItem(category) then fills currentItems, and
 * selectItemAt(item) fills currentVideos and selectedIndex, which the per-video getters and
 * actions index into. Fetching, downloads, progress and playback go through the ContentDownloader,
 * while favorite and viewed ids are kept in lists and rewritten to favs.txt and views.txt in the
 * cache directory on each change.
 */
package portal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ContentBrowser implements PlaybackInterface {

    private ScheduleItem featuredCategory;
    private ScheduleItem myStuffCategory;
    private ScheduleItem downloadsCategory;

    /**
     * The last sort mode chosen, applied to every later category load; 0 keeps the fetched order.
     */
    private int sortMode = 0;
    private int selectedIndex;

    private EventRegistry categories;
    private ScheduleItem currentCategory;
    /**
     * currentItems holds the entries of the category chosen by deleteItem, and currentVideos holds
     * the videos of the entry picked by selectItemAt.
     */
    private ElementList currentItems;
    private ElementList currentVideos;
    /**
     * Every distinct sub-category of the catalog, built once by getAllVideos and used to look up
     * favorite ids.
     */
    private ElementList cachedItems = null;
    private PlaybackSession selectedVideo;

    private FileLineStore viewsStore;
    private ArrayList viewedIds;

    private FileLineStore favsStore;
    private ArrayList favoriteIds;

    private ChannelList player;
    private ContentDownloader downloader;

    public ContentBrowser(PortalApplication app, String locale, File cacheDir, String baseUrl, String deviceId, String apiPath, String featuredId) {
        // Any failure is logged at level 5 and swallowed, so fields meant to be assigned after the
        // failing step stay null.
        try {
            downloader = new CachingFileTask(this, app, locale, cacheDir, baseUrl, deviceId, apiPath, featuredId);

            viewsStore = new FileLineStore(cacheDir, "views.txt");
            viewedIds = viewsStore.readLines();

            favsStore = new FileLineStore(cacheDir, "favs.txt");
            favoriteIds = favsStore.readLines();

            BasicCategory dlCategory = new BasicCategory();
            dlCategory.setName("DOWNLOADS");
            dlCategory.setId("DOWNLOADS");
            downloadsCategory = dlCategory;
        } catch (Throwable tr) {
            Log.logThrowable(tr, 5);
        }
    }

    public void setListener(StreamingPlaybackListener listener) {
        downloader.setListener(listener);
    }

    public void start() throws Exception {
        // Returns at once whenever the downloader already reports a guide, so only the first
        // successful call builds the category list.
        if (downloader.getGuide() != null) return;

        downloader.loadDefaultGuide();
        categories = downloader.getLoadedGuide();

        featuredCategory = downloader.getViewAllCategory();
        // The view-all category is kept for getFeatured but taken out of the menu categories.
        categories.remove(featuredCategory);

        BasicCategory favCategory = new BasicCategory();
        favCategory.setName("MY STUFF");
        favCategory.setId("mystuff0-0000-0000-0000-000000000000");
        myStuffCategory = favCategory;

        // My Stuff is appended, so at this point it is the last category.
        categories.add(favCategory);

        // Fills the all-videos cache now; My Stuff looks favorite ids up in it later.
        getAllVideos();
    }

    /**
     * Returns the number of menu categories, including My Stuff once start has run.
     */
    public int getCurrentIndex() {
        return categories.size();
    }

    public String getTitle(int index) {
        return categories.get(index).getName();
    }

    /** Returns the catalog id of the category at index. */
    public String getChannelId(int index) {
        return categories.get(index).getId();
    }

    /**
     * Returns the index of the selected title of the current category.
     */
    public int getActiveTitleIndex() {
        return selectedIndex;
    }

    public void deleteItem(int index) throws Exception {
        // Makes the category at index current and loads its items (favorites for My Stuff), sorted
        // by the current mode; the item getters below index into this list.
        currentCategory = categories.get(index);
        this.currentItems = loadCategoryItems(currentCategory);
    }

    public int getCount() {
        return this.currentItems != null ? currentItems.size() : 0;
    }

    public String getName(int index) {
        ContentSource item = getCategoryAt(index);
        if (item == null) {
            return "";
        }
        String n = item.getName();
        if (n == null) {
            return "";
        }
        // Strips the marker, so "[Coming Soon]Pilot" shows as "Pilot"; isHidden tests the same
        // prefix.
        if (n.startsWith("[Coming Soon]")) {
            n = n.substring("[Coming Soon]".length());
        }
        return n;
    }

    /** Returns the catalog id of the item at index in the current category, or "" when absent. */
    public String getTitleId(int index) {
        ContentSource item = getCategoryAt(index);
        return item != null ? item.getId() : "";
    }

    public String getDescription(int index) {
        ContentSource item = getCategoryAt(index);
        if (item == null) {
            return "";
        }
        try {
            // An item with no properties gives "" before any property lookup.
            if (item.getPropertyCount() == 0) {
                return "";
            }
            
            RequestState prop = item.getProperty("SubcategoryImage");
            return prop != null ? prop.getName() : "";
        } catch (Exception e) {
            Log.logThrowable(e, 4);
            return "";
        }
    }

    public String getIcon(int index) {
        ContentSource item = getCategoryAt(index);
        if (item == null) {
            return "";
        }
        try {
            // The downloads entry shows the image of the last download record instead of a
            // thumbnail property.
            if (item == downloadsCategory) {
                return getLatestDownloadImage();
            } else if (item.getPropertyCount() == 0) {
                return "";
            }
            
            RequestState prop = item.getProperty("SubcategoryThumbnail");
            return prop != null ? prop.getName() : "";
        } catch (Exception e) {
            Log.logThrowable(e, 4);
            return "";
        }
    }

    public String getLabel(int index) {
        ScheduleItem item = getCategoryAt(index);
        if (item == null) {
            return "";
        }
        try {
            String desc = item.getTitle();
            if (desc == null) {
                return "";
            }
            // the label is the part before the separator char 128
            int hashIdx = desc.indexOf(128);
            if (hashIdx == -1) {
                return desc;
            }
            return desc.substring(0, hashIdx);
        } catch (Exception e) {
            Log.logThrowable(e, 4);
            return "";
        }
    }

    public void selectItemAt(int index) throws Exception {
        // The video list is cleared first, so a disabled or out-of-range index leaves no videos
        // and keeps the previous selectedIndex.
        currentVideos = new ElementList();
        ScheduleItem item = getCategoryAt(index);
        if (item != null) {
            selectedIndex = index;
            currentVideos = fetchItems(item);
        }
    }

    public int getTotalItems() {
        return currentVideos != null ? currentVideos.size() : 0;
    }

    public String getSubtitle(int index) {
        ContentSource item = getVideoAt(index);
        if (item == null) {
            return "";
        }

        // This is the first property's name; for download entries built by fetchItems it is the
        // download's image.
        RequestState prop = item.getPropertyAt(0);
        return prop != null ? prop.getName() : "";
    }

    public float getRating(int index) {
        PlaybackSession item = getVideoAt(index);
        if (item == null) {
            return 0.0f;
        }
        return item.getRating();
    }

    public String getDetail(int index) {
        PlaybackSession item = getVideoAt(index);
        if (item == null) {
            return "";
        }
        return item.getDescription();
    }

    public String getDate(int index) {
        ContentSource item = getVideoAt(index);
        if (item == null) {
            return "";
        }
        return item.getName();
    }

    public String getGenre(int index) {
        ContentSource item = getVideoAt(index);
        if (item == null) {
            return "";
        }

        ScheduleItem category = getCategoryAt(selectedIndex);
        // fetchItems lists download videos in download-record order, so the same index picks the
        // matching record's genre.
        if (isDownloadsCategory(category)) {
            return downloader.getDownload(index).getGenre();
        }

        return category.getName();
    }

    public int getMode() {
        long freeSpace = BluRayEnvironment.getFreeSpace2();
        long totalSpace = BluRayEnvironment.getTotalSpace2();
        // The expression reduces to freeSpace * 100 / totalSpace, truncated, giving the free-space
        // percentage, e.g. 250 free of 1000 gives 25.
        return (int) (((totalSpace - (totalSpace - freeSpace)) * 100L) / totalSpace);
    }

    public String[] getAllNames() {
        // Returns the name of the first sub-category of the first category and of that
        // sub-category's first video, with "" at any level that is empty or disabled. Errors are
        // logged and whatever was found so far is returned. currentItems and currentVideos are not
        // touched.
        String[] outNames = new String[] { "", "" };
        try {
            start();
            if (categories.size() > 0) {
                ElementList firstCategoryItems = loadCategoryItems(categories.get(0));
                if (firstCategoryItems.size() > 0 && firstCategoryItems.isItemEnabled(0)) {
                    ScheduleItem catItem = firstCategoryItems.getEventAt(0);
                    outNames[0] = catItem.getName();

                    ElementList videos = fetchItems(catItem);
                    if (videos.size() > 0 && videos.isItemActive(0)) {
                        ContentSource vid = videos.getEntryAt(0);
                        outNames[1] = vid.getName();
                    }
                }
            }
        } catch (Exception e) {
            Log.logThrowable(e, 4);
        }

        return outNames;
    }

    public boolean isViewed(String videoId) {
        return viewedIds.contains(videoId);
    }

    public RangeState findEntry(String videoName) throws Exception {
        // Scans every category, item and video in order and returns the indexes of the first video
        // whose id equals videoName, ignoring case. The scan runs through deleteItem and
        // selectItemAt, so a match is left as the current category and selection; with no match,
        // the category and item held by the unchanged RangeState are selected again.
        RangeState result = new RangeState();

        int catCount = categories.size();
        for (int catIdx = 0; catIdx < catCount; catIdx++) {
            deleteItem(catIdx);
            int vidCount = this.currentItems.size();
            for (int vidIdx = 0; vidIdx < vidCount; vidIdx++) {
                selectItemAt(vidIdx);
                int entryCount = this.currentVideos.size();
                for (int entryIdx = 0; entryIdx < entryCount; entryIdx++) {
                    ContentSource vod = currentVideos.getEntryAt(entryIdx);
                    if (videoName.equalsIgnoreCase(vod.getId())) {
                        result.setFirst(catIdx);
                        result.setSecond(vidIdx);
                        result.setThird(entryIdx);
                        return result;
                    }
                }
            }
        }

        deleteItem(result.getFirst());
        selectItemAt(result.getSecond());
        return result;
    }

    public boolean isLocked(int index) {
        // An item counts as locked when its id is among the favorites; an invalid or disabled
        // index is never locked.
        ContentSource item = getCategoryAt(index);
        if (item == null) {
            return false;
        }
        return favoriteIds.contains(item.getId());
    }

    public void lockItem(int index) {
        // Each id is added at most once, and favs.txt is rewritten with the whole list on every
        // change.
        if (isLocked(index)) {
            return;
        }
        ContentSource item = getCategoryAt(index);
        favoriteIds.add(item.getId());
        favsStore.writeLines(favoriteIds);
    }

    public void unlockItem(int index) {
        ContentSource item = getCategoryAt(index);
        // Nothing happens when the item is absent or is not a favorite.
        if (isLocked(index)) {
            favoriteIds.remove(item.getId());
            favsStore.writeLines(favoriteIds);
        }
    }

    public void setName(int index, String name) {
        try {
            // The video for an invalid index is null and is passed on as null; errors are logged,
            // not thrown.
            PlaybackSession item = getVideoAt(index);
            downloader.setName(name, item);
        } catch (Exception e) {
            Log.logThrowable(e, 4);
        }
    }

    public boolean isHidden(int index) {
        ContentSource category = getCategoryAt(index);
        return category != null && category.getName() != null && category.getName().startsWith("[Coming Soon]");
    }

    public void hideItem(int index) throws Exception {
        // Starts a download of this video. Only the downloads list is reloaded afterwards; an
        // error reaches the caller.
        PlaybackSession selectedItem = getVideoAt(index);
        downloader.download(selectedItem);
        refreshCurrentVideos();
    }

    public void showItem(int index) {
        try {
            // Restarts a download from its stored record by reopening the session from the record
            // id and downloading it again; without a record nothing happens.
            PlaybackSession selectedItem = getVideoAt(index);
            ContentRecord prop = downloader.findRecord(selectedItem);
            if (prop != null) {
                PlaybackSession item = downloader.open(prop.getId());
                downloader.download(item);
                refreshCurrentVideos();
            }
        } catch (Exception e) {
            Log.logThrowable(e, 4);
        }
    }

    /**
     * Cancels the download of the video at index and removes its record and files.
     */
    public void cancelDownload(int index) {
        try {
            downloader.cancelDownload(getVideoAt(index));
            refreshCurrentVideos();
        } catch (Exception e) {
            Log.logThrowable(e, 4);
        }
    }

    public void refresh() {
        // Stops the download thread, refreshes the download records and the shown downloads list
        // while holding this object's lock, then starts the thread again (resume stops it, pause
        // starts it).
        resume();
        synchronized (this) {
            downloader.refreshDownloads();
            refreshCurrentVideos();
        }
        pause();
    }

    public void reset() {
        downloader.reset();
    }

    /**
     * Stops the download thread, then deletes every download's files, the records and the content
     * list file. The downloads list is reloaded.
     */
    public void deleteAllDownloads() {
        resume();
        downloader.close();
        refreshCurrentVideos();
    }

    public int getFocus() {
        // Reduces to usedSpace * 100 / totalSpace, where usedSpace is the size of the whole cache
        // tree, e.g. 50 used of 1000 gives 5.
        long usedSpace = directorySize(downloader.getCacheDir().listFiles());
        long totalSpace = BluRayEnvironment.getTotalSpace2();
        return (int)(((totalSpace - (totalSpace - usedSpace)) * 100L) / totalSpace);
    }

    public int getSize() {
        // The remaining share after cache and free space, e.g. cache 5 and free 25 give 70; both
        // parts are truncated, so the result can be a point or two high.
        return 100 - (getFocus() + getMode());
    }

    public int getDownloadCount() {
        return downloader.getDownloadCount();
    }

    public int getOrder(int index) {
        PlaybackSession item = getVideoAt(index);
        // Download progress in percent; -1 from the downloader is shown as 0.
        int percentage = downloader.getProgress(item);
        return percentage != -1 ? percentage : 0;
    }

    public boolean isPlayable(int index) {
        PlaybackSession item = getVideoAt(index);
        int percentage = downloader.getProgress(item);
        return percentage == 100;
    }

    public boolean isDownloaded(int index) {
        PlaybackSession item = getVideoAt(index);
        int percentage = downloader.getProgress(item);
        // True while a download is in progress: any value other than -1 that is below 100.
        return percentage != -1 && percentage < 100;
    }

    public boolean isSelectable(int index) {
        PlaybackSession item = getVideoAt(index);
        // A video is selectable when it has a download record and its stored playlist passes
        // validate; any exception from reading or validating gives false.
        ContentRecord prop = downloader.findRecord(item);
        if (prop != null) {
            try {
                TextFileStore.readPlaylist(downloader.getCacheDir(), prop).validate();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public void playItem(int index) throws Exception {
        // Plays the downloaded copy from the start. Videos without a download record are ignored
        // and are not marked viewed.
        PlaybackSession selectedItem = getVideoAt(index);
        ContentRecord prop = downloader.findRecord(selectedItem);
        if (prop == null) {
            return;
        }

        // Trick play follows the played item, as for a stream.
        selectedVideo = selectedItem;
        markViewed(selectedItem.getId());
        downloader.playDownload(selectedItem, 0L);
    }

    public void stopItem(int index) throws Exception {
        // Streams the video at index from the start with the download thread stopped. The video is
        // marked viewed before playback begins, and any Throwable from play is logged and rethrown
        // as an Exception carrying only its message.
        resume();
        selectedVideo = getVideoAt(index);
        if (selectedVideo == null) {
            return;
        }

        markViewed(selectedVideo.getId());
        try {
            downloader.play(selectedVideo, 0L);
        } catch (Throwable ex) {
            Log.logThrowable(ex, 5);
            throw new Exception(ex.getMessage());
        }
    }

    public void seekTo(long milliseconds) {
        downloader.seek(milliseconds);
    }

    public boolean isAdPlaying() {
        return downloader.getStreamingController().isBusy();
    }

    public PlaybackStats getStats() {
        return downloader.getStats();
    }

    public boolean isReady() {
        // True only while a video chosen by playItem or stopItem is still active.
        return this.selectedVideo != null && this.selectedVideo.isActive();
    }

    public void setVolume(int sortMode) {
        // Sorts the current items by sortMode and keeps that mode for later loads. In My Stuff the
        // downloads entry is taken out before sorting and put back at index 0 so that it stays
        // first.
        if (this.currentItems == null) {
            return;
        }

        // The selected title keeps its selection at its new place.
        ContentSource selected = getCategoryAt(selectedIndex);
        if (isMyStuff(currentCategory)) {
            currentItems.remove(this.downloadsCategory);
        }

        sortItems(this.currentItems, sortMode);

        if (isMyStuff(currentCategory)) {
            currentItems.insert(0, this.downloadsCategory);
        }
        if (selected != null) {
            selectedIndex = currentItems.getItems().indexOf(selected);
        }
    }

    public void pause() {
        // Starts the download thread; resume stops it, and refresh runs its work between the two
        // calls.
        downloader.startDownloadThread();
    }

    public void resume() {
        downloader.stopDownloadThread();
    }

    // Internal methods

    /** The channel list CachingFileTask fills from the featured category. */
    static ChannelList getPlayer(ContentBrowser browser) {
        return browser.player;
    }

    static void setPlayer(ContentBrowser browser, ChannelList list) {
        browser.player = list;
    }

    static ScheduleItem getFeatured(ContentBrowser browser) {
        return browser.featuredCategory;
    }

    private ScheduleItem getCategoryAt(int index) {
        // Returns null for an index outside currentItems or for a disabled entry. currentItems
        // must already have been loaded by deleteItem.
        if (index < 0 || index > currentItems.size() - 1) {
            return null;
        }
        if (!currentItems.isItemEnabled(index)) {
            return null;
        }
        return (ScheduleItem) currentItems.get(index);
    }

    private PlaybackSession getVideoAt(int index) {
        // Returns null when no videos are loaded, when index is out of range or when the entry is
        // inactive.
        if (this.currentVideos == null) {
            return null;
        }
        if (index < 0 || index >= currentVideos.size() || !currentVideos.isItemActive(index)) {
            return null;
        }
        return (PlaybackSession) currentVideos.get(index);
    }

    private void sortItems(ElementList items, int mode) {
        // Modes 1 to 6 each pick a comparator and direction; any other mode, including the initial
        // 0, keeps the current order. The mode is stored even when nothing is sorted, so later
        // loads reuse it.
        this.sortMode = mode;
        switch (mode) {
            case 1:
                Collections.sort(items.getItems(), new OrderComparator(1));
                break;
            case 2:
                Collections.sort(items.getItems(), new OrderComparator(-1));
                break;
            case 3:
                Collections.sort(items.getItems(), new DateOrderComparator(-1));
                break;
            case 4:
                Collections.sort(items.getItems(), new DateOrderComparator(1));
                break;
            case 5:
                Collections.sort(items.getItems(), new DateComparator(-1));
                break;
            case 6:
                Collections.sort(items.getItems(), new DateComparator(1));
                break;
        }
    }
    
    private boolean isMyStuff(ScheduleItem category) {
        // My Stuff is recognised by the fixed id that start gives it, ignoring case.
        return category.getId().equalsIgnoreCase("mystuff0-0000-0000-0000-000000000000");
    }

    private boolean isDownloadsCategory(ScheduleItem category) {
        // The downloads entry is matched by name, so any category named DOWNLOADS, in any case, is
        // treated as the downloads list.
        return category.getName().equalsIgnoreCase("DOWNLOADS");
    }
    
    private ElementList loadCategoryItems(ScheduleItem category) throws Exception {
        ElementList entries = new ElementList();
        // My Stuff is built from saved favorites with the downloads entry at 0, other categories
        // are fetched; both are sorted by the current mode.
        if (isMyStuff(category)) {
            fillFavorites(entries);
            // Keeps a second downloads entry from being added if the favorites already hold it.
            if (!entries.contains(this.downloadsCategory)) {
                entries.insert(0, this.downloadsCategory);
            }
        } else {
            entries = fetchItems(category);
            sortItems(entries, sortMode);
        }

        // sub-categories get "<first video name>\u0080<rating>" as their title
        int itemCount = entries.size();
        for (int itemIdx = 0; itemIdx < itemCount; itemIdx++) {
            ContentSource entry = entries.get(itemIdx);
            if (entry.isCategory()) {
                // Each sub-category's videos are fetched only to build its title, so this costs
                // one fetch per sub-category.
                ElementList vods = fetchItems((ScheduleItem) entry);
                if (vods != null && vods.size() > 0) {
                    ContentSource firstEntry = vods.get(0);
                    if (firstEntry != null && firstEntry.isSession()) {
                        PlaybackSession vod = (PlaybackSession) firstEntry;
                        float rating = vod.getRating();
                        ((ScheduleItem)entry).setTitle(new StringBuffer().append(vod.getName()).append((char)128).append(Float.toString(rating)).toString());
                    }
                } else {
                    ((ScheduleItem)entry).setTitle("\u00800");
                }
            }
        }

        return entries;
    }

    private ElementList fetchItems(ScheduleItem category) throws Exception {
        // Builds the downloads list from download records in index order, returns an empty list
        // for a category named FAVORITES, and asks the downloader for the items of any other
        // category.
        if (isDownloadsCategory(category)) {
            ElementList entries = new ElementList();
            int vodCount = downloader.getDownloadCount();
            for (int vodIdx = 0; vodIdx < vodCount; vodIdx++) {
                ContentRecord prop = downloader.getDownload(vodIdx);
                
                ContentStream vod = new ContentStream();
                vod.setId(prop.getId());
                vod.setName(prop.getName());
                // Float.parseFloat throws on a rating that is not a number, which aborts the whole
                // list.
                vod.setRating(Float.parseFloat(prop.getRating()));
                RequestState f = new RequestState();
                f.setName(prop.getImage());
                // The image is stored as the first property, which getSubtitle reads back.
                vod.addProperty("", f);
                entries.add(vod);
            }
            return entries;
        }

        if (category.getName().equalsIgnoreCase("FAVORITES")) {
            return new ElementList();
        }

        return downloader.filterItems(category);
    }

    private long directorySize(File[] children) {
        // Sums the byte length of every entry, recursing into subdirectories; whatever File.length
        // reports for a directory itself is added as well.
        long size = 0L;
        for (File child : children) {
            size += child.length();
            if (child.isDirectory()) {
                size += directorySize(child.listFiles());
            }
        }
        return size;
    }

    private String getLatestDownloadImage() {
        if (downloader == null || downloader.getDownloadCount() == 0) {
            return "";
        }
        try {
            ContentRecord prop = downloader.getDownload(downloader.getDownloadCount() - 1);
            return prop.getImage();
        } catch (Exception ex) {
            Log.logThrowable(ex, 4);
            return "";
        }
    }

    private void fillFavorites(ElementList entries) {
        // Ids with no match in the all-videos cache are skipped, so favs.txt can hold more ids
        // than My Stuff shows.
        for (int i = 0; i < favoriteIds.size(); i++) {
            String itemId = (String) favoriteIds.get(i);
            ScheduleItem item = findVideoById(itemId);
            if (item != null) {
                entries.add(item);
            }
        }
        sortItems(entries, this.sortMode);
    }

    private void markViewed(String itemId) {
        // Each id is added once, and views.txt is rewritten with the whole list.
        if (isViewed(itemId)) {
            return;
        }
        viewedIds.add(itemId);
        viewsStore.writeLines(viewedIds);
    }

    private ElementList getAllVideos() throws Exception {
        // Built once from every category except featured and My Stuff, keeping the first of any
        // equal entries; later calls return the same list. Skipping My Stuff keeps this from
        // reaching fillFavorites, which itself calls here.
        if (cachedItems == null) {
            cachedItems = new ElementList();
            for (int catIdx = 0; catIdx < categories.size(); catIdx++) {
                ScheduleItem category = categories.get(catIdx);

                if (category == this.featuredCategory || category == this.myStuffCategory) {
                    continue;
                }
                ElementList entries = loadCategoryItems(category);
                for (int entryIdx = 0; entryIdx < entries.size(); entryIdx++) {
                    if (!cachedItems.contains(entries.get(entryIdx))) {
                        cachedItems.add(entries.get(entryIdx));
                    }
                }
            }
        }
        return cachedItems;
    }

    private ScheduleItem findVideoById(String itemId) {
        // Returns the first cached entry whose id matches, ignoring case; a failure while building
        // the cache counts as no match.
        try {
            ElementList videos = getAllVideos();
            int videoCount = videos.size();
            for (int vidIdx = 0; vidIdx < videoCount; vidIdx++) {
                ScheduleItem vod = videos.getEventAt(vidIdx);
                if (vod.getId().equalsIgnoreCase(itemId)) {
                    return vod;
                }
            }
        } catch (Exception e) {
            // not found
        }
        return null;
    }

    private void refreshCurrentVideos() {
        try {
            // Only the downloads list is reloaded, so new records and their progress show up; for
            // any other selected category, currentVideos is left as it is.
            ScheduleItem category = getCategoryAt(selectedIndex);
            if (category == null) {
                return;
            }

            if (isDownloadsCategory(category)) {
                currentVideos = loadCategoryItems(category);
            }
        } catch (Exception e) {
            Log.logThrowable(e, 4);
        }
    }
}
