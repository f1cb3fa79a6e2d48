/*
 * Holds sixteen array references for GraphicsArrays. Each setter stores its array by reference and
 * the getter for the same field returns that very array, so a caller's later changes to it show
 * through. There is no copying and no checking of lengths or null.
 */
package portal;

public class SegmentIndex extends GraphicsArrays {

    public void setSizes(int[] nums) {
        this.sizes = nums;
    }

    public void setOffsets(int[] nums) {
        this.offsets = nums;
    }

    public void setCounts(int[] nums) {
        this.counts = nums;
    }

    public void setLengths(int[] nums) {
        this.lengths = nums;
    }

    public void setFlags(int[] colors) {
        this.flags = colors;
    }

    public void setKeys(int[] widths) {
        this.keys = widths;
    }

    public void setIndexes(int[] nums) {
        this.rows = nums;
    }

    public void setMarks(int[] nums) {
        this.marks = nums;
    }

    public void setRows(int[][] nums) {
        this.matrix = nums;
    }

    public void setWeights(float[] nums) {
        this.weights = nums;
    }

    public void setScores(int[] nums) {
        this.scores = nums;
    }

    public void setGrids(int[][] nums) {
        this.grids = nums;
    }

    public void setTables(int[][] nums) {
        this.indexes = nums;
    }

    public void setSteps(int[] nums) {
        this.steps = nums;
    }

    public void setGaps(int[] nums) {
        this.gaps = nums;
    }

    public void setBounds(int[] nums) {
        this.bounds = nums;
    }

    /**
     * Getters pair with setters by field, not by name. getIndexes reads setSizes, getOffsetsX
     * reads setOffsets, getIds reads setCounts, getOffsetsY reads setLengths, getColors reads
     * setFlags, getWidths reads setKeys and getHeights reads setIndexes. getDurations reads
     * setMarks, getFrameRects reads setRows, getScales reads setWeights, getLevels reads setScores
     * and getPaths reads setGrids. getKeys reads setTables, getCounts reads setSteps, getSteps
     * reads setGaps and getRanks reads setBounds.
     */
    public int[] getIndexes() {
        return this.sizes;
    }

    public int[] getOffsetsX() {
        return this.offsets;
    }

    public int[] getIds() {
        return this.counts;
    }

    public int[] getOffsetsY() {
        return this.lengths;
    }

    public int[] getColors() {
        return this.flags;
    }

    public int[] getWidths() {
        return this.keys;
    }

    public int[] getHeights() {
        return this.rows;
    }

    public int[] getDurations() {
        return this.marks;
    }

    public int[][] getFrameRects() {
        return this.matrix;
    }

    public float[] getScales() {
        return this.weights;
    }

    public int[] getLevels() {
        return this.scores;
    }

    public int[][] getPaths() {
        return this.grids;
    }

    public int[][] getKeys() {
        return this.indexes;
    }

    public int[] getCounts() {
        return this.steps;
    }

    public int[] getSteps() {
        return this.gaps;
    }

    public int[] getRanks() {
        return this.bounds;
    }

    private int[] sizes;
    private int[] offsets;
    private int[] counts;
    private int[] lengths;
    private int[] flags;
    private int[] keys;
    private int[][] indexes;
    private int[] steps;
    private int[] rows;
    private int[] marks;
    private int[] gaps;
    private int[] bounds;
    private int[][] matrix;
    private float[] weights;
    private int[] scores;
    private int[][] grids;
}
