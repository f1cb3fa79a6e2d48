package portal;

import com.bydeluxe.bluray.msg.MessageQueue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Subclasses are required to properly initialize and use the <tt>PortalApplication</tt> class.
 * The <tt>PortalApplication</tt> class is the main application class that initializes all of the
 * classes needed to run a menu. It controls the main application thread and all of the life-cycle
 * methods of the application.
 *
 */
public class PortalApplication extends XletApplication implements KeyListener, TitleListener
{	
	/**
	 * A timer that will notify an attached listener at regular intervals.
	 */
	protected FrameTicker pacer;

	/**
	 * A timer that will notify an attached listener at scheduled intervals.
	 */
	private TimerQueue eventQueue;
	
	/**
	 * The system time when the <tt>PortalApplication</tt> was started.
	 */
	private long startTime;
	
	/**
	 * The last segment that was rendered by this <tt>PortalApplication</tt>.
	 */
	private long lastSegment;
	
	/**
	 * The <tt>PlayerProvider</tt> instance used to create players for this <tt>PortalApplication</tt>.
	 */
	private PlayerProvider playerFactory;
	
	/**
	 * Sets up the services and initializes this <tt>PortalApplication</tt>.
	 * @throws InterruptedException
	 */
	public void setUp() throws InterruptedException
	{
		// Services must be up before initialize(), so onInit() and onLoad() can rely on the
		// display, input, player and event queue.
		setUpServices();
		initialize();
	}
	
	/**
	 * Initializes this <tt>PortalApplication</tt>. This method calls {@link #onInit()} and {@link #onLoad()} to give
	 * the <tt>PortalApplication</tt> an opportunity to perform any initialization or loading operations. It also
	 * propagates any <tt>InterruptedException</tt> that occurred to the <tt>PortalApplication</tt>.
	 * @throws InterruptedException
	 * 		If an <tt>InterruptedException</tt> occurs during initialization,
	 * this method throws an <tt>InterruptedException</tt>.
	 */
	protected void initialize() throws InterruptedException
	{
		onInit();
		onLoad();
	}
	
	/**
	 * Initializes the services required by this <tt>PortalApplication</tt>.
	 */
	protected void setUpServices()
	{
		initDisplay();
		// The pacer is only assigned inside initDisplay() through createClock(), so it must be
		// described after that call and not before.
		Logger.describe(this.pacer);
		playerFactory = createRenderer();
		// createOverlay() returns null here, so overriding usesOverlay() alone hands null to
		// start2.
		if (usesOverlay())
		{			
			PlaybackManager.start2(playerFactory, getContext(), getMessageTarget(), getRenderTarget(), createOverlay());
		}
		else
		{			
			PlaybackManager.initialize(playerFactory, getContext(), getMessageTarget(), getRenderTarget());
		}
		this.eventQueue = new TimerQueue();
		// startTime is taken only after setup, so segment timing counts from the end of setup.
		this.startTime = System.currentTimeMillis();
		// With -1, the first check at segment 0 gives a skip count of 0 rather than a negative
		// one.
		this.lastSegment = -1L;
	}
	
	/**
	 * Returns the <tt>PortalApplication</tt> object to receive media
	 * event messages from a player.
	 * @return 
	 * 		The <tt>PortalApplication</tt> object to receive
	 * media event messages from a player.
	 */
	protected PortalApplication getRenderTarget()
	{
		return this;
	}
	
	/**
	 * Returns the <tt>PortalApplication</tt> that is the message
	 * target for asynchronous messages that are not media events
	 * but are related to the lifecycle of the main application thread.
	 * @return 
	 * 		The <tt>PortalApplication</tt> that is the message
	 * 	 	target for asynchronous messages that are not media events,
	 * 		but are related to the lifecycle of the main application thread.
	 */
	protected PortalApplication getMessageTarget()
	{
		return this;
	}
	
	/**
	 * Sets up the display and input subsystems that will be used by this <tt>PortalApplication</tt>.
	 */
	protected void initDisplay()
	{
		initInput();
	}
	
	/**
	 * Sets up the input subsystem. Initializes the scene graphics and adds this <tt>PortalApplication</tt> as a
	 * key listener.
	 */
	protected void initInput()
	{
		SceneGraphics.init(this);
		SceneGraphics.show();
		SceneGraphics.addKeyListener(this);
		setScreenSize();
		createClock();
	}

	
	/**
	 * Logs the interrupt state, stops all tasks and releases the resources of this <tt>PortalApplication</tt>.
	 */
	public void tearDown()
	{
		// The interrupt flag is read for the log only and is not cleared.
		Logger.log(1, "Interrupted", Thread.currentThread().isInterrupted());
		// Playback is stopped and onShutdown() runs while the display still exists. release() then
		// tears down the screen and the player.
		stopAll();
		release();
	}
	
	/**
	 * Releases the resources used by this <tt>PortalApplication</tt>. Releases the main display maintained by this
	 * <tt>PortalApplication</tt> and shuts down the player for this <tt>PortalApplication</tt>.
	 */
	protected final void release()
	{
		releaseDisplay();
		PlaybackManager.terminate();
	}

	/**
	 * Releases the main display maintained by this <tt>PortalApplication</tt>. Resets
	 * the screen, removes this <tt>PortalApplication</tt> as a key listener
	 * and shuts down the scene graphics for this <tt>PortalApplication</tt>.
	 */
	protected void releaseDisplay()
	{
		// The draw buffer is disposed first. The key listener is removed before scene graphics
		// shut down, so no key events reach a half-released application.
		resetScreen();
		SceneGraphics.removeKeyListener(this);
		SceneGraphics.shutdown();
	}
	
	/**
	 * Stops any tasks that were running in this <tt>PortalApplication</tt>.
	 * This method notifies the player that the application is shutting down,
	 * releases the player for this <tt>PortalApplication</tt> and calls
	 * {@link #onShutdown()} for this <tt>PortalApplication</tt>.
	 */
	protected void stopAll()
	{
		// Listeners are notified before the session is closed and before the player stops.
		PlaybackManager.notifyStopping();
		closeSession();
		PlaybackManager.stopPlayer(false);
		onShutdown();
	}
	
	/**
	 * Not implemented. Subclass to add behavior.
	 */
	public void onPaused()
	{
	}
	
	/**
	 * Not implemented. Subclass to add behavior.
	 */
	public void onRestarted()
	{
	}
	
	/**
	 * see {@link KeyListener#keyTyped(KeyEvent)}
	 * 
	 * Not implemented. Subclass to add behavior.
	 */
	public void keyTyped(KeyEvent e)
	{
	}
	
	/**
	 * see {@link KeyListener#keyPressed(KeyEvent)}
	 * 
	 * Not implemented. Subclass to add behavior.
	 */
	public void keyPressed(KeyEvent e)
	{
	}
	
	/**
	 * see {@link KeyListener#keyReleased(KeyEvent)}
	 * 
	 * Not implemented. Subclass to add behavior.
	 */
	public void keyReleased(KeyEvent e)
	{
	}

	/**
	 * Passes a <tt>PauseToggle</tt> with a time to the event queue of this <tt>PortalApplication</tt>.
	 * @param time
	 * The time to schedule this <tt>PauseToggle</tt>.
	 */
	public void enqueueAt(long time, PauseToggle pauseToggle)
	{
		// time is passed as given to the timer queue.
		this.eventQueue.schedule(time, pauseToggle);
	}
	
	/**
	 * Passes a <tt>PauseToggle</tt> to the event queue of this <tt>PortalApplication</tt>.
	 * @param pauseToggle
	 * 		The <tt>PauseToggle</tt> to pass.
	 */
	public void enqueue(PauseToggle pauseToggle)
	{
		this.eventQueue.cancel(pauseToggle);
	}

	/**
	 * Not implemented. Subclass to add behavior.
	 */
	public void onProgress(int percent)
	{
	}

	/**
	 * Not implemented. Subclass to add behavior.
	 */
	public void onFinish(int result)
	{
	}

	
	/**
	 * Initializes this <tt>PortalApplication</tt> prior to {@link #onLoad()}.
	 * @throws InterruptedException 
	 */
	protected void onInit() throws InterruptedException
	{
	}

	/**
	 * Called by the pacer once per frame, on the main application thread. Not implemented. Subclass
	 * to add behavior.
	 */
	protected void onFrame()
	{
	}

	/**
	 * Allows this <tt>PortalApplication</tt> to take action when it is shutting down. Not implemented. Subclass
	 * to add behavior.
	 */
	protected void onShutdown()
	{
	}
	
	/**
	 * Allows this <tt>PortalApplication</tt> to take action after {@link PortalApplication#onInit()} is
	 * called and before it is shutdown.
	 */
	protected void onLoad()
	{
	}
	
	/**
	 * Closes the user session for this <tt>PortalApplication</tt>. Not implemented. Subclass to add behavior.
	 */
	protected void closeSession()
	{
	}
	
	/**
	 * Returns <tt>true</tt> if the application display is due to render, based on the elapsed segments
	 * and the pacer. Returns <tt>false</tt> if there is no pacer.
	 * @return 
	 * 		<tt>true</tt> if the application display is due to render; <tt>false</tt> otherwise.
	 */
	public boolean updateApplication()
	{
		if (pacer == null)
			return false;
		// Elapsed time is wall-clock milliseconds since setup ended.
		long elapsed = System.currentTimeMillis() - this.startTime;
		// A single | is used on purpose so checkSegment() always runs and advances lastSegment,
		// even when the pacer is already due.
		return checkSegment(elapsed) | pacer.isDue();
	}
	
	/**
	 * Checks to see if a segment is ready for rendering at the given elapsed time.
	 * @param elapsed
	 * 		The elapsed time in milliseconds.
	 * @return
	 * 		<tt>true</tt> if the segment was due; <tt>false</tt> otherwise.
	 */
	protected boolean checkSegment(long elapsed)
	{
		// With a frame interval of 41 and 100 ms elapsed, the current segment is 100 / 41 = 2.
		long currentSegment = elapsed / this.pacer.getFrameInterval();
		boolean due = false;
		// This counts the segments skipped since the last one rendered. Last 0 and current 2 give
		// a count of 1; the same segment again gives -1.
		int count = (int) (currentSegment - this.lastSegment - 1);
		if (count >= 0)
		{
			// A negative count means the segment was already handled, so the pacer is not ticked
			// and lastSegment stays unchanged.
			due = this.pacer.tick(count);
			this.lastSegment = currentSegment;
		}
		return due;
	}
	
	/**
	 * see {@link XletApplication#dispatchPending()}
	 * 
	 * @throws InterruptedException 
	 */
	protected boolean dispatchPending() throws InterruptedException
	{
		// A non-short-circuit | makes expired timers fire even when the superclass already
		// dispatched work.
		return super.dispatchPending() | this.eventQueue.fireExpired();
	}
	
	/**
	 * Creates the pacer for this <tt>PortalApplication</tt>.
	 */
	protected void createClock()
	{
		// This sets the pacer field that updateApplication() and checkSegment() depend on; a null
		// pacer disables updates.
		this.pacer = new CallbackTask(this, 41);
	}
	
	/**
	 * Sets the screen size for this <tt>PortalApplication</tt> to 1920 x 1080.
	 */
	protected void setScreenSize()
	{
		DrawBuffer.create(PortalController.WIDTH, PortalController.HEIGHT);
	}
	
	/**
	 * Resets the screen size that was used while this <tt>PortalApplication</tt> was executing.
	 */
	protected void resetScreen()
	{
		DrawBuffer.dispose();
	}
	
	/**
	 * Returns the <tt>PlayerProvider</tt> instance to be used by this <tt>PortalApplication</tt>.
	 * Subclass to customize behavior.
	 * @return 
	 * 		The <tt>PlayerProvider</tt> instance to be used by this <tt>PortalApplication</tt>.
	 */
	protected PlayerProvider createRenderer()
	{
		return new PlayerFactory();
	}
	
	/**
	 * Creates and returns the overlay that will be attached to this <tt>PortalApplication</tt>.
	 * Returns <tt>null</tt> by default. Subclass to customize behavior.
	 * @return
	 * 		The overlay that will be attached to this <tt>PortalApplication</tt>.
	 * 		Returns <tt>null</tt>.
	 */
	protected PlaybackStateListener createOverlay()
	{
		return null;
	}
	
	/**
	 * Returns <tt>true</tt> if this <tt>PortalApplication</tt> uses an overlay. Returns <tt>false</tt> by default.
	 * Subclass to customize behavior.
	 * @return
	 * 		<tt>true</tt> if this <tt>PortalApplication</tt> uses an overlay; <tt>false</tt> otherwise.
	 * 		Returns <tt>false</tt>.
	 */
	protected boolean usesOverlay()
	{
		return false;
	}
}
