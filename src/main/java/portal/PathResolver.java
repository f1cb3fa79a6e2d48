package portal;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Static helpers of the drawing code: disc paths, the "(a,b);(c,d)" and colour lists of the skin
 * files, and the wrapping, fitting and cutting of text into boxes.
 */
public class PathResolver
{
	/**
	 * Makes a path relative to the disc root (bluray.vfs.root) absolute.
	 */
	public static String resolve(String relPath)
	{
		String path = System.getProperty("bluray.vfs.root") + "/" + relPath;
		return path.replace('/', File.separatorChar);
	}

	public static String resolvePath(String relPath)
	{
		return resolve(relPath);
	}

	/**
	 * Parses "(a,b,..);(c,d,..)" into one row per group. Spaces and a missing bracket are allowed.
	 */
	public static int[][] parseIntArrays(String value)
	{
		StringTokenizer rows = new StringTokenizer(value, ";");
		int[][] result = new int[rows.countTokens()][];
		for (int i = 0; i < result.length; i++)
		{
			StringTokenizer cells = new StringTokenizer(rows.nextToken(), "(), ");
			result[i] = new int[cells.countTokens()];
			for (int j = 0; j < result[i].length; j++)
			{
				result[i][j] = Integer.parseInt(cells.nextToken());
			}
		}
		return result;
	}

	public static int[][] parseIntMatrix(String value)
	{
		return parseIntArrays(value);
	}

	/**
	 * Parses "white;(34,38,104)": each entry is an AWT colour name or "(r,g,b)".
	 */
	public static Color[] parseColors(String value)
	{
		StringTokenizer tokens = new StringTokenizer(value, ";");
		Color[] result = new Color[tokens.countTokens()];
		for (int i = 0; i < result.length; i++)
		{
			String token = tokens.nextToken().trim();
			if (token.startsWith("("))
			{
				int[] rgb = parseIntArrays(token)[0];
				result[i] = new Color(rgb[0], rgb[1], rgb[2]);
			}
			else
			{
				try
				{
					result[i] = (Color) Color.class.getField(token).get(null);
				}
				catch (Exception e)
				{
					throw new IllegalArgumentException("Unknown colour " + token);
				}
			}
		}
		return result;
	}

	/**
	 * Breaks the text into lines no wider than width, at spaces and at line breaks; a word wider
	 * than the box stands alone on its line. With clipToHeight the lines stop where the next one
	 * would pass maxHeight, and the last line keeps all the rest of the text, so a caller can cut
	 * it with an ellipsis.
	 */
	public static ArrayList wrapText(String text, FontMetrics fm, int width, int maxHeight, boolean clipToHeight)
	{
		ArrayList lines = new ArrayList();
		int maxLines = clipToHeight ? Math.max(1, maxHeight / fm.getHeight()) : Integer.MAX_VALUE;
		StringTokenizer paragraphs = new StringTokenizer(text == null ? "" : text, "\n", true);
		StringBuffer line = new StringBuffer();
		boolean lastWasBreak = true;
		while (paragraphs.hasMoreTokens())
		{
			String paragraph = paragraphs.nextToken();
			if (paragraph.equals("\n"))
			{
				if (lastWasBreak)
				{
					lines.add("");
				}
				lastWasBreak = true;
				continue;
			}
			lastWasBreak = false;
			StringTokenizer words = new StringTokenizer(paragraph, " ");
			line.setLength(0);
			while (words.hasMoreTokens())
			{
				String word = words.nextToken();
				if (line.length() > 0 && lines.size() < maxLines - 1
						&& fm.stringWidth(line + " " + word) > width)
				{
					lines.add(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0)
				{
					line.append(' ');
				}
				line.append(word);
			}
			lines.add(line.toString());
		}
		if (lines.isEmpty())
		{
			lines.add("");
		}
		while (lines.size() > maxLines)
		{
			String last = (String) lines.remove(lines.size() - 1);
			lines.set(lines.size() - 1, lines.get(lines.size() - 1) + " " + last);
		}
		return lines;
	}

	public static ArrayList wrapLines(String text, FontMetrics fm, int width, int maxHeight, boolean clipToHeight)
	{
		return wrapText(text, fm, width, maxHeight, clipToHeight);
	}

	/**
	 * Wraps text that holds "&lt;n&gt;" tags switching to fontSet[n]; the tags stay in the lines
	 * and each word is measured in the font in force.
	 */
	public static ArrayList wrapStyledLines(String text, Graphics2D g, Font[] fontSet, int width)
	{
		ArrayList lines = new ArrayList();
		StringBuffer line = new StringBuffer();
		int lineWidth = 0;
		Font font = fontSet[0];
		StringTokenizer words = new StringTokenizer(text == null ? "" : text, " ");
		while (words.hasMoreTokens())
		{
			String word = words.nextToken();
			int wordWidth = 0;
			int start = 0;
			for (int i = 0; i <= word.length(); i++)
			{
				int end = word.indexOf('>', i);
				if (i == word.length() || (word.charAt(i) == '<' && end > i))
				{
					wordWidth += g.getFontMetrics(font).stringWidth(word.substring(start, i));
					if (i == word.length())
					{
						break;
					}
					try
					{
						int n = Integer.parseInt(word.substring(i + 1, end));
						if (n >= 0 && n < fontSet.length)
						{
							font = fontSet[n];
							start = end + 1;
							i = end;
						}
					}
					catch (NumberFormatException e)
					{
						start = i;
					}
				}
			}
			int spaceWidth = g.getFontMetrics(font).stringWidth(" ");
			if (line.length() > 0 && lineWidth + spaceWidth + wordWidth > width)
			{
				lines.add(line.toString());
				line.setLength(0);
				lineWidth = 0;
			}
			if (line.length() > 0)
			{
				line.append(' ');
				lineWidth += spaceWidth;
			}
			line.append(word);
			lineWidth += wordWidth;
		}
		lines.add(line.toString());
		return lines;
	}

	/**
	 * Wraps the text, making the font one point smaller at a time until at most maxLines lines
	 * fit the height. The chosen font is added as the last element.
	 */
	public static ArrayList fitLines(Graphics2D g, Font font, String text, int w, int h, int maxLines)
	{
		ArrayList lines = wrapText(text, g.getFontMetrics(font), w, 0, false);
		while ((lines.size() > maxLines || lines.size() * g.getFontMetrics(font).getHeight() > h)
				&& font.getSize() > 1)
		{
			try
			{
				font = FontRegistry.getRegularFactory().createFont(font.getName(), font.getStyle(), font.getSize() - 1);
			}
			catch (Exception e)
			{
				font = font.deriveFont((float) (font.getSize() - 1));
			}
			lines = wrapText(text, g.getFontMetrics(font), w, 0, false);
		}
		lines.add(font);
		return lines;
	}

	public static ArrayList fitText(Graphics2D g, Font font, String text, int w, int h, int maxLines)
	{
		return fitLines(g, font, text, w, h, maxLines);
	}

	/**
	 * Wraps the text into as many lines as the height holds and ends the last one with the
	 * ellipsis when the rest of the text does not fit.
	 */
	public static ArrayList truncateLines(Graphics2D g, Font font, String text, int w, int h, String ellipsis)
	{
		FontMetrics fm = g.getFontMetrics(font);
		ArrayList lines = wrapText(text, fm, w, h, true);
		String last = (String) lines.get(lines.size() - 1);
		if (fm.stringWidth(last) > w)
		{
			int end = last.length();
			while (end > 0 && fm.stringWidth(last.substring(0, end) + ellipsis) > w)
			{
				end--;
			}
			lines.set(lines.size() - 1, last.substring(0, end) + ellipsis);
		}
		return lines;
	}
	/**
	 * A button skin read from a skin file: the three states (normal, selected, active) share the
	 * size; the x and y offsets of the left, fill and right pieces are given per state.
	 */
	public static ButtonSkin createSegmentIndex(int w, int h, int[][] xOffsets, int[][] yOffsets)
	{
		ButtonFrame frame = new ButtonFrame(null, w, h);
		return new ButtonSkin(new ButtonFrame[] { frame, frame, frame }, 0, 0, xOffsets, yOffsets);
	}

	/**
	 * A three-state text button at xy: for each state (normal, selected, active) its left, fill
	 * and right pieces are put together at the skin's size and offsets, the fill stretched
	 * between the other two.
	 */
	public static MenuEntry createButton(ChildContainer parent, ImageRegion[] left, ImageRegion[] fill,
			ImageRegion[] right, ButtonSkin skin, int[] xy, String label, Font font, Color[] textColors, int z)
	{
		ImageRegion[] states = new ImageRegion[3];
		for (int i = 0; i < 3; i++)
		{
			int w = skin.getSegmentStart(i);
			int h = skin.getSegmentEnd(i);
			int[] xs = skin.getReadRates(i);
			int[] ys = skin.getWriteRates(i);
			Image image = SceneGraphics.createBuffer(w, h);
			Graphics2D g = (Graphics2D) image.getGraphics();
			left[i].draw(g, xs[0], ys[0], left[i].getWidth(), left[i].getHeight());
			fill[i].draw(g, xs[1], ys[1], xs[2] - xs[1], fill[i].getHeight());
			right[i].draw(g, xs[2], ys[2], right[i].getWidth(), right[i].getHeight());
			g.dispose();
			states[i] = new ImageRegion(image);
		}
		// The text is centred on the button as drawn, which may end short of the skin's frame.
		int width = Math.min(skin.getSegmentStart(0), skin.getReadRates(0)[2] + right[0].getWidth());
		return new WrappedTextLabel(parent, states, xy[0], xy[1], skin.getSegmentEnd(0), width, label, font,
				textColors, z);
	}
}
