/*
 * Holds layout integers for three screen layouts keyed by the strings "1080", "720" and "480".
 * Each setter takes a value and a geometry string and stores the value in whichever of its three
 * fields matches that string. Each getter takes no geometry and reads one fixed field, so callers
 * must know which setter and geometry feed it: getNavTopMenuSize reads what setPrimaryX stored for
 * "480", while getNavHelpSize reads what it stored for "1080". Arrays are held by reference, and
 * every field stays null, or 0 for the counts, until its setter runs.
 */
package portal;

/**
 * Layout values kept separately for the 1080, 720 and 480 screen layouts.
 */
public class ResolutionProfile extends SkinLayout {

    // =================================== 1080

    private int[] primaryX1080;

    private int[] primaryY1080;

    private int[] secondaryX1080;

    private int[] secondaryY1080;

    private int[][] rowTableA1080;

    private int[][] rowTableB1080;

    private int[][] rowTableC1080;

    private int[][] rowTableD1080;

    private int[][] rowTableE1080;

    private int[] spanA1080;

    private int[] spanB1080;

    /**
     * Unlike the array fields, this count reads 0 rather than null until setCount stores a value
     * for "1080".
     */
    private int count1080;

    private int[] blockA1080;

    private int[] blockB1080;

    private int[] blockC1080;

    private int[] blockD1080;

    private int[] blockE1080;

    private int[] blockF1080;

    private int[] blockG1080;

    private int[] blockH1080;

    private int[] blockI1080;

    private int[] blockJ1080;

    // =================================== 720

    private int[] primaryX720;

    private int[] primaryY720;

    private int[] secondaryX720;

    private int[] secondaryY720;

    private int[][] rowTableA720;

    private int[][] rowTableB720;

    private int[][] rowTableC720;

    private int[][] rowTableD720;

    private int[][] rowTableE720;

    private int[] spanA720;

    private int[] spanB720;

    /**
     * Reads 0 until setCount stores a value for "720".
     */
    private int count720;

    private int[] blockA720;

    private int[] blockB720;

    private int[] blockC720;

    private int[] blockD720;

    private int[] blockE720;

    private int[] blockF720;

    private int[] blockG720;

    private int[] blockH720;

    private int[] blockI720;

    private int[] blockJ720;

    // =================================== 480

    private int[] primaryX480;

    private int[] primaryY480;

    private int[] secondaryX480;

    private int[] secondaryY480;

    private int[][] rowTableA480;

    private int[][] rowTableB480;

    private int[][] rowTableC480;

    private int[][] rowTableD480;

    private int[][] rowTableE480;

    private int[] spanA480;

    private int[] spanB480;

    /**
     * Reads 0 until setCount stores a value for "480".
     */
    private int count480;

    private int[] blockA480;

    private int[] blockB480;

    private int[] blockC480;

    private int[] blockD480;

    private int[] blockE480;

    private int[] blockF480;

    private int[] blockG480;

    private int[] blockH480;

    private int[] blockI480;

    private int[] blockJ480;

    // ==============

    /**
     * Populate the field for the layout "1080", "720" or "480".
     */
    public void setPrimaryX(int[] someX, String geometry) {
        // Geometry is matched with equals on the given string, so a null geometry throws
        // NullPointerException and an unmatched one such as "1080p" changes nothing. The array
        // reference is stored as given. The value is read back by getNavHelpSize for "1080",
        // getNavSortSize for "720" and getNavTopMenuSize for "480".
        if (geometry.equals("1080")) {
            this.primaryX1080 = someX;
        }
        else if (geometry.equals("720")) {
            this.primaryX720 = someX;
        }
        else if (geometry.equals("480")) {
            this.primaryX480 = someX;
        }
    }

    /**
     * Populate the field.
     */
    public void setPrimaryY(int[] someY, String geometry) {
        // Read back by getHelpRssSize for "1080", getHelpDownloadSize for "720" and
        // getHelpStorageSize for "480".
        if (geometry.equals("1080")) {
            this.primaryY1080 = someY;
        }
        else if (geometry.equals("720")) {
            this.primaryY720 = someY;
        }
        else if (geometry.equals("480")) {
            this.primaryY480 = someY;
        }
    }

    /**
     * Populate the field.
     */
    public void setSecondaryX(int[] someX, String geometry) {
        // Read back by getHelpCloseSize for "1080", getHelpOverviewSize for "720" and
        // getHelpSortSize for "480".
        if (geometry.equals("1080")) {
            this.secondaryX1080 = someX;
        }
        else if (geometry.equals("720")) {
            this.secondaryX720 = someX;
        }
        else if (geometry.equals("480")) {
            this.secondaryX480 = someX;
        }
    }

    /**
     * Populate the field.
     */
    public void setSecondaryY(int[] someY, String geometry) {
        // Read back by getPopup720TopMenuSize for "1080", getPopup1080ReturnSize for "720" and
        // getPopup1080TopMenuSize for "480".
        if (geometry.equals("1080")) {
            this.secondaryY1080 = someY;
        }
        else if (geometry.equals("720")) {
            this.secondaryY720 = someY;
        }
        else if (geometry.equals("480")) {
            this.secondaryY480 = someY;
        }
    }

    /**
     * Populate the field.
     */
    public void setRowTableA(int[][] rowTableA, String geometry) {
        // Only the outer array reference is kept, with no check on row lengths. Read back by
        // getNavTopMenuXOffsets for "1080", getNavHelpYOffsets for "720" and getHelpRssXOffsets
        // for "480".
        if (geometry.equals("1080")) {
            this.rowTableA1080 = rowTableA;
        }
        else if (geometry.equals("720")) {
            this.rowTableA720 = rowTableA;
        }
        else if (geometry.equals("480")) {
            this.rowTableA480 = rowTableA;
        }
    }

    /**
     * Populate the field.
     */
    public void setRowTableB(int[][] rowTableB, String geometry) {
        // Read back by getNavTopMenuYOffsets for "1080", getHelpStorageXOffsets for "720" and
        // getHelpRssYOffsets for "480".
        if (geometry.equals("1080")) {
            this.rowTableB1080 = rowTableB;
        }
        else if (geometry.equals("720")) {
            this.rowTableB720 = rowTableB;
        }
        else if (geometry.equals("480")) {
            this.rowTableB480 = rowTableB;
        }
    }

    /**
     * Populate the field.
     */
    public void setRowTableC(int[][] rowTableC, String geometry) {
        // Read back by getNavSortXOffsets for "1080", getHelpStorageYOffsets for "720" and
        // getHelpSortXOffsets for "480".
        if (geometry.equals("1080")) {
            this.rowTableC1080 = rowTableC;
        }
        else if (geometry.equals("720")) {
            this.rowTableC720 = rowTableC;
        }
        else if (geometry.equals("480")) {
            this.rowTableC480 = rowTableC;
        }
    }

    /**
     * Populate the field.
     */
    public void setRowTableD(int[][] rowTableD, String geometry) {
        // Read back by getNavSortYOffsets for "1080", getHelpDownloadXOffsets for "720" and
        // getHelpSortYOffsets for "480".
        if (geometry.equals("1080")) {
            this.rowTableD1080 = rowTableD;
        }
        else if (geometry.equals("720")) {
            this.rowTableD720 = rowTableD;
        }
        else if (geometry.equals("480")) {
            this.rowTableD480 = rowTableD;
        }
    }

    /**
     * Populate the field.
     */
    public void setRowTableE(int[][] rowTableE, String geometry) {
        // Read back by getNavHelpXOffsets for "1080", getHelpDownloadYOffsets for "720" and
        // getHelpOverviewXOffsets for "480".
        if (geometry.equals("1080")) {
            this.rowTableE1080 = rowTableE;
        }
        else if (geometry.equals("720")) {
            this.rowTableE720 = rowTableE;
        }
        else if (geometry.equals("480")) {
            this.rowTableE480 = rowTableE;
        }
    }

    /**
     * Populate the field.
     */
    public void setSpanA(int[] spanA, String geometry) {
        // Read back by getHelpCloseBounds for "1080", getWarning1080Bounds for "720" and
        // getDetailContentSpacing for "480".
        if (geometry.equals("1080")) {
            this.spanA1080 = spanA;
        }
        else if (geometry.equals("720")) {
            this.spanA720 = spanA;
        }
        else if (geometry.equals("480")) {
            this.spanA480 = spanA;
        }
    }

    /**
     * Populate the field.
     */
    public void setSpanB(int[] spanB, String geometry) {
        // Read back by getPopupBounds for "1080", getWarning720Bounds for "720" and
        // getDetailContentXOffsets for "480".
        if (geometry.equals("1080")) {
            this.spanB1080 = spanB;
        }
        else if (geometry.equals("720")) {
            this.spanB720 = spanB;
        }
        else if (geometry.equals("480")) {
            this.spanB480 = spanB;
        }
    }

    /**
     * Populate the field.
     */
    public void setCount(int count, String geometry) {
        // Read back by getPopupCount for "1080", getWarningCount for "720" and getDetailCount for
        // "480". An unmatched geometry leaves the old count in place.
        if (geometry.equals("1080")) {
            this.count1080 = count;
        }
        else if (geometry.equals("720")) {
            this.count720 = count;
        }
        else if (geometry.equals("480")) {
            this.count480 = count;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockA(int[] blockA, String geometry) {
        // Read back by getPopup1080ReturnBounds for "1080", getCurrentTimeBounds for "720" and
        // getDetailOptionXOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockA1080 = blockA;
        }
        else if (geometry.equals("720")) {
            this.blockA720 = blockA;
        }
        else if (geometry.equals("480")) {
            this.blockA480 = blockA;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockB(int[] blockB, String geometry) {
        // Read back by getPopup720TopMenuBounds for "1080", getChannelBounds for "720" and
        // getDetailOptionYOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockB1080 = blockB;
        }
        else if (geometry.equals("720")) {
            this.blockB720 = blockB;
        }
        else if (geometry.equals("480")) {
            this.blockB480 = blockB;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockC(int[] blockC, String geometry) {
        // Read back by getPopup720ReturnBounds for "1080", getTitleCardEnterBounds for "720" and
        // getDetailNavCloseXOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockC1080 = blockC;
        }
        else if (geometry.equals("720")) {
            this.blockC720 = blockC;
        }
        else if (geometry.equals("480")) {
            this.blockC480 = blockC;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockD(int[] blockD, String geometry) {
        // Read back by getPopup480TopMenuBounds for "1080", getDetailContentBounds for "720" and
        // getDetailNavCloseYOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockD1080 = blockD;
        }
        else if (geometry.equals("720")) {
            this.blockD720 = blockD;
        }
        else if (geometry.equals("480")) {
            this.blockD480 = blockD;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockE(int[] blockE, String geometry) {
        // Read back by getPopup480ReturnBounds for "1080", getDetailOptionBounds for "720" and
        // getDetailNavHelpXOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockE1080 = blockE;
        }
        else if (geometry.equals("720")) {
            this.blockE720 = blockE;
        }
        else if (geometry.equals("480")) {
            this.blockE480 = blockE;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockF(int[] blockF, String geometry) {
        // Read back by getLoadingCancelBounds for "1080", getDetailNavCloseBounds for "720" and
        // getDetailNavHelpYOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockF1080 = blockF;
        }
        else if (geometry.equals("720")) {
            this.blockF720 = blockF;
        }
        else if (geometry.equals("480")) {
            this.blockF480 = blockF;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockG(int[] blockG, String geometry) {
        // Read back by getSortContentBounds for "1080", getDetailNavHelpBounds for "720" and
        // getDetailNavFavoritesXOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockG1080 = blockG;
        }
        else if (geometry.equals("720")) {
            this.blockG720 = blockG;
        }
        else if (geometry.equals("480")) {
            this.blockG480 = blockG;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockH(int[] blockH, String geometry) {
        // Read back by getSortReleaseBounds for "1080", getDetailNavFavoritesBounds for "720" and
        // getDetailNavFavoritesYOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockH1080 = blockH;
        }
        else if (geometry.equals("720")) {
            this.blockH720 = blockH;
        }
        else if (geometry.equals("480")) {
            this.blockH480 = blockH;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockI(int[] blockI, String geometry) {
        // Read back by getSortAlphabeticalBounds for "1080", getChannelXOffsets for "720" and
        // getWarningXOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockI1080 = blockI;
        }
        else if (geometry.equals("720")) {
            this.blockI720 = blockI;
        }
        else if (geometry.equals("480")) {
            this.blockI480 = blockI;
        }
    }

    /**
     * Populate the field.
     */
    public void setBlockJ(int[] blockJ, String geometry) {
        // Read back by getSortCloseBounds for "1080", getChannelYOffsets for "720" and
        // getWarningYOffsets for "480".
        if (geometry.equals("1080")) {
            this.blockJ1080 = blockJ;
        }
        else if (geometry.equals("720")) {
            this.blockJ720 = blockJ;
        }
        else if (geometry.equals("480")) {
            this.blockJ480 = blockJ;
        }
    }

    /**
     * Every getter from here on returns its field directly, with no copy. Changes a caller makes
     * to a returned array therefore reach this object and every later caller.
     */
    public int[] getNavTopMenuSize() {
        return this.primaryX480;
    }

    public int[] getNavSortSize() {
        return this.primaryX720;
    }

    public int[] getNavHelpSize() {
        return this.primaryX1080;
    }

    public int[] getHelpStorageSize() {
        return this.primaryY480;
    }

    public int[] getHelpDownloadSize() {
        return this.primaryY720;
    }

    public int[] getHelpRssSize() {
        return this.primaryY1080;
    }

    public int[] getHelpSortSize() {
        return this.secondaryX480;
    }

    public int[] getHelpOverviewSize() {
        return this.secondaryX720;
    }

    public int[] getHelpCloseSize() {
        return this.secondaryX1080;
    }

    public int[] getPopup1080TopMenuSize() {
        return this.secondaryY480;
    }

    public int[] getPopup1080ReturnSize() {
        return this.secondaryY720;
    }

    public int[] getPopup720TopMenuSize() {
        return this.secondaryY1080;
    }

    /**
     * Returns the outer array set by setRowTableA for "1080". Its rows are whatever the caller
     * placed there.
     */
    public int[][] getNavTopMenuXOffsets() {
        return this.rowTableA1080;
    }

    public int[][] getNavTopMenuYOffsets() {
        return this.rowTableB1080;
    }

    public int[][] getNavSortXOffsets() {
        return this.rowTableC1080;
    }

    public int[][] getNavSortYOffsets() {
        return this.rowTableD1080;
    }

    public int[][] getNavHelpXOffsets() {
        return this.rowTableE1080;
    }

    /**
     * Reads row table A for "720", so it depends on setRowTableA, not on any setter for Y offsets.
     */
    public int[][] getNavHelpYOffsets() {
        return this.rowTableA720;
    }

    public int[][] getHelpStorageXOffsets() {
        return this.rowTableB720;
    }

    public int[][] getHelpStorageYOffsets() {
        return this.rowTableC720;
    }

    public int[][] getHelpDownloadXOffsets() {
        return this.rowTableD720;
    }

    public int[][] getHelpDownloadYOffsets() {
        return this.rowTableE720;
    }

    public int[][] getHelpRssXOffsets() {
        return this.rowTableA480;
    }

    public int[][] getHelpRssYOffsets() {
        return this.rowTableB480;
    }

    public int[][] getHelpSortXOffsets() {
        return this.rowTableC480;
    }

    public int[][] getHelpSortYOffsets() {
        return this.rowTableD480;
    }

    public int[][] getHelpOverviewXOffsets() {
        return this.rowTableE480;
    }

    public int[] getHelpCloseBounds() {
        return this.spanA1080;
    }

    public int[] getPopupBounds() {
        return this.spanB1080;
    }

    /**
     * Reads count1080, so it is 0 until setCount has run with "1080".
     */
    public int getPopupCount() {
        return this.count1080;
    }

    public int[] getPopup1080ReturnBounds() {
        return this.blockA1080;
    }

    public int[] getPopup720TopMenuBounds() {
        return this.blockB1080;
    }

    public int[] getPopup720ReturnBounds() {
        return this.blockC1080;
    }

    public int[] getPopup480TopMenuBounds() {
        return this.blockD1080;
    }

    public int[] getPopup480ReturnBounds() {
        return this.blockE1080;
    }

    public int[] getLoadingCancelBounds() {
        return this.blockF1080;
    }

    public int[] getSortContentBounds() {
        return this.blockG1080;
    }

    public int[] getSortReleaseBounds() {
        return this.blockH1080;
    }

    public int[] getSortAlphabeticalBounds() {
        return this.blockI1080;
    }

    public int[] getSortCloseBounds() {
        return this.blockJ1080;
    }

    /**
     * Reads spanA720, the value setSpanA stored for "720".
     */
    public int[] getWarning1080Bounds() {
        return this.spanA720;
    }

    public int[] getWarning720Bounds() {
        return this.spanB720;
    }

    /**
     * Reads count720, so it is 0 until setCount has run with "720".
     */
    public int getWarningCount() {
        return this.count720;
    }

    public int[] getCurrentTimeBounds() {
        return this.blockA720;
    }

    public int[] getChannelBounds() {
        return this.blockB720;
    }

    public int[] getTitleCardEnterBounds() {
        return this.blockC720;
    }

    public int[] getDetailContentBounds() {
        return this.blockD720;
    }

    public int[] getDetailOptionBounds() {
        return this.blockE720;
    }

    public int[] getDetailNavCloseBounds() {
        return this.blockF720;
    }

    public int[] getDetailNavHelpBounds() {
        return this.blockG720;
    }

    public int[] getDetailNavFavoritesBounds() {
        return this.blockH720;
    }

    public int[] getChannelXOffsets() {
        return this.blockI720;
    }

    public int[] getChannelYOffsets() {
        return this.blockJ720;
    }

    public int[] getDetailContentSpacing() {
        return this.spanA480;
    }

    public int[] getDetailContentXOffsets() {
        return this.spanB480;
    }

    /**
     * Reads count480, so it is 0 until setCount has run with "480".
     */
    public int getDetailCount() {
        return this.count480;
    }

    public int[] getDetailOptionXOffsets() {
        return this.blockA480;
    }

    public int[] getDetailOptionYOffsets() {
        return this.blockB480;
    }

    public int[] getDetailNavCloseXOffsets() {
        return this.blockC480;
    }

    public int[] getDetailNavCloseYOffsets() {
        return this.blockD480;
    }

    public int[] getDetailNavHelpXOffsets() {
        return this.blockE480;
    }

    public int[] getDetailNavHelpYOffsets() {
        return this.blockF480;
    }

    public int[] getDetailNavFavoritesXOffsets() {
        return this.blockG480;
    }

    public int[] getDetailNavFavoritesYOffsets() {
        return this.blockH480;
    }

    public int[] getWarningXOffsets() {
        return this.blockI480;
    }

    /**
     * Reads blockJ480 and returns null until setBlockJ has run with "480".
     */
    public int[] getWarningYOffsets() {
        return this.blockJ480;
    }

}
