/*
 * Drives playback through the video player held by the settings object. Each updatePlayback call
 * takes one of three paths: load a fresh range when a stream load is needed, restart or apply a
 * seek when playback is not complete, or reload and hand control to a guide when it is. seekTo
 * only records a request, which the next updatePlayback that runs its resume branch applies and
 * then clears. onMediaStart and startPlayback run that update and then refresh the feed manager.
 * startTimer passes this node's id, 0 and itself to PlaybackManager.schedule.
 */
package portal;

/**
 * Starts, resumes, seeks and finishes playback, and updates the guide and
 * feed state that goes with it.
 */
public class PlaybackController extends ChainedNode {
    protected AppSettings game;

    /** Range loaded for playback when a new stream is set up. */
    protected RangeState currentStream;
    /**
     * The seeking flag is set by seekTo and cleared only after the seek has been applied and
     * playback restarted.
     */
    protected boolean seeking = false;
    /**
     * seekSeconds is applied as media time on the player, and seekOffset as the active timeline's
     * position, when the pending seek runs.
     */
    protected int seekSeconds, seekOffset;

    public PlaybackController(int i, AppSettings game) {
        super(i);
        this.game = game;

    }

    public void onMediaStart() {
        AppLog.log("onMediaStart called!",2);
        startPlayback();
    }

    /** Updates playback, then refreshes the feed manager. */
    public void startPlayback() {
        updatePlayback();
        game.getController().getFeedManager().refresh();
    }

    /**
     * Three cases: a new stream is loaded, playback is resumed (after a start
     * or a pending seek), or playback has completed.
     */
    public void updatePlayback() {

				// While the player reports busy nothing happens at all, the ticker included. A
				// seek requested then stays pending for a later call.
				if (!game.getVideoPlayer().isBusy()){

					game.getTicker().reset();
					// load a new stream
					if(game.needsStreamLoad() || false){
						game.prepareStream();

						currentStream = (false ? findDefaultStream() : game.getCurrentRange());

						// Resetting before setting the play item and loading makes the new
						// playlist replace whatever the player held.
						game.getVideoPlayer().reset();

						game.getVideoPlayer().setPlayItem(currentStream.getPlaylist());
						game.getVideoPlayer().load();
						if(false)
							game.getController().getFeedManager().selectPlaylist(
								  currentStream.getPlaylist());
						game.getVideoPlayer().play();
						if (AppSettings.isStatusEnabled())
							game.getStatusView().reset();

						if(false){
							game.getController().getFeedManager().markPlayed(
									currentStream.getTitle());
						}

						game.getGuide().setTitle(
		                    currentStream.getTitle());
		                game.getGuide().setMark(currentStream.getMark());
		                game.getController().refreshView();

					}
				
					else {
						// resume from start or seek
						if(! game.isPlaybackComplete()){

				           if (seeking) {
				                game.getSeekBar().reset();
				                game.getVideoPlayer().reset();
				                // The seek target is set before load. The offset then goes to
				                // whichever timeline is in use, alternate or main.
				                game.getVideoPlayer().setMediaTime(seekSeconds);
				                game.getVideoPlayer().load();
				                    if (game.usesAltTimeline()) {
				                        game.getAltTimeline().setPosition(seekOffset);
				                    }
				                    else
				                        game.getTimeline().setPosition(seekOffset);
				            }

				            else {
				                // Without a pending seek, playback restarts from media index zero
				                // with the main timeline at position zero.
				                game.getVideoPlayer().setMediaIndex(0);
				                game.getVideoPlayer().reset();
				                game.getTimeline().setPosition(0);
				                if (AppSettings.isStatusEnabled())
				                    game.getStatusView().reset();
				            }

							game.getVideoPlayer().play();

				            if(game.usesAltTimeline()){
				            	game.getAltTimeline().reset();
				            	game.getAltTimeline().start();
							} else {
			            		game.getTimeline().reset();
				            	game.getTimeline().start();
				            }

							// The flag is cleared only after play and the timeline restart. Focus
							// then moves to the seek bar that was reset above.
							if (seeking) {
				                seeking = false;
				                game.getFocusManager().setFocus(game.getSeekBar());
				            }
				        }
				      		else {
							// playback completed
	    						game.getVideoPlayer().reset();
	    						game.getVideoPlayer().load();
	    						game.getVideoPlayer().play();
	    						if (AppSettings.isStatusEnabled())
	    							game.getStatusView().reset();
	    						// Completion path: the playing flag drops. The alternate guide is
	    						// activated only when the alternate timeline is in use and sits at
	    						// position zero; otherwise the main guide is activated.
	    						game.setPlaying(false);

	     					if (game.usesAltTimeline() && game.getAltTimeline()
	     				    		 		.getPosition() == 0 ) {
	    							game.getAltGuide().activate();
				    					}
				    		 		else {
	    							game.getGuide().activate();
				    		 		}

	    				}
				      }
				}

			}

    /**
     * Requests a seek that is carried out by the next <code>updatePlayback</code>.
     */
    public void seekTo(int seconds, int offset) {
        seeking = true;
        this.seekSeconds = seconds;
        this.seekOffset = offset;
    }

	
    public void startTimer() {
        PlaybackManager.schedule(getId(), 0, this);
    }

    public RangeState findDefaultStream() {

    	return game.getController().getFeedManager().findRange(
        "ROCKY000-0000-0000-0000-000000000000");
    }

 
}
