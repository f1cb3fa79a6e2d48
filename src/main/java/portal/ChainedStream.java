package portal;

/**
 * Base screen that keeps a parent screen and a depth.
 */
public abstract class ChainedStream extends ScreenNode {

	/**
	 * parent2 and depth are set only by their setters; until then they are null and 0.
	 */
	protected ScreenNode parent2;
	protected int depth;

	/** @param settings App configuration */
	public ChainedStream(AppSettings settings, ScreenComponent parentScreen, ScreenNode parent) {
		super(settings, parentScreen, parent);
	}

	/** @param menu2 parent menu */
	public void setParent(ScreenNode menu2) {
		this.parent2 = menu2;
	}

	/** @param level depth */
	public void setDepth(int level) {
		this.depth = level;
	}

}
