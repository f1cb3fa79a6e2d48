package portal;

/**
 * An animation of a fixed number of frames run by the root: start() resets it and hands it to the
 * root, which calls seek once per frame; the frame hook gets the frame number, and at the last
 * frame the root stops it. Integer.MAX_VALUE frames never end.
 */
public abstract class StepCounter implements Controllable
{
	protected PortalController owner;
	private int frameCount;
	private int frame;

	public StepCounter(PortalController owner, int frames)
	{
		this.owner = owner;
		this.frameCount = frames;
	}

	/** Puts the animated things in their first state. */
	public void onReset()
	{
	}

	/** Puts the animated things in their last state. */
	public void onStep()
	{
	}

	/** Shows the given frame, 0 being the first. */
	public abstract void onTick(int frame);

	public void start()
	{
		stop();
		frame = -1;
		onReset();
		owner.addChild(this);
	}

	public void stop()
	{
		if (!owner.hasChild(this))
		{
			return;
		}
		owner.removeChild(this);
		onStep();
	}

	/**
	 * Advances one frame plus the skipped ones, never past the last.
	 */
	public void seek(int skipped, int unused)
	{
		frame = (int) Math.min((long) frame + skipped + 1, frameCount - 1);
		onTick(frame);
	}

	/** True once the last frame was shown. */
	public boolean isFinished()
	{
		return frame >= frameCount - 1;
	}

	public boolean isPaused()
	{
		return false;
	}
}
