package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import framework.title.TitleChangeProxy;

import java.rmi.NotBoundException;
import java.util.EventObject;

import javax.media.Clock;
import javax.media.ClockStartedError;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataStarvedEvent;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.media.MediaPresentedEvent;
import org.davic.media.MediaTimePositionChangedEvent;
import org.davic.media.ResourceWithdrawnEvent;
import org.davic.media.SubtitlingLanguageControl;
import org.davic.net.Locator;
import org.dvb.io.ixc.IxcRegistry;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

/**
 * Keeps all playback state in static fields, so only one player is managed at a time. Events from
 * the player and its controls are posted to the message queue by the forwarder objects and come
 * back in through the forward* methods.
 */
public class PlaybackManager {

    /**
     * The current Player.
     */
    private static Player player = null;

    /**
     * The subtitling control for setting subtitling on and off and selecting the subtitling stream.
     */
    private static SubtitlingControl subtitlingControl = null;

    /**
     * The playback control for manual play.
     */
    private static PlaybackControl playbackControl = null;

    /**
     * The playlist change control.
     */
    private static PlayListChangeControl playListChangeControl;

    /**
     * The audio stream control for selecting the audio stream.
     */
    private static AudioControl audioControl = null;

    /**
     * The playlist that is controlled by this handler.
     */
    private static int playListId;

    /**
     * The play-back state listener as provided by the caller.
     */
    private static PlaybackStateListener stateListener = null;

    /**
     * The listener for any playback events. This listener forwards the events accordingly.
     */
    private static PlaybackListener playbackListener = null;

    /**
     * The media time to start with once prefetching is done. -1 if nothing is pending.
     */
    private static long pendingMediaTime = -1;

    /**
     * The media time to stop at once prefetching is done. -1 if nothing is pending.
     */
    private static long pendingStopTime = -1;

    /**
     * The listener for any ControllerEvent from the JAVA media framework.
     */
    private static ControllerListener controllerListener = null;

    /**
     * The angle control.
     */
    private static AngleControl angleControl = null;

    /**
     * The video size control.
     */
    private static AWTVideoSizeControl videoSizeControl = null;

    /**
     * The PIP control
     */
    private static PiPControl pipControl = null;

    /**
     * The secondary audio control.
     */
    private static SecondaryAudioControl secondaryAudioControl = null;

    /**
     * The secondary gain control.
     */
    private static SecondaryGainControl secondaryGainControl = null;

    /**
     * The primary audio gain control.
     */
    private static PrimaryGainControl primaryGainControl = null;

    /**
     * The asynchronous PIP control.
     */
    private static AsynchronousPiPControl asyncPipControl = null;

    /**
     * The angle listener.
     */
    private static AngleChangeListener angleChangeListener = null;

    /**
     * The subtitle listener.
     */
    private static SubtitleListener subtitleListener = null;

    /**
     * The media select control.
     */
    private static MediaSelectControl mediaSelectControl = null;

    /**
     * The media select listener.
     */
    private static MediaSelectListener mediaSelectListener = null;

    /**
     * The UO mask table control.
     */
    private static UOMaskTableControl uoMaskTableControl = null;

    /**
     * The UO mask table listener.
     */
    private static UOMaskTableListener uoMaskTableListener = null;

    /**
     * Whether the prefetch completion has already been handled and the player started.
     */
    private static boolean prefetched = false;

    /**
     * The audio stream as last read.
     */
    private static int lastStreamIndex = -1;

    /**
     * The subtitle stream as last read.
     */
    private static int lastSubtitleIndex = -1;

    /**
     * The masked UO table.
     */
    private static boolean[] maskedUoTable = null;

    /**
     * The XletContext we are using.
     */
    private static XletContext xletContext;

    /**
     * The listener for firing onTitleStarted and onTitleFinished events. null if not used.
     */
    private static TitleListener titleListener = null;

    /**
     * Whether the player was found by searching the autostart ServiceContentHandlers.
     */
    private static boolean externallyOwned = false;

    /**
     * The player factory for creating directly accessed players and freeing them.
     */
    private static PlayerProvider playerFactory;

    /**
     * The message queue used to store and forward media events.
     */
    private static MessageQueue queue;

    /**
     * End of media
     */
    private static boolean ended;

    /**
     * Initialize and attach to the autostart player, if there is one.
     * 
     * @param context
     *            The Xlet context we need to find the autostart player.
     */
    public static void start2(PlayerProvider factory, XletContext context, MessageQueue queue, TitleListener listener, PlaybackStateListener mListener) {
        // initialize resets playListId to -1 first, so an autostart player that is attached below
        // overwrites it with the value read from PSR 6.
        initialize(factory, context, queue, listener);
        try {
            Player autostartPlayer = factory.createPlayer(context);
            if (autostartPlayer != null) {
                int currentPlaylist = RegisterAccess.getInstance().getPSR(6) & 0xFFFF;
                // Attached as externally owned, so destroyPlayer only detaches listeners from it
                // and never stops, deallocates or releases it.
                attachPlayer(autostartPlayer, currentPlaylist, true);
                stateListener = mListener;
                // Records the stream baselines at once. While either of them is -1,
                // checkStreamChanges reports nothing.
                lastStreamIndex = readAudioStream();
                lastSubtitleIndex = readSubtitleStream();
                maskedUoTable = readMaskedUoTable();
            }
        } catch (ServiceContextException e) {
            // On failure the manager stays initialized but without a player; getCurrentPlayListId
            // then returns the stored -1.
            Logger.log(1, "Error finding autostart player", e);
        }
    }

    /**
     * Store the context, factory and queue, and bind the title-change handler if a listener is given.
     * 
     * @param sourceContext
     *            The XletContext of the calling Xlet.
     */
    public static void initialize(PlayerProvider factory, XletContext sourceContext, MessageQueue mQueue, TitleListener listener) {
        playListId = -1;
        xletContext = sourceContext;
        playerFactory = factory;
        queue = mQueue;
        // With a null listener nothing is bound and titleListener keeps its previous value.
        // unbindTitleChangeHandler keys off this same field.
        if (listener != null) {
            titleListener = listener;
            bindTitleChangeHandler(mQueue);
        }
    }

    /**
     * Bind the title-change handler to the name specified in the Xlet arguments.
     */
    private static void bindTitleChangeHandler(MessageQueue queue) {
        try {
            // Binding failures are only logged, so the Xlet keeps running without the title-change
            // handler.
            IxcRegistry.bind(xletContext, getIxcName(), new TitleChangeProxy(queue));
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Retrieve the IXC name from the Xlet arguments, or the default name.
     * 
     * @return The name.
     */
    private static String getIxcName() {
        try {
            // The first Xlet argument names the binding. Empty arguments or any exception, such as
            // a missing property, fall back to "TitleChangeHandler". Bind and unbind both call
            // this method, so they resolve the same name.
            String[] args = (String[]) (String[]) xletContext.getXletProperty("javax.tv.xlet.args");
            if (args.length <= 0) {
                return "TitleChangeHandler";
            }
            return args[0];
        } catch (Exception e) {
            Logger.log(1, "Using default IXC name");
            return "TitleChangeHandler";
        }
    }

    /**
     * Remove the title-change handler from the IXC name.
     */
    private static void unbindTitleChangeHandler() {
        // Skipped when no listener was given, because nothing was bound in that case. terminate
        // clears titleListener only after this call for that reason.
        if (titleListener == null) {
            return;
        }
        try {
            IxcRegistry.unbind(xletContext, getIxcName());
        } catch (NotBoundException e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Select the playlist on the existing player, or create and attach a new player for it.
     * 
     * @param locator
     *            The locator to open.
     */
    private static void ensurePlayerExists(BDLocator locator) {
        try {
            // On the startPlaylist path the player has just been destroyed, so this branch is not
            // taken there and a new player is always created.
            if (player != null) {
                // if a player exists, change the playlist using the existing controls
                playListChangeControl.selectPlayList(locator);
                return;
            }
            MediaLocator mediaLocator = new MediaLocator(((Locator) locator).toString());
            Logger.log(1, String.valueOf(locator));
            Player createdPlayer = playerFactory.createPlayer(mediaLocator);
            Logger.log(1, new StringBuffer().append("ensurePlayerExists ").append(createdPlayer).toString());
            // Players created here are owned by this class and are released through playerFactory
            // when destroyed.
            attachPlayer(createdPlayer, locator.getPlayListId(), false);
        } catch (Exception e) {
            // Any failure leaves player null; the caller goes on regardless.
            Logger.log(1, "EnsurePlayerExists", e);
        }
    }

    /**
     * Attach the specified player to us.
     * 
     * @param newPlayer
     *            The pre-constructed player.
     * @param playlistId
     *            The playlist id of the player-representation to be controlled by this object.
     * @param playerExternallyOwned
     *            Whether the player is owned externally and must not be stopped or released here.
     */
    private static void attachPlayer(Player newPlayer, int playlistId, boolean playerExternallyOwned) {
        // The listeners must be created before bindControls, which registers them on the controls.
        // The controller listener is added last, once the controls are bound.
        player = newPlayer;
        externallyOwned = playerExternallyOwned;
        Logger.log(1, "player =", player);
        PlaybackManager.playListId = playlistId;
        // set up a listener forwarding the controller events
        controllerListener = new ControllerEventForwarder(queue);

        // set up a listener for the playback events
        playbackListener = new PlaybackRelay(queue);

        // set up an angle listener
        angleChangeListener = new AngleChangeForwarder(queue);

        // setup the media select & subtitle listeners
        subtitleListener = new SubtitleForwarder(queue);
        mediaSelectListener = new MediaSelectForwarder(queue);

        // setup UO mask table listener
        uoMaskTableListener = new UOMaskListener(queue);

        // bind all controls of the player
        bindControls();

        // listen to all related events
        ((Controller) player).addControllerListener(controllerListener);
    }

    /**
     * Prefetch the player.
     */
    private static void prefetchPlayer() {
        // Re-arms onPrefetchComplete so that it handles exactly one PrefetchCompleteEvent for this
        // prefetch.
        prefetched = false;
        Logger.log(1, "prefetch player");
        ((Controller) player).prefetch();
    }

    /**
     * Release resources.
     */
    public static void terminate() {
        Logger.log(1, "terminate");
        // Terminating does not fire the stopping notification. Unbinding follows, and
        // titleListener is cleared only afterwards because unbind checks it.
        destroyPlayer(false);
        unbindTitleChangeHandler();
        stateListener = null;
        titleListener = null;
    }

    /**
     * Destroy the player and free all resources, invoke onStopping explicitly before.
     */
    public static void destroyPlayerNotifying() {
        destroyPlayer(true);
    }

    /**
     * Destroy the player and free all resources. Notify the listener of stopping if notify is set.
     */
    private static void destroyPlayer(boolean notify) {
        Logger.log(1, "destroyPlayerWithStoppingNotification", player, notify);
        // Safe to call repeatedly; a call without a player does nothing and leaves stateListener
        // untouched.
        if (player == null) {
            return;
        }
        // Notification happens before any listener is removed, so the state listener still sees
        // the player as present.
        if (notify) {
            Logger.log(1, "fireOnStopping");
            notifyStopping();
        }
        // Media select and UO mask controls are optional. The subtitling, angle and playback
        // controls below are dereferenced without a check, so a player must have provided them.
        if (mediaSelectControl != null) {
            mediaSelectControl.removeMediaSelectListener(mediaSelectListener);
        }
        if (uoMaskTableControl != null) {
            uoMaskTableControl.removeUOMaskTableEventListener(uoMaskTableListener);
        }
        ((SubtitlingEventControl) subtitlingControl).removeSubtitleListener(subtitleListener);
        angleControl.removeAngleChangeListener(angleChangeListener);
        playbackControl.removePlaybackControlListener(playbackListener);
        Logger.log(1, "Removing playback control listener", playbackControl, playbackListener);
        ((Controller) player).removeControllerListener(controllerListener);
        // Stop comes before deallocate. ClockStartedError from deallocate is ignored, and the
        // player is released either way.
        if (!externallyOwned) {
            ((Clock) player).stop();
            try {
                ((Controller) player).deallocate();
            } catch (ClockStartedError e) {
                // ignored
            }
            playerFactory.destroyPlayer(player);
        }
        // Clearing stateListener means that events still queued for this player reach no listener.
        // The other control fields keep their references until the next bindControls overwrites
        // them.
        player = null;
        externallyOwned = false;
        Logger.log(1, "player = null");
        playListChangeControl = null;
        audioControl = null;
        playListId = -1;
        stateListener = null;
    }

    /**
     * Stop the player, notifying the listener of stopping first if notify is set.
     */
    static void stopPlayer(boolean notify) {
        // Stops the clock only; the player stays attached and its listeners stay registered.
        Logger.log(1, "Stop");
        if (player != null) {
            if (notify) {
                notifyStopping();
            }
            ((Clock) player).stop();
            Logger.log(1, "stop returned", getPlayerState());
        }
    }

    /**
     * Actually notify the listener of pending termination.
     */
    static void notifyStopping() {
        Logger.log(1, "firing onStopping getState", getPlayerState());
        // The stopping callback is suppressed after end of media (ended is set by onEndOfMedia and
        // cleared by onStart) and when there is no player.
        if (!ended && (player != null)) {
            if (stateListener != null) {
                stateListener.skipBackward();
            }
        }
    }

    /**
     * Get the player's playback state.
     * 
     * @return The internal state.
     */
    public static int getPlayerState() {
        // Reports Unrealized when no player is attached.
        if (player == null) {
            return Controller.Unrealized;
        }
        return ((Controller) player).getState();
    }

    /**
     * Jump to a specific title.
     * 
     * @param titleNumber
     *            The title id.
     */
    public static void jumpTitle(int titleNumber) {
        try {
            Logger.log(1, "jumpTitle", titleNumber);
            // Playlist -1 in the locator selects the title as a whole. Errors, including an
            // unknown title, are only logged.
            Title title = (Title) SIManager.createInstance().getService(new BDLocator(null, titleNumber, -1));
            ((TitleContext) ServiceContextFactory.getInstance().getServiceContext(xletContext)).start(title, true);
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Get the current media nanoseconds.
     * 
     * @return the playback's position, 0 if there is no player or anything goes wrong.
     */
    public static long getMediaTime() {
        try {
            // Returns 0 both without a player and at the very start of the media, so 0 alone does
            // not prove that a player exists.
            if (player == null) {
                return 0L;
            }
            return ((Clock) player).getMediaNanoseconds();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Set the current media time.
     * 
     * @param nanoSeconds
     *            The media time.
     */
    public static void setMediaTime2(long nanoSeconds) {
        // Without a player the cast call throws NullPointerException, which is caught here, so the
        // seek is silently skipped. showSubtitle, setRate2 and skipToPlayItem behave the same way.
        try {
            Logger.log(1, "setMediaTime", nanoSeconds);
            ((Clock) player).setMediaTime(new Time(nanoSeconds));
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Turn subtitling on or off.
     * 
     * @param on
     *            Whether to show subtitles.
     */
    public static void showSubtitle(boolean on) {
        try {
            Logger.log(1, "showSubtitle", on);
            ((SubtitlingLanguageControl) subtitlingControl).setSubtitling(on);
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Get the subtitling stream number.
     * 
     * @return The subtitle stream index.
     */
    public static int getSubtitleStream() {
        // Unlike the setters there is no catch here. A subtitling control must be bound, otherwise
        // this throws. The same applies to isSubtitleOn and getAudioStream.
        return subtitlingControl.getCurrentStreamNumber();
    }

    /**
     * Evaluate if the subtitling is set to on.
     * 
     * @return Whether subtitles are enabled.
     */
    public static boolean isSubtitleOn() {
        return ((SubtitlingLanguageControl) subtitlingControl).isSubtitlingOn();
    }

    /**
     * Get the audio stream.
     * 
     * @return The audio stream index.
     */
    public static int getAudioStream() {
        return audioControl.getCurrentStreamNumber();
    }

    /**
     * Pause by setting the rate to 0.
     */
    public static void pause() {
        setRate2(0);
    }

    /**
     * Play by setting the rate to 1.
     */
    public static void play() {
        setRate2(1);
    }

    /**
     * Set the rate of the clock.
     * 
     * @param rate
     *            The rate to set.
     */
    public static void setRate2(float rate) {
        try {
            Logger.log(1, "setRate", rate);
            ((Clock) player).setRate(rate);
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Get the rate of the player.
     * 
     * @return The rate of the internal player, or 1 if none is defined.
     */
    public static float getRate2() {
        try {
            // Falls back to the normal rate of 1 when there is no player or the call fails.
            return player == null ? 1 : ((Clock) player).getRate();
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Skip to a specific play item.
     * 
     * @param playItem
     *            The play item to skip to.
     */
    public static void skipToPlayItem(int playItem) {
        try {
            Logger.log(1, "skipToPlayItem", playItem);
            playbackControl.skipToPlayItem(playItem);
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Create the player for a specified playlist id. If the player can be successfully started, the
     * set-top-box will start playing the playlist and notify any of the events
     * 
     * @param playListId
     *            Playlist number of the playlist to play.
     * @param mark
     *            The mark id to start at. Set -1 to ignore.
     * @param mListener
     *            The event listener to notify of state changes.
     */
    public static void playPlaylistAtMark(int playListId, int mark, PlaybackStateListener mListener) {
        Logger.log(1, "playPlaylistAtMark", playListId, mark);
        // Play item -1 and start/stop time -1 mean no seek and no stop time.
        startPlaylist(playListId, -1, mark, -1, -1, mListener);
    }

    /**
     * Start at a specific time.
     * 
     * @param playListId
     *            Playlist number of the playlist to play.
     * @param nanosecond
     *            The time in nanoseconds to skip to. Set to -1 to ignore this skip forward.
     * @param mListener
     *            The event listener to notify of state changes.
     */
    public static void playPlaylistAtTime(int playListId, long nanosecond, PlaybackStateListener mListener) {
        Logger.log(1, "playPlaylistAtTime", playListId, nanosecond);
        // Starts from mark 0 with no stop time.
        startPlaylist(playListId, -1, 0, nanosecond, -1, mListener);
    }

    /**
     * Start at a specific time.
     * 
     * @param playListId
     *            Playlist number of the playlist to play.
     * @param startNanosecond
     *            The time in nanoseconds to skip forward to. Set to -1 to ignore this skip forward.
     * @param stopNanosecond
     *            The time in nanoseconds to stop at.
     */
    public static void playPlaylistBetween(int playListId, long startNanosecond, long stopNanosecond, PlaybackStateListener mListener) {
        // A negative stopNanosecond makes onPrefetchComplete clear any stop time with Clock.RESET.
        // Example: (5, 2000000000L, 10000000000L) plays playlist 5 from 2 s and stops at 10 s.
        startPlaylist(playListId, -1, 0, startNanosecond, stopNanosecond, mListener);
    }

    /**
     * The playlist id of the playlist to play.
     * 
     * @return The id.
     */
    public static int getPlayListId() {
        return playListId;
    }

    /**
     * PlaylistId: Playlist number of the playlist to play. PlayItem: Play item to start at. Set -1 to
     * ignore. Mark: The playback mark in the play item to start at. Set -1 to ignore. StartTime: The time
     * in nanoseconds to skip to. Set to -1 to ignore this skip forward. StopTime: The time in nanoseconds
     * to stop at. This is an internal method that's used to create/bind the player and manage start &
     * stop times.
     */
    private static void startPlaylist(int playListId, int playItem, int mark, long startTime, long stopTime, PlaybackStateListener mListner) {
        try {
            // Every start first tears down the current player with the stopping notification, so
            // ensurePlayerExists always builds a fresh player.
            destroyPlayerNotifying();
            ensurePlayerExists(new BDLocator(null, -1, playListId, playItem, mark, null));
            // Baselines are reset to -1 so that stream change checks stay silent until onStart
            // records the new playlist's values.
            lastStreamIndex = -1;
            lastSubtitleIndex = -1;
            maskedUoTable = null;
            PlaybackManager.playListId = playListId;
            // Set after destroyPlayerNotifying, because destroyPlayer clears stateListener.
            stateListener = mListner;
            // The pending times are consumed once in onPrefetchComplete. Prefetching comes last,
            // so they are in place before the event can arrive.
            pendingMediaTime = startTime;
            pendingStopTime = stopTime;
            prefetchPlayer();
        } catch (Exception e) {
            Logger.log(1, "", e);
        }
    }

    /**
     * Set up all known controls and add listeners to them.
     */
    private static void bindControls() {
        // Each control binds to the first branch it matches, so the order of the tests matters.
        // Primary and secondary audio come before the generic AudioControl, and a generic
        // AudioControl only fills audioControl when it is still empty. AsynchronousPiPControl is
        // excluded from the PiPControl branch so that it reaches asyncPipControl.
        Control[] controls = ((Controller) player).getControls();
        for (int i = 0; i < controls.length; i += 1) {
            if (controls[i] instanceof SubtitlingControl) {
                subtitlingControl = (SubtitlingControl) controls[i];
                ((SubtitlingEventControl) subtitlingControl).addSubtitleListener(subtitleListener);
            } else if (controls[i] instanceof PlaybackControl) {
                playbackControl = (PlaybackControl) controls[i];
                playbackControl.addPlaybackControlListener(playbackListener);
                Logger.log(1, "Adding playback control listener", playbackControl, playbackListener);
            } else if (controls[i] instanceof PlayListChangeControl) {
                playListChangeControl = (PlayListChangeControl) controls[i];
                Logger.log(1, "Playlist", playListChangeControl.getCurrentPlayList());
            } else if (controls[i] instanceof PrimaryAudioControl) {
                audioControl = (AudioControl) controls[i];
            } else if (controls[i] instanceof SecondaryAudioControl) {
                secondaryAudioControl = (SecondaryAudioControl) controls[i];
            } else if (controls[i] instanceof AudioControl) {
                if (audioControl == null) {
                    audioControl = (AudioControl) controls[i];
                }
            } else if (controls[i] instanceof AngleControl) {
                angleControl = (AngleControl) controls[i];
                angleControl.addAngleChangeListener(angleChangeListener);
            } else if (controls[i] instanceof AWTVideoSizeControl) {
                videoSizeControl = (AWTVideoSizeControl) controls[i];
            } else if (controls[i] instanceof PiPControl && !(controls[i] instanceof AsynchronousPiPControl)) {
                pipControl = (PiPControl) controls[i];
            } else if (controls[i] instanceof PrimaryGainControl) {
                primaryGainControl = (PrimaryGainControl) controls[i];
            } else if (controls[i] instanceof SecondaryGainControl) {
                secondaryGainControl = (SecondaryGainControl) controls[i];
            } else if (controls[i] instanceof AsynchronousPiPControl) {
                asyncPipControl = (AsynchronousPiPControl) controls[i];
            } else if (controls[i] instanceof MediaSelectControl) {
                mediaSelectControl = (MediaSelectControl) controls[i];
                mediaSelectControl.addMediaSelectListener(mediaSelectListener);
            } else if (controls[i] instanceof UOMaskTableControl) {
                uoMaskTableControl = (UOMaskTableControl) controls[i];
                uoMaskTableControl.addUOMaskTableEventListener(uoMaskTableListener);
            }
        }
    }

    /**
     * Notify about a stopped playback via a listener.
     * 
     * @param titleNumber
     *            The title id that has been completed.
     */
    public static void onTitleDestroyed(int titleNumber) {
        Logger.log(1, "titleDestroyed", titleNumber);
        // The title listener hears about the finish before the player is torn down.
        if (titleListener != null) {
            titleListener.onFinish(titleNumber);
        }
        // destroy the player as we are leaving that title
        destroyPlayerNotifying();
    }

    /**
     * Notify about a started title via a listener.
     * 
     * @param titleNumber
     *            The started title.
     */
    public static void onTitleStarted(int titleNumber) {
        Logger.log(1, "titleStarted", titleNumber);
        if (titleListener != null) {
            titleListener.onProgress(titleNumber);
        }
    }

    /**
     * This represents the default callback for all controller events, For instance EndOfMediaEvent,
     * StartEvent, StopAtTime... you name it.
     * 
     * @param event
     *            The JMF event
     */
    private static void handleControllerEvent(ControllerEvent event) {
        // Drops events from earlier players, which may still be in the queue after a replacement.
        if (event.getSourceController() != player) {
            return;
        }

        // Not part of the else-if chain, so a position event is forwarded even if it also matches
        // one of the types below.
        if (event instanceof MediaTimePositionChangedEvent) {
            onMediaTimePosition((MediaTimePositionChangedEvent) event);
        }

        // Each event is routed to exactly one handler. Most handlers drop it when PSR 6 names a
        // different playlist than the one started here. Without a player that check compares
        // playListId with itself and always passes.
        if (event instanceof StartEvent) {
            onStart();
        } else if (event instanceof EndOfMediaEvent) {
            onEndOfMedia();
        } else if (event instanceof StopAtTimeEvent) {
            onStopAtTime();
        } else if (event instanceof DataStarvedEvent) {
            onDataStarved();
        } else if (event instanceof PrefetchCompleteEvent) {
            onPrefetchComplete();
        } else if (event instanceof RateChangeEvent) {
            onRateChange();
        } else if (event instanceof ResourceWithdrawnEvent) {
            onResourceWithdrawn();
        } else if (event instanceof DurationUpdateEvent) {
            onDurationUpdate((DurationUpdateEvent) event);
        } else if (event instanceof MediaPresentedEvent) {
            onMediaPresented();
        }
    }

    private static void onMediaPresented() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.release();
        }
    }

    private static void onDurationUpdate(DurationUpdateEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            // The duration is passed in nanoseconds.
            stateListener.seekToTime(event.getDuration().getNanoseconds());
        }
    }

    private static void onResourceWithdrawn() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.previousItem();
        }
    }

    private static void onDataStarved() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.nextItem();
        }
    }

    private static void onAngleChanged(AngleChangeEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.setChapter(event.getAngle());
        }
    }

    /**
     * Notify the state listener if the audio or subtitle stream changed since the last check.
     */
    private static void checkStreamChanges() {
        // A -1 baseline means no values have been recorded yet, either before onStart or after end
        // of media or a new start, so there is nothing to compare against.
        if ((stateListener == null) || (lastStreamIndex == -1) || (lastSubtitleIndex == -1)) {
            return;
        }

        // check for audio changes
        int currentAudioStream = readAudioStream();
        if (lastStreamIndex != currentAudioStream) {
            // audio stream changed;
            stateListener.setSubtitleTrack(getAudioStream());
            lastStreamIndex = currentAudioStream;
        }

        // check for subtitle changes
        int currentSubtitleStream = readSubtitleStream();
        if (currentSubtitleStream != lastSubtitleIndex) {
            // A subtitle change reports the control's stream number together with the current
            // on/off state.
            stateListener.setMuted(getSubtitleStream(), isSubtitleOn());
            lastSubtitleIndex = currentSubtitleStream;
        }
    }

    /**
     * React to any event that might have effects on the audio/subtitle stream.
     */
    private static void onSubtitleEvent(EventObject event) {
        // Only events from the currently bound subtitling control count.
        if (event.getSource() != subtitlingControl) {
            return;
        }
        checkStreamChanges();
    }

    /**
     * Solely test for stream changes.
     */
    private static void onMediaSelect(MediaSelectEvent event) {
        if (((EventObject) event).getSource() != player) {
            return;
        }
        checkStreamChanges();
    }

    /**
     * Notify the state listener that the stop time has been reached.
     */
    private static void onStopAtTime() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.stopTimeReached();
        }
    }

    /**
     * The clock's rate has been changed, notify the application.
     */
    private static void onRateChange() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.rateChanged();
        }
    }

    /**
     * Set up the Clock instance to start at the desired media time.
     */
    private static void onPrefetchComplete() {
        // Only the first PrefetchCompleteEvent after prefetchPlayer is handled. Later ones neither
        // reapply the pending times nor start the player again.
        if (prefetched) {
            return;
        }
        prefetched = true;
        // The seek and the stop time are applied before start, so playback begins at the requested
        // time. RESET clears a stop time left over from an earlier start.
        if (pendingMediaTime >= 0) {
            setMediaTime2(pendingMediaTime);
        }
        if (pendingStopTime >= 0) {
            ((Clock) player).setStopTime(new Time(pendingStopTime));
        } else {
            ((Clock) player).setStopTime(Clock.RESET);
        }
        // Cleared to -1, so nothing is pending until the next startPlaylist sets new times.
        pendingMediaTime = -1;
        pendingStopTime = -1;
        if (stateListener != null) {
            stateListener.skipForward();
        }
        Logger.log(1, "start player");
        player.start();
    }

    /**
     * Transfer the current play item to the state listener.
     */
    private static void onPlayItem(PlaybackPlayItemEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.onPlayItemChanged(event.getPlayItem());
        }
    }

    /**
     * Transfer the current mark to the state listener.
     */
    private static void onPlaybackMark(PlaybackMarkEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.onMarkReached(event.getMark());
        }
    }

    /**
     * Update the UO mask table.
     */
    private static void refreshMaskTable() {
        if (uoMaskTableControl != null) {
            maskedUoTable = readMaskedUoTable();
        }
    }

    /**
     * Log the position of a masked UO.
     */
    private static void onUoMasked(UOMaskedEvent event) {
        Logger.log(1, "uo masked:", event.getUOMaskPosition());
    }

    /**
     * Handles the start of media playback: notifies the state listener if the playlist is current and
     * records the current stream selection and UO mask table.
     */
    private static void onStart() {
        // Cleared before the playlist check, so a start on any playlist re-enables the stopping
        // notification.
        ended = false;
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.play();
        }
        // Starting is where the stream baselines and the mask table are recorded, which turns
        // checkStreamChanges back on.
        lastStreamIndex = readAudioStream();
        lastSubtitleIndex = readSubtitleStream();
        maskedUoTable = readMaskedUoTable();
    }

    /**
     * Returns the current playlist id from PSR 6, or the stored playlist id if there is no player.
     * 
     * @return The playlist number.
     */
    public static int getCurrentPlayListId() {
        if (player == null) {
            return playListId;
        }
        // Only the low 16 bits of PSR 6 are used; for example 0x00010005 gives 5.
        return (RegisterAccess.getInstance()).getPSR(6) & 0xFFFF;
    }

    /**
     * Inform the stateListener that the media has reached its end.
     */
    private static void onEndOfMedia() {
        ended = true;
        // The baselines are cleared even when the event belongs to a different playlist, so stream
        // checks pause until the next start.
        lastStreamIndex = -1;
        lastSubtitleIndex = -1;
        maskedUoTable = null;
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.endOfMedia();
        }
    }

    /**
     * Inform the stateListener that the media time position has changed.
     */
    private static void onMediaTimePosition(MediaTimePositionChangedEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (stateListener != null) {
            stateListener.onMediaTimeChanged(event);
        }
    }

    /**
     * Read the audio stream index.
     * 
     * @return The audio stream index.
     */
    private static int readAudioStream() {
        return PsrReader.getPsr(1);
    }

    /**
     * Read the subtitle stream index.
     * 
     * @return The subtitle stream index.
     */
    private static int readSubtitleStream() {
        return PsrReader.getPsr(2);
    }

    /**
     * Rebuild the UO mask table.
     * 
     * @return The UO mask table.
     */
    private static boolean[] readMaskedUoTable() {
        // Null when the player has no UO mask table control.
        if (uoMaskTableControl != null) {
            return uoMaskTableControl.getMaskedUOTable();
        }
        return null;
    }

    /**
     * Find the first service content handler of the Xlet's service context that is a Player.
     * 
     * @param context
     *            The Xlet context.
     * @return The player, or null if there is none.
     * @throws ServiceContextException
     *             If the service context could not be retrieved.
     */
    public static Player findAutostartPlayer(XletContext context) throws ServiceContextException {
        ServiceContentHandler[] handlers = ServiceContextFactory.getInstance().getServiceContext(context)
                .getServiceContentHandlers();
        // Returns the first handler that is a Player; null when there is none.
        for (int i = 0; i < handlers.length; i++) {
            if (handlers[i] instanceof Player) {
                return (Player) handlers[i];
            }
        }
        return null;
    }

    /**
     * Package-level entry points that make the private handlers reachable from other classes in
     * this package.
     */
    static void forwardControllerEvent(ControllerEvent event) {
        handleControllerEvent(event);
    }

    static void forwardPlaybackMark(PlaybackMarkEvent event) {
        onPlaybackMark(event);
    }

    static void forwardPlayItem(PlaybackPlayItemEvent event) {
        onPlayItem(event);
    }

    static void forwardAngleChange(AngleChangeEvent event) {
        onAngleChanged(event);
    }

    static void forwardSubtitleEvent(EventObject event) {
        onSubtitleEvent(event);
    }

    static void forwardMediaSelect(MediaSelectEvent event) {
        onMediaSelect(event);
    }

    static void updateMaskTable() {
        refreshMaskTable();
    }

    static void forwardUoMasked(UOMaskedEvent event) {
        onUoMasked(event);
    }
}
