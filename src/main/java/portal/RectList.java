package portal;

import java.awt.Rectangle;

/**
 * Rectangle objects are reused. clear only resets size, and add overwrites the old objects, so a
 * Rectangle from get can change after clear and add.
 */
class RectList {
    private int size = 0;
    private Rectangle[] items;

    RectList() {
        Rectangle[] itemsTmp = new Rectangle[20];

        int length = itemsTmp.length;
        for(int i=0; i<length; i++) {
            itemsTmp[i] = new Rectangle(0,0,0,0);
        }

        items = itemsTmp;
    }

    public void add(int x, int y, int width, int height) {
        ensureCapacity(size+1);

        Rectangle rect = items[size];
        rect.x = x;
        rect.y = y;
        rect.width = width;
        rect.height = height;

        size++;
    }

    public void clear() {
        size = 0;
    }

    public Rectangle get(int i) {
        if(i<0 || i>=size()) {
            throw new IndexOutOfBoundsException();
        }

        return items[i];
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    private void ensureCapacity(int size) {
        if(items.length>size) {
            return;
        }

        // Grows to the requested size plus five and fills the new slots, so add never finds a null
        // Rectangle.
        Rectangle[] bigger = new Rectangle[size+5];
        System.arraycopy(items,0,bigger,0,items.length);
        int length = items.length;
        int biggerLength = bigger.length;

        for(int i=length; i<biggerLength; i++) {
            bigger[i] = new Rectangle(0,0,0,0);
        }

        items = bigger;
    }
}
