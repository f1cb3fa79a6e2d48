/*
 * Turns a stream of tag and attribute callbacks into a list of AdCuePoint objects, one per
 * "adSlot" tag. setCurrentTag creates the cue, stamps it with the constructor's feed, guide
 * version and offset plus a running insertion number, and appends it. setAttribute then fills in
 * the most recently created cue, so a tag's attributes must arrive after the tag itself. The
 * collected list is read back through getSegments.
 */
package portal;

/**
 * Creates one AdCuePoint per "adSlot" tag. Every cue shares the feedId, guideVersion and guideOffset
 * given to the constructor.
 */
public class AdSlotElement extends StatusParser {

    /**
     * Next insertion point to hand out; it starts at 1 and is bumped once per adSlot, so the first
     * cue gets 1 and the second gets 2.
     */
    private int sequence = 1;
    private String feedId;
    private String guideVersion;
    private int guideOffset;
    private ItemList segments;
    private AdCuePoint current;

    public AdSlotElement(String s, String s1, int i)
    {
        segments = new ItemList();
        feedId = s;
        guideVersion = s1;
        guideOffset = i;
    }

    public ItemList getSegments()
    {
        return segments;
    }

    public void setCurrentTag(String s)
        throws Exception
    {
        // Runs before the check below, which reads the inherited currentTag.
        super.setCurrentTag(s);
        if(currentTag.equals("adSlot"))
        {
            current = new AdCuePoint();
            current.setFeedId(feedId);
            current.setGuideVersion(guideVersion);
            current.setGuideOffset(guideOffset);
            current.setInsertionPoint(sequence++);
            segments.add(current);
        }
    }

    public void setAttribute(String s, String s1)
        throws Exception
    {
        super.setAttribute(s, s1);
        // Only attributes seen while the current tag is adSlot are applied, and unknown names are
        // ignored. Millisecond times are converted with BdPaths.msToNanos, an unparseable number
        // becomes 0, and an unparseable flag becomes false.
        if(currentTag.equals("adSlot"))
            if(s.equals("id"))
                current.setId(s1);
            else if(s.equals("adStartMs"))
                current.setAdStartTime(BdPaths.msToNanos(ValueParser.parseIntOrDefault(s1, 0)));
            else if(s.equals("contentResumeMs"))
                current.setContentResumeTime(BdPaths.msToNanos(ValueParser.parseIntOrDefault(s1, 0)));
            else if(s.equals("userOps"))
                current.setUserOps(ValueParser.parseIntOrDefault(s1, 0));
            else if(s.equals("forcePlay"))
                current.setForcePlay(ValueParser.parseBooleanOrDefault(s1, false));
            else if(s.equals("displayAdTimeline"))
                current.setDisplayAdTimeline(ValueParser.parseBooleanOrDefault(s1, false));
            else if(s.equals("displayAdInsertionPoint"))
                current.setDisplayAdInsertionPoint(ValueParser.parseBooleanOrDefault(s1, false));
    }

}
