/*
 * Declares, without implementing, the layout figures a skin supplies for its buttons and panels:
 * sizes, x and y offsets, bounds, counts and spacing. Every method is abstract and takes no
 * arguments, so a concrete subclass must return all of them. The return types separate the groups.
 * Sizes, bounds and most offsets are int[]. The navigation and help offsets are int[][]. Counts
 * are a plain int.
 */
package portal;

public abstract class SkinLayout {
    /**
     * Size getters return one int[] per button for the bottom navigation, the help panel and some
     * popup buttons.
     */
    public abstract int[] getNavTopMenuSize();

    public abstract int[] getNavSortSize();

    public abstract int[] getNavHelpSize();

    public abstract int[] getHelpStorageSize();

    public abstract int[] getHelpDownloadSize();

    public abstract int[] getHelpRssSize();

    public abstract int[] getHelpSortSize();

    public abstract int[] getHelpOverviewSize();

    public abstract int[] getHelpCloseSize();

    public abstract int[] getPopup1080TopMenuSize();

    public abstract int[] getPopup1080ReturnSize();

    public abstract int[] getPopup720TopMenuSize();

    /**
     * These offset getters return a two-dimensional int[][] and cover only the navigation and help
     * buttons.
     */
    public abstract int[][] getNavTopMenuXOffsets();

    public abstract int[][] getNavTopMenuYOffsets();

    public abstract int[][] getNavSortXOffsets();

    public abstract int[][] getNavSortYOffsets();

    public abstract int[][] getNavHelpXOffsets();

    public abstract int[][] getNavHelpYOffsets();

    public abstract int[][] getHelpStorageXOffsets();

    public abstract int[][] getHelpStorageYOffsets();

    public abstract int[][] getHelpDownloadXOffsets();

    public abstract int[][] getHelpDownloadYOffsets();

    public abstract int[][] getHelpRssXOffsets();

    public abstract int[][] getHelpRssYOffsets();

    public abstract int[][] getHelpSortXOffsets();

    public abstract int[][] getHelpSortYOffsets();

    public abstract int[][] getHelpOverviewXOffsets();

    /**
     * From here on, each button's getter returns a single int[] named as bounds.
     */
    public abstract int[] getHelpCloseBounds();

    public abstract int[] getPopupBounds();

    /**
     * getPopupCount, getWarningCount and getDetailCount are the only scalar results in this class.
     */
    public abstract int getPopupCount();

    public abstract int[] getPopup1080ReturnBounds();

    public abstract int[] getPopup720TopMenuBounds();

    public abstract int[] getPopup720ReturnBounds();

    public abstract int[] getPopup480TopMenuBounds();

    public abstract int[] getPopup480ReturnBounds();

    public abstract int[] getLoadingCancelBounds();

    public abstract int[] getSortContentBounds();

    public abstract int[] getSortReleaseBounds();

    public abstract int[] getSortAlphabeticalBounds();

    public abstract int[] getSortCloseBounds();

    public abstract int[] getWarning1080Bounds();

    public abstract int[] getWarning720Bounds();

    public abstract int getWarningCount();

    public abstract int[] getCurrentTimeBounds();

    public abstract int[] getChannelBounds();

    public abstract int[] getTitleCardEnterBounds();

    public abstract int[] getDetailContentBounds();

    public abstract int[] getDetailOptionBounds();

    public abstract int[] getDetailNavCloseBounds();

    public abstract int[] getDetailNavHelpBounds();

    public abstract int[] getDetailNavFavoritesBounds();

    /**
     * Channel, detail and warning offsets are one-dimensional int[], unlike the nested arrays of
     * the navigation and help buttons above.
     */
    public abstract int[] getChannelXOffsets();

    public abstract int[] getChannelYOffsets();

    public abstract int[] getDetailContentSpacing();

    public abstract int[] getDetailContentXOffsets();

    public abstract int getDetailCount();

    public abstract int[] getDetailOptionXOffsets();

    public abstract int[] getDetailOptionYOffsets();

    public abstract int[] getDetailNavCloseXOffsets();

    public abstract int[] getDetailNavCloseYOffsets();

    public abstract int[] getDetailNavHelpXOffsets();

    public abstract int[] getDetailNavHelpYOffsets();

    public abstract int[] getDetailNavFavoritesXOffsets();

    public abstract int[] getDetailNavFavoritesYOffsets();

    public abstract int[] getWarningXOffsets();

    public abstract int[] getWarningYOffsets();
}
