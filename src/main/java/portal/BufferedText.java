/*
 * Renders one line of text once into an offscreen image, then copies that image onto the scene on
 * each paint. The constructor makes a 1×1 buffer only to get a graphics context for font metrics.
 * Each accept call sizes a fresh buffer to the text's width, draws the text into it and asks for a
 * repaint.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Text drawn into an offscreen image buffer.
 * This object assumes one line of text.
 *
 */

public class BufferedText extends TextLine {
	boolean bufferDestroyed = true;
	private Font font2;
	protected Image buffer;
	protected Graphics2D bufferGraphics;
	protected int bufferWidth;
	protected int lineHeight;
	protected int cachedWidth;
	protected int cachedHeight;
	protected int extraHeight = -1;	
	
	public BufferedText(ViewListener view, Font font, Color color, String text,	int left, int top, int priority) {
		super(view, font, color, text, left, top, priority);
		
		font2 = font;
		updateMetrics();		
	}
	
	/**
	 * Font metrics need a graphics context before any real text exists, so a throwaway 1×1 buffer
	 * supplies one and gives the line height of font2.
	 */
	protected void updateMetrics() {
		// make some pixels
		buffer = SceneGraphics.createBuffer(1,1);
		bufferDestroyed = false;
		bufferGraphics = (Graphics2D) buffer.getGraphics();
		lineHeight = bufferGraphics.getFontMetrics(font2).getHeight();
		bufferWidth = 1;
	}
	
	public void updateBufferSize() {
		int textWidth = bufferGraphics.getFontMetrics(font2).stringWidth(getText());
		// Widths above 4095 pixels are clamped, so a 5000-pixel string gets a 4095-wide buffer and
		// its tail is not kept.
		bufferWidth = textWidth > 4095 ? 4095 : textWidth;
		try {
			// The old buffer is released at most once, because bufferDestroyed blocks a second
			// release after destroyBuffer. A failure while releasing is only logged, so a new
			// buffer is still created.
			if (buffer == null) {
				AppLog.log("buffer is null, so skipping...", 1);
			} else if (bufferDestroyed) {
				AppLog.log("buffer previously destroyed, so skipping...", 1);
			} else {
				SceneGraphics.destroyBuffer(buffer);
				bufferDestroyed = true;
			}
		} catch (Exception e) {
			AppLog.logWithException("exception being thrown destroying buffer", e, 1);
		}
		AppLog.log("creating new buffer", 1);
		buffer = SceneGraphics.createBuffer(bufferWidth, lineHeight);
		bufferDestroyed = false;
		AppLog.log("getting new graphics object", 1);
		bufferGraphics = (Graphics2D) buffer.getGraphics();
		AppLog.log("done with updateBufferSize", 1);
	}
	
	public void cacheSize() {
		cachedWidth = bufferWidth;
		cachedHeight = lineHeight;
	}
	
	public void destroyBuffer() {
		SceneGraphics.destroyBuffer(buffer);
		bufferDestroyed = true;
	}
		
	public void accept(String text) {
		super.accept(text);	
		updateBufferSize();
		cacheSize();
		bufferGraphics.setFont(font2);
		bufferGraphics.setColor(getColor());
		bufferGraphics.drawString(getText(), 0, 25);
		repaint();
	}
	
	public void paintContent(Graphics2D g) {
		// Scales the buffer's bufferWidth × lineHeight region into the element's
		// left/top/right/bottom box.
		g.drawImage(buffer, left, top, right, bottom, 0, 0, bufferWidth, lineHeight, null);
	}

}
