/*
 * Mutable rectangle stored as its four edges that can be tested for overlap and grown in place.
 * toString prints the left and top edges followed by the width and height.
 */
package portal;

class BoundingBox {
    int left;
    int top;
    int right;
    int bottom;

    BoundingBox(int l, int t, int r, int b)
    {
        left = l;
        top = t;
        right = r;
        bottom = b;
    }

    boolean intersects(int l, int t, int r, int b)
    {
        // Comparisons are strict, so boxes that only touch do not count: for (0,0,10,10) against
        // (10,0,20,10), right > l is 10 > 10, which is false.
        return left < r && right > l && top < b && bottom > t;
    }

    /**
     * Grows this box to the union of itself and the given edges.
     */
    void expandTo(int l, int t, int r, int b)
    {
        left = Math.min(left, l);
        top = Math.min(top, t);
        right = Math.max(right, r);
        bottom = Math.max(bottom, b);
    }

    public String toString()
    {
        return "" + left + " " + top + " " + (right - left) + " " + (bottom - top);
    }

}
