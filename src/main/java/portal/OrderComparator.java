package portal;

/**
 * Sorts categories by name (their label), A-Z for sign 1 and Z-A for sign -1.
 */
public class OrderComparator extends ScheduleItemComparator {
    public OrderComparator(int sign) {
        super(sign);
    }
}
