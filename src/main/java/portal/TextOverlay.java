/*
 * Draws a WrappedTextLabel's text over the buffered content, scaled from buffer size to requested
 * size. setText and setLevel drop the cached line list. paintContent rebuilds it on each paint by
 * wrapping the text, optionally refitting or truncating it, then scaling the font and drawing the
 * lines.
 */
package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class TextOverlay extends OffscreenBuffer {
    
    protected WrappedTextLabel textModel;
    boolean textVisible = false;
    int padding = 0;

    private ArrayList wrappedLines = null;
    
    public TextOverlay(ViewListener aContainer, WrappedTextLabel label, int x, int y, int width, int height, int alpha) {
        super(aContainer, x, y, width, height, alpha);
        textModel = label;
    }

    public void setText(String text) {
        // The label is updated only when the text differs, and a null current text counts as
        // different.
        if ((getText() == null) || !getText().equals(text)) {
            textModel.setText(text);
            wrappedLines = null;
        }
    }

    public String getText() {
        return textModel.updateBounds();
    }
    
    public void setLevel(int level) {
        textModel.setLevel(level);
        wrappedLines = null;
    }
    
    public int getLevel() {
        return textModel.getLevel();
    }

    public void setOutline(boolean on) {
        textModel.setVisible(on);
    }

    public void setTextVisible(boolean visible) {
        textVisible = visible;
    }

    public boolean isTextVisible() {
        return textVisible;
    }

    protected void onVisibilityChanged(boolean visible) {
        textModel.setActive(visible);
    }

    public void paintContent(Graphics2D g2) {
        super.paintContent(g2);
        // Text is drawn only when the visibility flag is set and the label's isVisible2 is false.
        if (isTextVisible() && !textModel.isVisible2()) {
            // The float cast avoids integer division; a requested height of 200 over a buffer
            // height of 100 gives scaleY 2.0.
            float scaleY = (float) requestedHeight / bufferHeight;
            float scaleX = (float) requestedWidth / bufferWidth;

            Font wrappingFont = textModel.getFont();
            Color penColor = textModel.getColor();
            
            String text = textModel.updateBounds();
            ArrayList hyphenatedWords = PathResolver.wrapText(text, g2.getFontMetrics(wrappingFont), textModel.getWidth(), 0, false);

            // fitText returns the lines followed by the Font it used, which is removed so that
            // only strings remain.
            if (textModel.isItalic(textModel.getLevel())) {
                // fit the text into the box
                hyphenatedWords = PathResolver.fitText(g2, wrappingFont, text, textModel.getWidth(), textModel.getHeight2(), textModel.getMaxLines());
                // the last element is the font that was used
                wrappingFont = (Font) hyphenatedWords.remove(hyphenatedWords.size() - 1);
            }

            // Truncation replaces any earlier list and uses the font chosen by the refit, if there
            // was one.
            if (textModel.applyFrame(textModel.getLevel())) {
                String typeWriterBehaviour = textModel.getEllipsis();
                hyphenatedWords = PathResolver.truncateLines(g2, wrappingFont, text, textModel.getWidth(), textModel.getHeight2(),
                        typeWriterBehaviour);
            }

            wrappedLines = hyphenatedWords;

            int width = (int) (textModel.getWidth() * scaleX);
            int height = (int) (textModel.getHeight2() * scaleY);

            try {
                // The size is truncated to an int, so 15 at scaleY 1.5 gives 22. If creation
                // fails, the unscaled font and its metrics are used.
                wrappingFont = FontRegistry.getRegularFactory().createFont(
                        wrappingFont.getName(),
                        wrappingFont.getStyle(),
                        (int) (wrappingFont.getSize() * scaleY));
            } catch (Exception e1) {
                // keep the unscaled font
            }
            FontMetrics metrics = g2.getFontMetrics(wrappingFont);
            // This centers one line height in the box: a box 60 high with 20-high lines gives 20.
            int verticalPadding = (height - metrics.getHeight()) / 2;
            int baseline = textModel.getVerticalOffset() + metrics.getAscent() + metrics.getLeading() / 2
               + verticalPadding;
            // The offset comes from the width of the whole text, so every wrapped line starts at
            // the same x.
            int textOffsetX = (width - metrics.stringWidth(text)) / 2;
            g2.setFont(wrappingFont);
            g2.setColor(penColor);
            
            for (int i = 0; i < wrappedLines.size(); i++) {
                g2.drawString((String) wrappedLines.get(i), originX + textOffsetX, originY + baseline);
                baseline += metrics.getHeight();
            }
        }
        
    }

}
