/*
 * Animates an image's size over a fixed number of frames. The start and end values are fractions
 * of the image's width and height, turned into pixels once in initPositions. onTick computes the
 * size for step i, clamps it past the end, and passes a centered origin to setRange and the size
 * to setRate. onReset and onStep jump to the start or end size.
 */
package portal;

public class PositionTransition extends StepCounter {
	
	protected int state = -1;
	
	private MenuEntry altView;
	private PositionedImage view;
	private int startPxX;
	private int startPxY;
	private int endPxX;
	private int endPxY;
	private boolean ascending;
	protected int viewHeight;
	protected int viewWidth;
	protected float stepX;
	protected float stepY;
	protected float endX;
	protected float startX;
	protected float endY;
	protected float startY;
	protected int frames;
	
	public PositionTransition(PortalController controller, PositionedImage view, int frames,
			float startX, float endX, float startY, float endY) {
		super(controller, frames);
		
		this.view = view;
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;
		// Only X decides the direction. The end clamp in onTick tests X alone and snaps Y along
		// with it.
		ascending = startX < endX;
		this.frames = frames;
		state = 0;
		
		initPositions();
	}
	
	protected void initPositions() {
		viewWidth = view.getImage().getWidth();
		viewHeight = view.getImage().getHeight();
		
		startPxX = (int) (viewWidth * startX);
		startPxY = (int) (viewHeight * startY);
		endPxX = (int) (viewWidth * endX);
		endPxY = (int) (viewHeight * endY);
		
		// Using frames minus one steps makes the last tick land on the end. With frames 5, width
		// 200, and X from 0.5 to 1.0, stepX is 25, and tick 4 gives 100 + 100 = 200. A single
		// frame uses one step, which avoids dividing by zero.
		int numberOfSteps = frames != 1 ? frames - 1 : 1;
		
		stepX = (viewWidth * (endX - startX)) / numberOfSteps;
		stepY = (viewHeight * (endY - startY)) / numberOfSteps;
	}
	
	public void onTick(int i) {
		int tempX = startPxX + (int) (stepX * i);
		int y = startPxY + (int) (stepY * i);
		int x = tempX;
		if ((ascending && (x > endPxX)) || (!ascending && (x < endPxX))) {
			x = endPxX;
			y = endPxY;
		}
		
		int viewX = view.getX();
		int viewY = view.getY();
		
		// Half the size is subtracted from the view's center. A view 300 wide showing a size of
		// 200 starts at viewX + 150 - 100 = viewX + 50.
		int centeredX = viewX + (view.getWidth() / 2) - (x / 2);
		int centeredY = viewY + (view.getHeight2() / 2) - (y / 2);
		
		view.setRange(centeredX, centeredY);
		view.setRate(x, y);
	}
	
	/**
	 * In state 0 this restores the start size on the view and enables it.
	 */
	public void onReset() {
		switch (state) {
		case 0:
			view.setRate(startPxX, startPxY);
			view.setEnabled(true);
			return;
		case 1:
			altView.setRate(startPxX, startPxY);
			altView.setEnabled(true);
			break;
		default:
			return;
		}
	}
	
	/**
	 * In state 0 this jumps the view to the end size.
	 */
	public void onStep() {
		switch (state) {
		case 0:
			view.setRate(endPxX, endPxY);
			return;
		case 1:
			altView.setRate(endPxX, endPxY);
			break;
		default:
			return;
		}
	}
}
