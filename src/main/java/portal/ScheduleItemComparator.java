package portal;

import java.util.Comparator;

/**
 * Compares two ScheduleItems by label; the sign sets the sort order.
 */
public class ScheduleItemComparator implements Comparator {
    private int sign = 1;

    public ScheduleItemComparator(int sign) {
        this.sign = sign;
    }

    /**
     * Both arguments must be ScheduleItems with non-null labels, or a ClassCastException or
     * NullPointerException follows. A sign of -1 reverses the order and 0 makes all items equal.
     */
    public int compare(Object left, Object right) {
        ContentSource l = (ScheduleItem)left;
        ContentSource r = (ScheduleItem)right;
        return sign *(l.getLabel().compareTo(r.getLabel()));
    }

}
