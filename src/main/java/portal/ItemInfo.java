/*
 * Mutable holder of a value, count, index, offset, label and enabled flag, each set on its own
 * with no checks; label and enabled have setters but no getters. The kind constants number 1 to
 * 11.
 */
package portal;

public class ItemInfo
{
    public void setLabel(String text)
    {
        label = text;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int newValue)
    {
        value = newValue;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int newCount)
    {
        count = newCount;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int newIndex)
    {
        index = newIndex;
    }

    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int newOffset)
    {
        offset = newOffset;
    }

    public void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    private int value;
    private int count;
    private int index;
    private int offset;
    private String label;
    private boolean enabled;
    /**
     * Declared final but not static, so every instance carries its own copies; nothing in this
     * class reads them.
     */
    public final int kindOne = 1;
    public final int kindTwo = 2;
    public final int kindThree = 3;
    public final int kindFour = 4;
    public final int kindFive = 5;
    public final int kindSix = 6;
    public final int kindSeven = 7;
    public final int kindEight = 8;
    public final int kindNine = 9;
    public final int kindTen = 10;
    public final int kindEleven = 11;
}
