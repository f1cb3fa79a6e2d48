/*
 * Text element that draws its string centred horizontally on each line and vertically within
 * lineHeight, picking per-state sizes and flags by the index from getLevel. With wrapping on, it
 * splits lines through PathResolver.wrapStyledLines and cuts each line into runs at numeric tags
 * that choose fonts from fontSet. It then stacks the lines by height minus descent. With wrapping
 * off, it wraps with one font and may swap in fitted or truncated lines. It draws each line at a
 * fixed step, optionally preceded by an offset copy in a flag colour. setText, setVisible and
 * setWidth call markDirty; the other setters do not.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class WrappedTextLabel extends ButtonGrid implements MenuEntry{

	boolean wrapEnabled=false;
	
	/**
	 * Per-level switch for drawing an extra copy of each line in flagColors before the main text.
	 * It is read only on the unwrapped path.
	 */
	private boolean [] enabledFlags = {false, false, false};
	/**
	 * Offset applied to both x and y of the flag-colour copy.
	 */
	private int padX = 2;
	private int padY = 2;
	private Color [] flagColors = { Color.black, Color.black, Color.black };
	protected String text;
    protected Font font;
    protected boolean isVisible = true;
    /**
     * Must be set through setFontSet before a wrapped paint. Entry 0 is the starting font, and a
     * tag <n> switches to fontSet[n] only when 0 <= n < length.
     */
    Font [] fontSet;
    protected Color [] colors;
    protected Color color;
    /**
     * Wrap width per level. The single-value constructors fill all three entries with one number.
     */
    protected int [] widths2;
    /**
     * Total height the text block is centred within. getHeight2 also returns it unless it is -1.
     */
    protected int lineHeight;
    /**
     * When not -1, getWidth returns this in place of the inherited width, which shifts the
     * horizontal centring.
     */
    private int selectedIndex = -1;
    /**
     * Per-level switch, read through applyFrame, that replaces the lines with an
     * ellipsis-truncated set.
     */
    private boolean [] boldFlags = { false, false, false } ;
    private String ellipsis = "...";
    /**
     * Rebuilt on every paint. setText resets it to null.
     */
    protected ArrayList lines;
    /**
     * Per-level switch, read through isItalic, that replaces both the lines and the font with
     * fitLines' result.
     */
    private boolean [] italicFlags = { false, false, false } ;
    /**
     * Passed to fitLines. It stays 0 until setMaxLines is called.
     */
    private int maxLines = 0;

    protected int [] heights2;
    
    
	public WrappedTextLabel(
         ViewListener grid,
         ImageRegion[] images,
        int i,
        int j,
        int k,
        int l,
        String s,
		int width,
        int height,
        Font font,
        Color[] colors1,
        int z) {
		
        // Expands single values into three-entry arrays, so every level starts with the same
        // position and size.
        this(grid, images, new int[] { i, i, i }, new int[] { j, j, j }, k, l, s, new int [] { width, width, width }, new int [] { height, height, height }, font, colors1, z);
    }
	

	public WrappedTextLabel(
         ViewListener grid,
         ImageRegion[] images,
        int i,
        int j,
        int k,
        int l,
        String s,
        Font font,
        Color[] colors1,
        int z) {
        // Without explicit sizes, the array constructor below uses l as the wrap width and k as
        // the box height.
        this(grid, images, new int[] { i, i, i }, new int[] { j, j, j }, k, l, s, font, colors1, z);
    }

    public WrappedTextLabel(
            ViewListener grid,
            ImageRegion[] images,
            int l1[],
            int l2[],
            int k,
            int l,
            String s,
            Font font,
            Color[] colors1,
            int z) {
            super(grid, images, l1, l2, z);
            text = s;
            this.font = font;
            this.colors = colors1;
            // colors1 needs at least one entry. setLevel indexes it by level, so it needs an entry
            // for each level used.
            color = colors1[0];
            lineHeight = k;
            selectedIndex = l;
            // l is used both as the getWidth override and as the wrap width; k is used both as the
            // centring height and as the fit height.
            widths2 = new int[] { l, l, l };
            heights2 = new int[] { k, k, k };

        }
    
    public WrappedTextLabel(
            ViewListener grid,
            ImageRegion[] images,
            int l1[],
            int l2[],
            int k,
            int l,
            String s,
            int width[],
            int height[],
            Font font,
            Color[] colors1,
            int z) {
            super(grid, images, l1, l2, z);
            text = s;
            this.font = font;
            this.colors = colors1;
            color = colors1[0];
            lineHeight = k;
            selectedIndex = l;
            widths2 = width;
            heights2 = height;

        }


    
    /**
     * The same level returns early without touching color or the parent. Otherwise color is taken
     * from colors[i] before the parent's setLevel runs.
     */
    public void setLevel(int i) {
        if(i == getLevel())
            return;
            
            color = colors[i];
       
        super.setLevel(i);
    }

    /**
     * Clearing lines and marking dirty makes the next paint rewrap the new string.
     */
    public void setText(String s) {
        text = s;
        lines = null;
        markDirty();
    }

    public String updateBounds() {
        return text;
    }

    public Font getFont() {
        return font;
    }

    protected void paintContent(Graphics2D graphics) {
        super.paintContent(graphics);

        String s;
        // Hidden text is painted as an empty string, so the base content still draws but no lines
        // appear.
        if(isVisible2())
            s = text;
        else
            s = "";
        
        FontMetrics fontmetrics = graphics.getFontMetrics(font);
        
		if(isWrapEnabled()) {
			// "<n>" tags inside a line switch to fontSet[n]
			lines = PathResolver.wrapStyledLines(s, graphics, fontSet, this.widths2[getLevel()]);
			ArrayList lineParts[] = new ArrayList[lines.size()];
			ArrayList lineFonts[] = new ArrayList[lines.size()];
			int temp = 0;
			for(int index = 0; index < lines.size() ; index++) {
				String oneLine = (String)lines.get(index);
				ArrayList oneLineParts = new ArrayList();
				ArrayList oneLineFonts = new ArrayList();
				int tempPos2 = 0;
				// Each line starts in the font in effect at the end of the previous line, because
				// temp carries the last tag's index across lines.
				oneLineFonts.add(fontSet[temp]);
				for(int index2 = 0; index2 < oneLine.length() ; index2++) {
					// Example: for "ab<1>cd", "ab" keeps the starting font, the tag appends
					// fontSet[1], and "cd" is added after the loop. That gives runs [ab, cd] with
					// fonts [fontSet[0], fontSet[1]]. A '<' with no later '>' stays as text.
					if(oneLine.charAt(index2) =='<') {
						int tempPos = oneLine.indexOf('>',index2);
						if(tempPos > index2) {
							String tempString = oneLine.substring(index2+1, tempPos);
							try {
								// A non-numeric tag throws here and is swallowed, so it remains in
								// the run as literal characters. An out-of-range number is
								// likewise left in place.
								int lineAlterID = Integer.parseInt(tempString);
								if((lineAlterID < fontSet.length) && (lineAlterID >=0)) {
									// A tag with no text since the last cut replaces the current
									// font instead of adding a run. This keeps the parts and fonts
									// lists the same length.
									if(oneLine.substring(tempPos2,index2).equals("")) {
										oneLineFonts.set(oneLineFonts.size() - 1, fontSet[lineAlterID]);
									} else { 
										oneLineParts.add(oneLine.substring(tempPos2,index2));
										oneLineFonts.add(fontSet[lineAlterID]);
									}
									tempPos2 = tempPos + 1;
									temp = lineAlterID;
								}
							} catch(Exception e) {
								
							}
						}
					}
				}
				oneLineParts.add(oneLine.substring(tempPos2));
				lineParts[index] = oneLineParts;
				lineFonts[index] = oneLineFonts;
			}
			int lineHeights[] = new int[lines.size()];
			int lineAscents[] = new int[lines.size()];
			int lineLeadings[] = new int[lines.size()];
			int lineDescents[] = new int[lines.size()];
			temp = 0;
			for(int index = 0; index < lineHeights.length; index++) {
				// Each line's metrics come from its tallest font, chosen by pickLineFont.
				Font tempFont = pickLineFont(graphics,lineFonts[index]);
				FontMetrics tempMetrics = graphics.getFontMetrics(tempFont);
				lineHeights[index] = tempMetrics.getHeight();
				lineAscents[index] = tempMetrics.getAscent();
				lineLeadings[index] = tempMetrics.getLeading();
				lineDescents[index] = tempMetrics.getDescent();
				// The block height sums height minus descent per line, the same step used when
				// drawing below.
				temp+=lineHeights[index]-lineDescents[index];
			}
			// Example: lineHeight 100 with two lines contributing 30 each gives (100-60)/2 = 20.
			// The first line's top therefore sits 20 below top.
			temp = (lineHeight-temp)/2;
			int x1 = temp+top;
			int cumulativeHeight2 = 0;
	
	        graphics.setColor(color);
	        for(int loop = 0; loop < lines.size() ; loop++) {
	        	ArrayList oneLineParts = lineParts[loop];
	        	ArrayList oneLineFonts = lineFonts[loop];
	        	int widthCount = lineX(graphics, oneLineParts, oneLineFonts);
	        	// The baseline is the line top plus ascent plus half the leading.
	        	// cumulativeHeight2 pushes each later line further down.
	        	int y1 = x1+lineAscents[loop]+(lineLeadings[loop]/2);
	        	int lineWidth = 0;
	        	for ( int loop2 = 0 ; loop2 < oneLineParts.size(); loop2++ ) {
	        		graphics.setFont((Font)oneLineFonts.get(loop2));
	        		// Runs are drawn left to right, each advanced by the widths of the earlier
	        		// runs measured in their own fonts.
	        		graphics.drawString((String)oneLineParts.get(loop2), widthCount+lineWidth, y1 + cumulativeHeight2);
	        		lineWidth+=graphics.getFontMetrics((Font)oneLineFonts.get(loop2)).stringWidth((String)oneLineParts.get(loop2));
	        	}
	        	cumulativeHeight2+=lineHeights[loop]-lineDescents[loop];
	        }
		}
		else {
	        // Plain path: wrap with the single font first, then let the per-level flags override
	        // the lines.
	        lines = PathResolver.wrapLines(s, fontmetrics, this.widths2[getLevel()], 0, false);
	        if(isItalic(getLevel())) {
				// the last element of the result is the font that fits
				ArrayList  temp =  PathResolver.fitLines(graphics, this.font, s, this.widths2[getLevel()], this.heights2[getLevel()], maxLines) ;
					// The fitted font is stored in the field, so it carries into later paints and
					// into textX.
					font = (Font) temp.remove(temp.size() - 1);
					lines = temp;
	        }
	        // Truncation runs after fitting and uses whichever font is current. When both flags
	        // are on, the truncated lines win.
	        if(applyFrame(getLevel())) {
	            lines = PathResolver.truncateLines(graphics, font, s, widths2[getLevel()], heights2[getLevel()], ellipsis);
	        }
	        graphics.setFont(font);
	        graphics.setColor(color);
	        fontmetrics = graphics.getFontMetrics(font);
	        int lineHeight2 = fontmetrics.getHeight();
	        // Example: lineHeight 90 and three lines of height 20 leave 30, halved to 15 added
	        // above the first baseline. Lines taller than the box give a negative value and move
	        // the text up.
	        int unused = lineHeight - lines.size() * lineHeight2;
	        unused /= 2; 
	        int x1 = top + fontmetrics.getAscent() + fontmetrics.getLeading()/ 2 + unused;

	        String s2 = null;
	        int tempsize = lines.size();

	        for(int i1 = 0; i1 < tempsize; i1++) {
	            s2 = (String)lines.get(i1);

	            if(enabledFlags[getLevel()]) {
	                graphics.setColor(flagColors[getLevel()]);
	                // The flag-colour copy is drawn first, offset by getPadX on both axes, so the
	                // main text lands on top of it.
	                graphics.drawString(s2, textX(graphics, s2) + getPadX(), x1 + getPadX());
	                graphics.setColor(color);
	            }
	            graphics.drawString(s2, textX(graphics, s2), x1);
	            x1 += lineHeight2;
	        }
        }

    }

	public void setWrapEnabled(boolean theWrapEnabled) {
		wrapEnabled = theWrapEnabled;
	}
	
	public boolean isWrapEnabled() {
		return wrapEnabled;
	}
	
	public void setFontSet(Font [] theFontSet) {
		fontSet = theFontSet;
	}


	public Color getColor() {
		return color;
	}

    /**
     * Returns the font with the greatest height, keeping the first on ties. The list is never
     * empty here, since every parsed line starts with one font.
     */
    public Font pickLineFont(Graphics2D graphics, ArrayList fonts) {
        int fontHeights[] = new int[fonts.size()];
        for(int loop = 0 ; loop < fontHeights.length; loop++) {
            FontMetrics tempMetrics = graphics.getFontMetrics((Font)fonts.get(loop));
            fontHeights[loop] = tempMetrics.getHeight();
        }    
        int maxHeight = fontHeights[0];   
        Font theFont = (Font) fonts.get(0);
        for(int loop = 0; loop < fontHeights.length ; loop ++) {
            if (maxHeight < fontHeights[loop]) {
                maxHeight = fontHeights[loop];
                theFont = (Font) fonts.get(loop);
            }
        }
        return theFont;
    }
    
    /**
     * heights holds one Font per run, matched by index with lineParts, and their summed width is
     * centred.
     */
    protected int lineX(Graphics2D graphics, ArrayList lineParts, ArrayList heights) {
		int width = 0;
		for(int index=0; index<lineParts.size(); index++) {
			width = width + graphics.getFontMetrics((Font)heights.get(index)).stringWidth((String)lineParts.get(index));
		}
		// Example: getWidth 200 and text 120 wide gives 40 added to left. Text wider than getWidth
		// gives a negative offset.
		int justifyingWidth = (getWidth()-width)/2;
		return left + justifyingWidth;
	}
	
    protected int textX(Graphics2D graphics, String s) {
        FontMetrics fontmetrics = graphics.getFontMetrics(font);
        int width = fontmetrics.stringWidth(s);
        int justifyingWidth = (getWidth()-width)/2;
        return left + justifyingWidth;
    }

    public int getWidth() {
        return selectedIndex == -1 ? super.getWidth() : selectedIndex;
    }

    /**
     * A lineHeight of -1 defers to the parent. Any other value is returned as is.
     */
    public int getHeight2() {
        return lineHeight == -1 ? super.getHeight2() : lineHeight;
    }

    public boolean isVisible2() {
        return isVisible;
    }

    public void setVisible(boolean theIsVisible) {
        isVisible = theIsVisible;
        markDirty();
    }
    public void setBoldFlags(boolean [] b) {
    	boldFlags = b;
    }
    public boolean applyFrame(int levelIndex) {
    	return boldFlags[levelIndex];
    }
    public String getEllipsis() {
    	return ellipsis;
    }
    
    /**
     * An equal width returns without marking dirty. The array is written in place, so a width
     * array given to the constructor changes too.
     */
    public void setWidth(int level, int n) {
        if (widths2[level] == n) return;
        widths2[level] = n;
		markDirty();
	}	
    public void setItalicFlags(boolean [] b) {
    	italicFlags = b;
    }
    public boolean isItalic(int levelIndex) {
    	return italicFlags[levelIndex];
    }
    public void setMaxLines(int mlines) {
    	maxLines = mlines;
    }
    public int getMaxLines() {
    	return maxLines;
    }
	public int getPadX() {
		return padX;
	}

}
