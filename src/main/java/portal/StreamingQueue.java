package portal;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of playback segments for content with ads.
 */
public class StreamingQueue
    extends AbstractStreamingQueue
{
    private ArrayList segments;
    private MediaFeedGuide context;
    private PlaybackSession adSchedule;
    private PlaylistItem preRollAd;
    private ClipList postRollAd;
    private PlaybackOptions fallbackSource;
    private ItemList items2;
    private ContentWithAdsTrickPlayControl requester;

    /**
     * Fallback form: the pre-roll and post-roll ads stay null, so every built segment uses
     * fallbackSource.
     */
    public StreamingQueue( StreamingController pc, MediaFeedGuide context, PlaybackSession adSchedule, PlaybackOptions fallbackSource,
                                 ItemList items2,long startTime )
    {
        this( pc, context, adSchedule, null, null, fallbackSource, items2, startTime );
    }

    /** Create a StreamingQueue with pre-roll and post-roll ads.
     */
    public StreamingQueue( StreamingController pc,
                                 MediaFeedGuide context,
                                 PlaybackSession adSchedule,
                                 PlaylistItem preRollAd,
                                 ClipList postRollAd,
                                 ItemList items2,
                                 long startTime )
    {
        // Ad form: fallbackSource stays null. Segments use the ads only when both are non-null;
        // with either one null, the fallback form is chosen with a null source.
        this( pc, context, adSchedule, preRollAd, postRollAd, null, items2, startTime );
    }

    private StreamingQueue( StreamingController pc,
                                  MediaFeedGuide context,
                                  PlaybackSession adSchedule,
                                  PlaylistItem preRollAd,
                                  ClipList postRollAd,
                                  PlaybackOptions fallbackSource,
                                  ItemList items2,
                                  long startTime )
    {
        this.context = context;
        this.adSchedule = adSchedule;
        this.preRollAd = preRollAd;
        this.postRollAd = postRollAd;
        this.fallbackSource = fallbackSource;
        this.items2 = items2;

        buildSegments(); // put things in the queue list
        // Captured right after buildSegments and before any seek, so this holds the list as built.
        this.segments = this.getItems(); // keep the queue list for later use

        // Must exist before seekTo below, which asks it for the content index and the transition
        // list.
        requester = new ContentWithAdsTrickPlayControl( this, pc );

        // A start time of 0 or less plays from the beginning without seeking.
        if( startTime > 0 ) {
            // Find the first point of video content we have
            Log.logAt("ContentWithAds startTime = " + startTime, 400);
            PlaybackSegment firstTrack = findOpenSegment();
            // Seeks only when the requested time is strictly after the first ad-free segment's
            // start; otherwise the request is dropped.
            if( startTime > firstTrack.getStartTime() ) {
                Log.logAt("start time is after start time of episode, transitioning to new time.", 400);
                seekTo( startTime );
            } else {
                Log.logAt("requested start time is before start of content. ignoring request.", 400);
            }
        }
        Log.logAt( "StreamingQueue for ContentWithAds constructed.", 400 );

        int size = segments.size();
        for( int i = 0; i < size; i++ ) {
            PlaybackSegment ps = (PlaybackSegment)segments.get( i );
            Log.logAt( "index " + i + ": " + ps, 400 );
        }
    }

    /** This returns the internal queue of PlaybackSegments.
     */
    public List getSegments()
    {
        return segments;
    }

    public Streamer createStreamer( StreamingController pc )
    {
        // Always returns the control built in the constructor; the pc argument is not used.
        return requester;
    }

    /** Fills the internal queue with the content segments, a segment for
     * each stream info and a tail segment.
     */
    private void buildSegments()
    {
        // For ad slots that start at a0 and a1 and resume the content at r0 and r1, the loop calls
        // addSegment(0, a0), adds slot 0, then addSegment(r0, a1) and slot 1. The tail starts at r1.
        long prevSegmentTime = 0;

        long adStartTime;
        long contentResumeTime;

        if( items2 != null ) {
            for( int i = 0; i < items2.getCount(); i++ ) {
                // add entry for ad
                AdSlot adSlot = items2.getItem( i );
                adStartTime = adSlot.getAdStartTime();
                contentResumeTime = adSlot.getContentResumeTime();
                addSegment( prevSegmentTime, adStartTime );
                PlaybackSegment ps = new PlaybackSegment( adSlot );
                addItem( ps );
                prevSegmentTime = contentResumeTime;
            }
        }

        PlaybackSegment tail = createTailSegment( prevSegmentTime );
        addItem( tail );
    }

    /** Pick which kind of segment to add with this method. A segment
     * longer than one second is required to add a segment.
     */
    private void addSegment( long prevSegmentTime, long endTime )
    {
        // Only make a segment if it contains enough content
        if( endTime - prevSegmentTime > 1000000000 ) {
            // Times are in nanoseconds, and the check above needs more than one second:
            // prevSegmentTime 2e9 with endTime 3.5e9 leaves 1.5e9 and adds a segment, while a
            // difference of exactly 1e9 adds nothing.
            PlaybackSegment ps;

            // Use the correct constructor based on how segment is populated.
            // Either pre/post or fallback will be null, depending on the constructor
            // called.
            if( preRollAd != null && postRollAd != null ) {
                ps = new PlaybackSegment( context, adSchedule, preRollAd, postRollAd,
                                          prevSegmentTime, endTime, false, true );
            } else {
                ps = new PlaybackSegment( context, adSchedule, fallbackSource, prevSegmentTime,
                                          endTime, false, true );
            }
            addItem( ps );
        }
    }

    /** Creates the tail segment that runs until the end of the video, using
     * either the pre/post roll ads or the fallback source.
     */
    private PlaybackSegment createTailSegment( long starting )
    {
        PlaybackSegment tail;

        // Use the correct constructor based on how segment is populated.
        // Either pre/post or fallback will be null, depending on the constructor
        // called.
        if( preRollAd != null && postRollAd != null ) {
            // -1 is passed as the duration for the open-ended tail.
            tail = new PlaybackSegment( context, adSchedule, preRollAd, postRollAd,
                                        starting, -1, false, true );
        } else {
            tail = new PlaybackSegment( context, adSchedule, fallbackSource, starting,
                                        -1, false, true );
        }

        // Only the tail segment is marked preloaded here.
        tail.setPreloaded( true );

        return tail;
    }

    /** Replaces the queue with the items needed to play from the specified point.
     */
    private void seekTo( long timeInNS )
    {
        // Find out where in the list this time resides.
        int start = requester.findContentIndexAt( timeInNS );

        // Only the item list is replaced; the segments field keeps the list from construction.
        setItems( requester.buildListForTransition( 0, start, timeInNS, false ) );
    }

    /** Returns the first segment without an ad slot, or null.
     */
    private PlaybackSegment findOpenSegment()
    {
        // Returns null when every segment has an ad slot or the list is empty.
        int size = segments.size();
        for( int i = 0; i < size; i++ ) {
            PlaybackSegment ps = (PlaybackSegment)segments.get( i );
            if( ps.getAdSlot() == null ) {
                return ps;
            }
        }
        return null;
    }
}
