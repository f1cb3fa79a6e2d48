package portal;

import java.util.Calendar;
import java.util.Comparator;

/**
 * This class implements the Comparator interface to allow ScheduleItem objects
 * to be sorted in lists.
 * 
 */
public class DateComparator implements Comparator {

	private int order = 1;
	
	public DateComparator(int order) {
		this.order = order;
	}
	
	/**
	 * This method compares the dates of two items for chronological order.
	 * 
	 */
	public int compare(Object obj1, Object obj2) {
		
		// These casts sit outside the try, so a non-ScheduleItem argument throws
		// ClassCastException.
		ScheduleItem item1 = (ScheduleItem) obj1;
		ScheduleItem item2 = (ScheduleItem) obj2;
		
		int returnValue = 0;
		
		try {
			
			// A description that cannot be parsed falls back to the current time.
			Calendar date1 = ValueParser.parseDateOrDefault(item1.getDescription(), Calendar.getInstance());
			Calendar date2 = ValueParser.parseDateOrDefault(item2.getDescription(), Calendar.getInstance());
	
			// The earlier date returns 1, so order 1 sorts newest first and order -1 sorts oldest
			// first.
			if (date1.before(date2)) {
				returnValue = 1;
			} else if (date2.before(date1)) {
				returnValue = -1;
			}
			
			return returnValue *= this.order;
			
		} catch (Exception ex) {
		} 
		
		return 0 ;
	}
}
