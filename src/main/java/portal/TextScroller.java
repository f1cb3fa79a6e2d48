/*
 * Shows status messages as white text lines stacked down the screen from 50, 50. Once a new line
 * would pass y 1000, no more lines are added; instead each line takes the next line's text, and
 * the last line shows the newest value. initialize must run before messages appear, and onDone
 * hides the lines and drops them.
 */
package portal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.havi.ui.HSceneFactory;

public class TextScroller implements StatusListener
{
	private ViewListener scene;
	private int originX = 50;
	private int cursorY = 50;
	private Font font;
	private int lineHeight = 15;
	private ArrayList lines;
	private int lineIndex = 0;
	private boolean full = false;
	
	public TextScroller()
	{
	}
	
	public void initialize(ViewListener display, int fontHeight)
	{
		// Heights under 4 fall back to 12; the line height is then measured from a sample
		// TextLine.
		if(fontHeight < 4)
		{
			fontHeight = 12;
		}
		this.scene = display;
		String defaultFont = ((Component) HSceneFactory.getInstance().getDefaultHScene()).getFont().getName();
		
		this.font = new Font(defaultFont, Font.PLAIN, fontHeight);
		TextLine tt = new TextLine(display, font, Color.white, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890", this.originX, this.cursorY, 10);
		this.lineHeight = tt.getHeight2();
		this.lines = new ArrayList();
	}
	
	public void onStatus(String value)
	{
		// Messages that arrive before initialize are ignored, and any Throwable from adding a line
		// is printed and swallowed.
		if(this.scene != null)
		{
			try
			{
				this.addLine(value);
			}
			catch(Throwable t)
			{
				t.printStackTrace();
			}
		}
	}
	
	public void onDone()
	{
		if(this.scene != null)
		{
			TextLine line=null;
			for(Iterator i=this.lines.iterator(); i.hasNext(); )
			{
				line = (TextLine)i.next();
				line.setEnabled(false);
				line = null;
			}
			this.full = false;
			this.lines.clear();
			this.originX = 50;
			this.cursorY = 50;
			this.lines = null;
		}
	}
	
	private void addLine(String value)
	{
		if(full == false)
		{
			TextLine line = new TextLine(scene, font, Color.white, value, this.originX, this.cursorY, 10);
			line.setEnabled(true);
			this.lines.add(this.lineIndex, line);
			this.advanceLine();
		}
		else
		{
			// shift every line's text up by one and put the new value in the last line
			TextLine line = null;
			for(ListIterator i=this.lines.listIterator(); i.hasNext(); )
			{
				line = (TextLine)i.next();
				line.setEnabled(true);
				if(i.hasNext())
				{
					// Takes the following line's text, then steps back so that line is visited
					// next.
					line.accept(((TextLine)i.next()).getText());
					i.previous();
				}
			}
			((TextLine)this.lines.get(this.lineIndex)).accept(value);
		}
	}
	
	private void advanceLine()
	{
		this.cursorY += (this.lineHeight+3);
		this.lineIndex++;
		// Example: with a line height of 15, each line steps down 18. After the 52nd line cursorY
		// is 986, and 986+15 exceeds 1000, so full is set and lineIndex steps back to 51, the last
		// line.
		if((this.cursorY+this.lineHeight) > 1000)
		{
			this.full = true;
			this.lineIndex--;
		}
	}
}
