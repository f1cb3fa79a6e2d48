package portal;

/**
 * Task that loads a segment in the background
 */
public class SegmentLoadTask implements PrioritizedTask {
	
    protected int segmentIndex;
    protected PlaybackInterface loader;
    protected AppSettings player;
    protected boolean forced;

    public SegmentLoadTask(int segmentIndex, PlaybackInterface loader, AppSettings player, boolean forced) {
        this.segmentIndex = segmentIndex;
        this.loader = loader;
        this.player = player;
        this.forced = forced;
    }
    
    /**
     * Every segment load task reports priority 0.
     */
    public int getPriority() {
        return 0;
    }

    /**
     * Selects the segment.
     * @return the load result for the segment
     */
    public Object call() throws Throwable {
        // The result carries this task's index and forced flag so that onDone can hand them back
        // to the player.
        loader.selectItemAt(segmentIndex);
        return new SegmentLoadResult(this, segmentIndex, forced);
    }

    /**
     * Does nothing.
     */
    public void cancel() {
    }

    /**
     * Hands the result to the player on success (1), or the error to the
     * controller on failure (3).
     */
    public void onDone(int parm1, Object parm2, Throwable parm3) {
        // Any code other than 1 or 3 is ignored.
        switch(parm1) {
        case 1:
            // parm2 is cast to SegmentLoadResult only in case 1, where call has returned one.
            SegmentLoadResult loadResult = (SegmentLoadResult)parm2;
            
            player.onSegmentLoaded(loadResult.getSegmentIndex(), loadResult.isForced());
            break;
        case 3:
            player.getController().handleError(parm3);
            break;
        default:
            break;
        }
    }
}
